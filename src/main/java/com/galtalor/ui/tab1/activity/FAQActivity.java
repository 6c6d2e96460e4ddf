/*
 * Runs a search screen with two panels that the search box switches between. oneLl shows a tag
 * cloud of hot terms read from a string array, together with a list of common problems loaded at
 * start; twoLl shows problem and service results for the current text. Each change to the box
 * either switches to twoLl and sends two requests with the new text, or returns to oneLl when
 * StringUtils2.isEmpty reports the text empty. A response that arrives after the text has changed
 * is dropped. Tapping a tag fills the box and so follows the same search path. Tapping a row opens
 * a details screen with the row's id in a Bundle. All three loaders overwrite the shared
 * subscription field, so it holds only the most recent request.
 */
package com.galtalor.ui.tab1.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.result.ProblemsBean;
import com.galtalor.bean.result.SkusBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab1.adapter.FAQAdapter;
import com.galtalor.ui.tab1.adapter.FAQSearchServiceAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.EmptyView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class FAQActivity extends BaseTransparentActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.hot_rv)
    RecyclerView hotRv;
    private TagAdapter<String> tagAdapter;
    /**
     * initViews replaces this with a fixed-size list from Arrays.asList over hot_recommend. Tag
     * clicks index into it by position, so it must hold the same list the tag adapter was built
     * from.
     */
    List<String> hotList = new ArrayList<>();

    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.one_ll)
    LinearLayout oneLl;
    @BindView(R.id.empty_view_faq)
    EmptyView emptyViewFaq;
    @BindView(R.id.two_ll)
    LinearLayout twoLl;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private FAQAdapter faqAdapter;//常见问题
    private FAQAdapter problemAdapter;//搜索问题
    private FAQSearchServiceAdapter serviceAdapter;//相关服务
    /**
     * faqRv shows problemAdapter, which holds search results. The common-problems list from
     * loadProblems is shown in hotRv through faqAdapter.
     */
    @BindView(R.id.faq_rv)
    RecyclerView faqRv;

    @BindView(R.id.empty_view_service)
    EmptyView emptyViewService;
    @BindView(R.id.service_rv)
    RecyclerView serviceRv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    @Override
    protected void initOverlay() {
        // Paints the status bar white with alpha 0, so the colour shows fully, and switches to
        // dark status-bar icons so they stay visible on white.
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initViews() {
        titleTv.setText("搜索");

        // The screen starts on the hot-term panel. After this, only the text watcher below
        // switches panels.
        oneLl.setVisibility(View.VISIBLE);
        twoLl.setVisibility(View.GONE);

        // Makes the empty view's inner layout fill its parent. The cast requires empty_layout to
        // be a LinearLayout, and the params are RelativeLayout ones. Only emptyView gets this;
        // emptyViewFaq and emptyViewService are left as they are.
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(layoutParams);

        hotList = Arrays.asList(getResources().getStringArray(R.array.hot_recommend));

        flowlayout.setAdapter(tagAdapter = new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated fresh with attachToRoot false, because the flow layout adds
                // the returned view to itself.
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_faq_neares,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                LogUtils.logDebug("最近搜索---setOnTagClickListener----" + hotList.get(i));
                // Setting the text fires afterTextChanged, so one tap switches panels and starts
                // both searches. The cursor goes to the length of the trimmed text: for "abc " it
                // lands at 3, before the trailing space.
                searchEt.setText(hotList.get(i));
                searchEt.setSelection(searchEt.getText().toString().trim().length());
                return true;
            }
        });

        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                LogUtils.logDebug("最近搜索----setOnSelectListener---" + set.toString());
            }
        });
        faqAdapter = new FAQAdapter(this);
        hotRv.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size and no nested scrolling let this list lay out inside the outer scroll
        // container. The same setup is repeated for faqRv and serviceRv.
        hotRv.setHasFixedSize(true);
        hotRv.setNestedScrollingEnabled(false);
        hotRv.setAdapter(faqAdapter);
        faqAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                LogUtils.logDebug("热门搜索--position--" + position);
                Bundle bundle = new Bundle();
                // The position indexes the adapter's raw datas list, cast to ProblemsBean because
                // loadProblems fills it with that type. The id is passed as an int under "id".
                bundle.putInt("id", ((ProblemsBean) faqAdapter.datas.get(position)).getId());
                ActivityNavigator.startActivity(FAQActivity.this, FAQDetailsActivity.class, bundle);
            }
        });
        // Tapping the empty or error state sends the common-problems request again.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProblems();
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                LogUtils.logDebug(className + "——beforeTextChanged——");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.logDebug(className + "——onTextChanged——");
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.logDebug(className + "——afterTextChanged——" + s.toString());

                // Example: typing "a" into an empty box hides oneLl and sends both requests with
                // "a". Deleting it shows oneLl again but does not cancel those requests; their
                // replies are then dropped because "a" no longer equals "".
                if (!StringUtils2.isEmpty(s.toString())) {
                    oneLl.setVisibility(View.GONE);
                    twoLl.setVisibility(View.VISIBLE);
                    // There is no debounce: typing "abc" one letter at a time sends three pairs of
                    // requests, for "a", "ab" and "abc".
                    loadSearchProblems(s.toString());
                    loadServices(s.toString());
                } else {
                    oneLl.setVisibility(View.VISIBLE);
                    twoLl.setVisibility(View.GONE);
                }
            }
        });
        //常见问题
        problemAdapter = new FAQAdapter(this);
        // The list for search results, filled by loadSearchProblems.
        faqRv.setLayoutManager(new LinearLayoutManager(this));
        faqRv.setHasFixedSize(true);
        faqRv.setNestedScrollingEnabled(false);
        faqRv.setAdapter(problemAdapter);
        problemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                LogUtils.logDebug("常见问题--position--" + position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", ((ProblemsBean) problemAdapter.datas.get(position)).getId());
                ActivityNavigator.startActivity(FAQActivity.this, FAQDetailsActivity.class, bundle);
            }
        });
        //相关服务
        serviceAdapter = new FAQSearchServiceAdapter(this);
        serviceRv.setLayoutManager(new LinearLayoutManager(this));
        serviceRv.setHasFixedSize(true);
        serviceRv.setNestedScrollingEnabled(false);
        serviceRv.setAdapter(serviceAdapter);

        serviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logDebug(className + "——相关服务——" + position);

                Bundle bundle = new Bundle();
                // Service ids are put as longs, unlike the int problem ids. order is always 2
                // here.
                bundle.putLong("id", ((SkusBean) serviceAdapter.datas.get(position)).getId());
                bundle.putInt("order", 2);
                ActivityNavigator.startActivity(FAQActivity.this, MaintainDetailsActivity.class, bundle);
            }
        });

        //获取常见问题列表
        loadProblems();
    }


    @OnClick({R.id.back_iv, R.id.order_tv, R.id.search_et})
    public void onViewClicked(View view) {
        // A click on the search box reaches the empty search_et case and does nothing; typing is
        // handled by the text watcher.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_et:
                break;
            case R.id.order_tv:

                ActivityNavigator.startActivity(this, FastGoodsCategoryActivity.class);
                break;
        }
    }

    /**
     * 加载常见问题
     */
    private void loadProblems() {
        // Fetches the common-problems list; its handle overwrites whatever subscription held
        // before.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().problems("1", 2, 10), new RxSubscriber<List<ProblemsBean>>(activity, true) {
                    @Override
                    protected void _onNext(List<ProblemsBean> data) {

                        LogUtils.logDebug(className + "——" + data.toString());

                        // An empty list shows the empty state but leaves the adapter's earlier
                        // items in place; only a non-empty list replaces them.
                        if (data.size() == 0) {
                            emptyView.showEmpty();
                        } else {
                            emptyView.showContent();
                            faqAdapter.setItems(data);
                        }

                    }

                    @Override
                    protected void _onError(int code, String msg) {
                        // Errors are shown through emptyView, whose click listener retries the
                        // request.
                        ApiResultHandler.getInstance().handleResultWithView(activity, code, msg, emptyView);

                    }
                }
        );
    }

    /**
     * 加载搜索问题列表
     */
    private void loadSearchProblems(final String title) {
        // Fetches problems that match the title. Its handle replaces the one in subscription, and
        // loadServices, called right after, replaces it again.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().problems(title, 1, 10), new RxSubscriber<List<ProblemsBean>>(activity, false) {
                    @Override
                    protected void _onNext(List<ProblemsBean> data) {

                        LogUtils.logDebug(className + "——" + data.toString());

                        // Drops a stale reply, for example one for "ab" that arrives after the box
                        // reads "abc". The comparison is exact and untrimmed, against the same
                        // string that was sent.
                        if (!title.equals(searchEt.getText().toString())) {
                            return;
                        }
                        // As with the common problems, an empty result keeps the previous matches
                        // in the adapter and shows only the empty state.
                        if (data.size() == 0) {
                            emptyViewFaq.showEmpty();
                        } else {
                            emptyViewFaq.showContent();
                            problemAdapter.setItems(data);
                        }

                    }

                    @Override
                    protected void _onError(int code, String msg) {
                        // Errors are not checked against the current text, so an old request's
                        // error can still change emptyViewFaq.
                        ApiResultHandler.getInstance().handleResultWithView(activity, code, msg, emptyViewFaq);

                    }
                }
        );
    }

    /**
     * 相关服务
     */
    public void loadServices(final String keywords) {
        // Looks up services that match the keywords, always with the default area code.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().skus(keywords, AppConstants.DEFAULT_AREA_CODE),
                new RxSubscriber<List<SkusBean>>(activity, false) {
                    @Override
                    protected void _onNext(List<SkusBean> data) {
                        // The same stale-reply check as the problem search, so neither result list
                        // lags behind the box.
                        if (!keywords.equals(searchEt.getText().toString())) {
                            return;
                        }
                        if (data.size() == 0) {
                            emptyViewService.showEmpty();
                        } else {
                            emptyViewService.showContent();
                            serviceAdapter.setItems(data);
                        }
                    }

                    @Override
                    protected void _onError(int code, String msg) {
                        // Errors are shown on the service empty view, with no check against the
                        // current text.
                        ApiResultHandler.getInstance().handleResultWithView(activity, code, msg, emptyViewService);
                    }
                }
        );
    }
}
