/*
 * Drives a three-step province, city and district picker shown in one view. A single RecyclerView
 * swaps between three adapters as the user moves down the tree of OpenCitysBean items, while three
 * tab labels and a sliding indicator show the path so far. setIndex must run before getView, since
 * it inflates the layout, wires the listeners, and either restores a full earlier choice or opens
 * at the province list. Item clicks record indexes and queue a Handler message that loads the next
 * level, and a district pick reports the result to the AddressSelectedListener.
 */
package com.galtalor.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.OpenCitysBean;
import com.galtalor.ui.dialog.AddressSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Message codes for the handler, each naming the level whose list is put into addressRv.
     */
    private static final int WHAT_PROVINCES_PROVIDED = 0;
    private static final int WHAT_CITIES_PROVIDED = 1;
    private static final int WHAT_DISTRICT_PROVIDED = 2;

    /**
     * Sentinel kept in the three selection indexes when nothing is chosen at that level.
     */
    private static final int INDEX_INVALID = -1;
    private static final int INDEX_TAB_PROVINCE = 0;
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_DISTRICT = 2;

    private Context context;
    private View view;

    /**
     * Current list per level. citiesList and distrctList are set to null when a higher level is
     * picked again and refilled by the handler, and a null or empty list hides its tab.
     */
    private List<OpenCitysBean> provinceList = new ArrayList<>();
    private List<OpenCitysBean.ChildrenListBeanX> citiesList = new ArrayList<>();
    private List<OpenCitysBean.ChildrenListBeanX.ChildrenListBean> distrctList = new ArrayList<>();

    /**
     * Level the list and indicator show; onItemClick and the handler branch on it.
     */
    private int tabIndex = INDEX_TAB_PROVINCE;
    /**
     * Chosen positions per level, read by the adapters to mark the selected row and by
     * callbackInternal.
     */
    private int provinceIndex = INDEX_INVALID;
    private int cityIndex = INDEX_INVALID;
    private int districtIndex = INDEX_INVALID;
    private String curProvince;
    private String curCity;
    private String curDistrict;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistrictAdapter districtAdapter;

    private AddressSelectedListener listener;

    /**
     * Found by id in initViews, so they stay null until setIndex has run.
     */
    LinearLayout cityDialog;
    ImageView closeIv;
    TextView provinceTv;
    TextView cityTv;
    TextView districtTv;
    View indicator;
    RecyclerView addressRv;

    /**
     * Stores the data only; no view exists until setIndex is called.
     */
    public AddressSelector(Context context, List<OpenCitysBean> provinceList) {
        this.context = context;
        this.provinceList = provinceList;
    }

    /**
     * Pass -1 for a level with no choice. The earlier choice is restored only when all three are
     * set; otherwise the picker opens at provinces. Each call inflates a new view, so getView must
     * be read afterwards.
     */
    public void setIndex(int provinceIndex, int cityIndex, int districtIndex) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.districtIndex = districtIndex;
        initViews();
    }

    public View getView() {
        return view;
    }

    public AddressSelectedListener getOnAddressSelectedListener() {
        return listener;
    }

    public void setOnAddressSelectedListener(AddressSelectedListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        // Inflated without a parent, so the caller has to attach the returned view itself.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_citys, null);
        cityDialog = view.findViewById(R.id.city_dialog);
        closeIv = view.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new OnDismissDialogListener());
        provinceTv = view.findViewById(R.id.province_tv);
        provinceTv.setOnClickListener(new OnProvinceTabClickListener());
        cityTv = view.findViewById(R.id.city_tv);
        cityTv.setOnClickListener(new OnCityTabClickListener());
        districtTv = view.findViewById(R.id.district_tv);
        districtTv.setOnClickListener(new OnDistrictTabClickListener());
        indicator = view.findViewById(R.id.indicator);
        addressRv = view.findViewById(R.id.address_rv);
        addressRv.setLayoutManager(new LinearLayoutManager(context));

        // All three adapters report clicks to onItemClick, which tells them apart by tabIndex
        // rather than by adapter.
        provinceAdapter = new ProvinceAdapter(context);
        provinceAdapter.setOnItemClickListener(this);
        cityAdapter = new CityAdapter(context);
        cityAdapter.setOnItemClickListener(this);
        districtAdapter = new DistrictAdapter(context);
        districtAdapter.setOnItemClickListener(this);

        // Restore path, where every index must fall inside its list: for example, (2, 0, 5) reads
        // province 2, its city 0 and that city's district 5. The province and city adapters get
        // their items here so those tabs can be reopened, while the district list arrives through
        // the handler.
        if (provinceIndex != -1 && cityIndex != -1 && districtIndex != -1) {
            citiesList = provinceList.get(provinceIndex).getChildrenList();
            distrctList = provinceList.get(provinceIndex).getChildrenList().get(cityIndex).getChildrenList();

            provinceAdapter.setItems(provinceList);
            cityAdapter.setItems(citiesList);
            provinceTv.setText(provinceList.get(provinceIndex).getFullName());
            provinceTv.setVisibility(View.VISIBLE);
            cityTv.setText(citiesList.get(cityIndex).getFullName());
            cityTv.setVisibility(View.VISIBLE);

            districtTv.setText(distrctList.get(districtIndex).getFullName());
            districtTv.setVisibility(View.VISIBLE);

            // Set before updateIndicator so the posted animation slides under the district tab.
            tabIndex = 2;
            updateIndicator();
            // The handler takes the city from the cityIndex field, not from this argument.
            retrieveDistrictWith(cityIndex);
        } else {
            updateIndicator();
            retrieveProvinces();
        }
    }

    /**
     * Colours the active tab orange and disables it, so tapping it again does nothing, and hides
     * each tab whose list is null or empty. After a province pick, for example, citiesList is
     * null, so the city tab disappears until the handler fills it.
     */
    private void updateTabsVisibility() {
        if (tabIndex == INDEX_TAB_PROVINCE) {
            provinceTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
            cityTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
            districtTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
        } else if (tabIndex == INDEX_TAB_CITY) {
            provinceTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
            cityTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
            districtTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
        } else if (tabIndex == INDEX_TAB_DISTRICT) {
            provinceTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
            cityTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
            districtTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
        }
        provinceTv.setVisibility(provinceList != null && provinceList.size() > 0 ? View.VISIBLE :View.GONE);
        cityTv.setVisibility(citiesList != null && citiesList.size() > 0 ? View.VISIBLE :View.GONE);
        districtTv.setVisibility(distrctList != null && distrctList.size() > 0 ? View.VISIBLE :View.GONE);
        provinceTv.setEnabled(tabIndex != INDEX_TAB_PROVINCE);
        cityTv.setEnabled(tabIndex != INDEX_TAB_CITY);
        districtTv.setEnabled(tabIndex != INDEX_TAB_DISTRICT);
    }

    private void updateIndicator() {
        // Posted to the view's queue so each tab's X and measured width are read after layout;
        // during initViews the tabs have not been measured.
        cityDialog.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case INDEX_TAB_PROVINCE:
                        buildIndicatorAnimatorTowards(provinceTv).start();
                        break;
                    case INDEX_TAB_CITY:
                        buildIndicatorAnimatorTowards(cityTv).start();
                        break;
                    case INDEX_TAB_DISTRICT:
                        buildIndicatorAnimatorTowards(districtTv).start();
                        break;
                }
            }
        });
    }

    /**
     * Animates the indicator's X and its layout width together to match the given tab. For
     * example, from x 0 and width 60 to a tab at x 120 with width 80, both end at 120 and 80 in
     * the same eased run. The caller must start the returned set.
     */
    private AnimatorSet buildIndicatorAnimatorTowards(final TextView view) {
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(indicator, "X",
                indicator.getX(), view.getX());
        final ViewGroup.LayoutParams params = indicator.getLayoutParams();
        ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, view.getMeasuredWidth());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Width has no property setter to animate, so each frame writes it into the layout
                // params and reapplies them.
                params.width = (int) animation.getAnimatedValue();
                indicator.setLayoutParams(params);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.playTogether(xAnimator, widthAnimator);
        return set;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (tabIndex) {
            case INDEX_TAB_PROVINCE:
                provinceAdapter.notifyDataSetChanged();
                OpenCitysBean provinceBean = provinceList.get(position);
                provinceTv.setText(provinceBean.getFullName());
                cityTv.setText("请选择");
                districtTv.setText("请选择");

                // Nulled so the lower tabs hide and callbackInternal reads no stale list until the
                // handler loads the new ones.
                citiesList = null;
                distrctList = null;

                provinceIndex = position;
                cityIndex = INDEX_INVALID;
                districtIndex = INDEX_INVALID;

                retrieveCitiesWith(position);
                break;
            case INDEX_TAB_CITY:
                // Read through provinceIndex; the handler filled citiesList from that same
                // province.
                OpenCitysBean.ChildrenListBeanX cityBean = provinceList.get(provinceIndex).getChildrenList().get(position);
                cityTv.setText(cityBean.getFullName());
                districtTv.setText("请选择");

                distrctList = null;
                districtAdapter.notifyDataSetChanged();

                cityIndex = position;
                districtIndex = INDEX_INVALID;
                cityAdapter.notifyDataSetChanged();
                retrieveDistrictWith(position);
                break;
            case INDEX_TAB_DISTRICT:
                OpenCitysBean.ChildrenListBeanX.ChildrenListBean districtBean = provinceList.get(provinceIndex)
                        .getChildrenList().get(cityIndex).getChildrenList().get(position);
                districtTv.setText(districtBean.getFullName());
                districtIndex = position;
                districtAdapter.notifyDataSetChanged();
                // Only a district pick reaches the listener; partial choices are not reported.
                callbackInternal();
                break;
        }
        // These run now with the old tabIndex, and the handler runs them again once it has
        // switched level.
        updateTabsVisibility();
        updateIndicator();
    }

    /**
     * 加载省份数据
     */
    private void retrieveProvinces() {
        // Queued rather than run directly, so the adapter swap happens after the current click or
        // setup call returns.
        Message message = new Message();
        message.what = WHAT_PROVINCES_PROVIDED;
        handler.sendMessage(message);
    }

    private void retrieveCitiesWith(int position) {
        Message message = new Message();
        message.what = WHAT_CITIES_PROVIDED;
        message.arg1 = position;
        handler.sendMessage(message);
    }

    private void retrieveDistrictWith(int position) {
        Message message = new Message();
        message.what = WHAT_DISTRICT_PROVIDED;
        message.arg1 = position;
        handler.sendMessage(message);
    }

    /**
     * Built with no Looper, so it binds to the thread that constructs the selector, which must
     * have one, such as the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_PROVINCES_PROVIDED:
                    addressRv.setAdapter(provinceAdapter);
                    provinceAdapter.setItems(provinceList);
                    break;
                case WHAT_CITIES_PROVIDED:
                    // arg1 carries the clicked province position.
                    citiesList = provinceList.get(msg.arg1).getChildrenList();
                    addressRv.setAdapter(cityAdapter);
                    cityAdapter.setItems(citiesList);
                    tabIndex = INDEX_TAB_CITY;
                    break;
                case WHAT_DISTRICT_PROVIDED:
                    // Built from provinceIndex and cityIndex, so both must be set before this
                    // message is sent; arg1 is not read.
                    distrctList = provinceList.get(provinceIndex).getChildrenList()
                            .get(cityIndex).getChildrenList();
                    addressRv.setAdapter(districtAdapter);
                    districtAdapter.setItems(distrctList);
                    tabIndex = INDEX_TAB_DISTRICT;
                    break;
            }
            updateTabsVisibility();
            updateIndicator();
        }
    };

    /**
     * Resolves each index against its list, leaving null where the list is null or the index is
     * -1. It then sends the objects, followed by the raw indexes.
     */
    private void callbackInternal() {
        if (listener != null) {
            OpenCitysBean province = null;
            OpenCitysBean.ChildrenListBeanX city = null;
            OpenCitysBean.ChildrenListBeanX.ChildrenListBean district = null;
            if (provinceList != null && provinceIndex != INDEX_INVALID) {
                province =provinceList.get(provinceIndex);
            }
            if (citiesList != null && cityIndex != INDEX_INVALID) {
                city =citiesList.get(cityIndex);
            }
            if (distrctList != null && districtIndex != INDEX_INVALID) {
                district =distrctList.get(districtIndex);
            }
            listener.onAddressSelected(province, city, district);
            listener.onIndexChanged(provinceIndex, cityIndex, districtIndex);
        }
    }

    /**
     * The close icon only informs the listener; nothing is closed here.
     */
    private class OnDismissDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    /**
     * Tab clicks swap the adapter and scroll to the stored choice, changing no selection, so lower
     * levels stay as they were.
     */
    private class OnProvinceTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            tabIndex = INDEX_TAB_PROVINCE;
            addressRv.setAdapter(provinceAdapter);
            if (provinceIndex != INDEX_INVALID) {
                addressRv.scrollToPosition(provinceIndex);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    private class OnCityTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            tabIndex = INDEX_TAB_CITY;
            addressRv.setAdapter(cityAdapter);
            if (cityIndex != INDEX_INVALID) {
                addressRv.scrollToPosition(cityIndex);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    private class OnDistrictTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            tabIndex = INDEX_TAB_DISTRICT;
            addressRv.setAdapter(districtAdapter);
            if (districtIndex != INDEX_INVALID) {
                addressRv.scrollToPosition(districtIndex);
            }
            updateTabsVisibility();
            updateIndicator();
        }
    }

    public class ProvinceAdapter extends BaseRecyclerAdapter<OpenCitysBean> {

        public ProvinceAdapter(Context context) {
            super(context);
        }

        @Override
        protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
            return new ProvinceViewHold(view);
        }

        @Override
        protected View createView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.item_citys, parent, false);

        }

        @Override
        protected void showDatas(BaseRecyclerViewHolder baseHolder, int position, List<OpenCitysBean> list) {
            ProvinceViewHold holder = (ProvinceViewHold) baseHolder;
            holder.nameTv.setText(list.get(position).getFullName());
            // A row is marked by comparing its id with the stored province, not by position. The
            // matching row's text is disabled and its check icon shown.
            boolean selected = provinceIndex != -1 && provinceList.get(provinceIndex).getId()
                    == list.get(position).getId();
            holder.nameTv.setEnabled(!selected);
            holder.pitchIv.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        class ProvinceViewHold extends BaseRecyclerViewHolder{
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.pitch_iv)
            ImageView pitchIv;

            public ProvinceViewHold(View view) {
                super(view);
            }
        }
    }

    public class CityAdapter extends BaseRecyclerAdapter<OpenCitysBean.ChildrenListBeanX> {

        public CityAdapter(Context context) {
            super(context);
        }

        @Override
        protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
            return new CityViewHold(view);
        }

        @Override
        protected View createView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.item_citys, parent, false);
        }

        @Override
        protected void showDatas(BaseRecyclerViewHolder baseHolder, int position, List<OpenCitysBean.ChildrenListBeanX> list) {
            CityViewHold holder = (CityViewHold) baseHolder;
            holder.nameTv.setText(list.get(position).getFullName());
            // Reaches the selected city through provinceIndex, so that index must be set whenever
            // cityIndex is.
            boolean selected = cityIndex != -1 && provinceList.get(provinceIndex)
                    .getChildrenList().get(cityIndex).getId()
                    == list.get(position).getId();
            holder.nameTv.setEnabled(!selected);
            holder.pitchIv.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        class CityViewHold extends BaseRecyclerViewHolder{
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.pitch_iv)
            ImageView pitchIv;

            public CityViewHold(View view) {
                super(view);
            }
        }
    }

    public class DistrictAdapter extends BaseRecyclerAdapter<OpenCitysBean.ChildrenListBeanX.ChildrenListBean> {

        public DistrictAdapter(Context context) {
            super(context);
        }

        @Override
        protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
            return new DistrictViewHold(view);
        }

        @Override
        protected View createView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.item_citys, parent, false);
        }

        @Override
        protected void showDatas(BaseRecyclerViewHolder baseHolder, int position, List<OpenCitysBean.ChildrenListBeanX.ChildrenListBean> list) {
            DistrictViewHold holder = (DistrictViewHold) baseHolder;
            holder.nameTv.setText(list.get(position).getFullName());
            // Reaches the selected district through provinceIndex and cityIndex, both of which
            // must be valid whenever districtIndex is.
            boolean selected = districtIndex != -1 && provinceList.get(provinceIndex)
                    .getChildrenList().get(cityIndex).getChildrenList().get(districtIndex).getId()
                    == list.get(position).getId();
            holder.nameTv.setEnabled(!selected);
            holder.pitchIv.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        class DistrictViewHold extends BaseRecyclerViewHolder{
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.pitch_iv)
            ImageView pitchIv;

            public DistrictViewHold(View view) {
                super(view);
            }
        }
    }
}
