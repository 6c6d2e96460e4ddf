/*
 * Searches points of interest with the AMap search API inside the city passed in the intent,
 * showing the results in a paged list and suggesting places in the keyword box as the user types.
 * initViews reads the city and coordinates from the intent, wires up the list, the text watcher
 * and the load-more listener, and then runs a first search. doSearchQuery resets paging, builds a
 * new query and PoiSearch, and starts an asynchronous search. nextPage reuses that same query and
 * search object with a higher page number, so it needs doSearchQuery to have run and stored
 * poiResult first. Tapping a result posts it over EventBus and closes the screen.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.KeyWordSearchEventBean;
import com.galtalor.ui.tab3.adapter.POIKeywordSearchAdapter;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.LogUtils;
import com.galtalor.widget.BasicsHeader;
import com.galtalor.widget.CustomProgress;
import com.galtalor.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaMapKeywordSearchActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.keyWord_tv)
    AutoCompleteTextView keyWordTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.poi_rv)
    RecyclerView poiRv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private POIKeywordSearchAdapter adapter;
    private CustomProgress progress;
    /**
     * Reset to 0 by doSearchQuery and raised once for each accepted reply, so a value of 1 marks
     * the first page, which alone decides between the empty and content views.
     */
    private int pageCount = 0;// 已加载的页数
    /**
     * The page number sent with the query, starting at 1. nextPage raises it before each request
     * and a failed search lowers it again, so the next pull asks for the same page.
     */
    private int searchPage = 1;// 当前搜索页
    private List<PoiItem> pois = new ArrayList<>();
    private PoiSearch.Query query;
    private PoiSearch search;
    /**
     * The last accepted result. nextPage reads its page count and does nothing while this is still
     * null.
     */
    private PoiResult poiResult;
    /**
     * Only the first successful suggestion reply forces the dropdown open.
     */
    private boolean firstSearch = true;
    private String city;
    private double latitude;
    private double longitude;
    /**
     * Stays null unless both coordinate extras are present, and then doSearchQuery adds no nearby
     * bound.
     */
    private LatLonPoint location;
    /**
     * Set from the trimmed box text by the text watcher and by the search button. doSearchQuery
     * reads it to choose between a nearby search and a city-wide search.
     */
    private boolean keywordNotEmpty = false;
    private List<Tip> tips;


    @Override
    public int getLayoutId() {
        return R.layout.activity_area_map_keyword_search;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(AreaMapKeywordSearchActivity.this);
        // One dialog is shared by every search. doSearchQuery shows it, and each search reply
        // dismisses it.
        progress = CustomProgress.newInstance(activity, "加载中...", false, null);

        city = getIntent().getStringExtra("city");
        latitude = getIntent().getDoubleExtra("latitude", -1);
        longitude = getIntent().getDoubleExtra("longitude", -1);
        // -1 is the default returned when an extra is missing, so a location is built only when
        // both values arrive. A real coordinate of exactly -1 is treated the same as a missing
        // one.
        if (latitude != -1 && longitude != -1) {
            location = new LatLonPoint(latitude, longitude);
        }

        // Gives the empty view's inner layout match-parent RelativeLayout params, so its empty,
        // error and content states fill the whole area.
        LinearLayout layout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Tapping the empty or error view reruns the search from page one with the current text.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSearchQuery();
            }
        });

        adapter = new POIKeywordSearchAdapter(activity);
        poiRv.setLayoutManager(new LinearLayoutManager(AreaMapKeywordSearchActivity.this));
        poiRv.setAdapter(adapter);
        // The position indexes adapter.datas, which doSearchQuery clears and each accepted page
        // appends to. The chosen PoiItem goes to any subscriber of KeyWordSearchEventBean.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logDebug(className + "——onItemClick()——");
                EventBus.getDefault().post(new KeyWordSearchEventBean(adapter.datas.get(position)));
                finish();
            }
        });

        // 输入框文字变化监听
        keyWordTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Non-blank text asks for city-limited suggestions, which arrive later in
            // inputtipsListener. Clearing the box reruns the full search instead, and with no
            // keyword that search uses the nearby bound. Without a city, only a log line is
            // written.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.logDebug(className + "——onTextChanged()——" + charSequence.toString().trim());
                if (city != null && !city.equals("")) {
                    if (!StringUtils2.isEmpty(keyWordTv.getText().toString().trim())) {
                        keywordNotEmpty = true;

                        String newText = charSequence.toString().trim();
                        InputtipsQuery inputtipsQuery = new InputtipsQuery(newText, city);
                        Inputtips inputTips = new Inputtips(AreaMapKeywordSearchActivity.this, inputtipsQuery);
                        inputtipsQuery.setCityLimit(true);
                        inputTips.setInputtipsListener(inputtipsListener);
                        inputTips.requestInputtipsAsyn();

                    } else {
                        keywordNotEmpty = false;
                        // 关键词为空，执行搜索
                        doSearchQuery();
                    }
                } else {
                    Log.d("121212", "——定位失败，没有城市——");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.logDebug(className + "——afterTextChanged()——" + editable.toString());
            }
        });

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);// 是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);// 是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);// 是否启用越界拖动

        // 设置拖动样式
        refreshLayout.setRefreshHeader(new BasicsHeader(activity));

        // Only load-more is handled; pull-to-refresh does nothing. nextPage runs 2000 ms after the
        // pull, posted on the layout's view, so it runs on the UI thread.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout layout) {// 加载更多
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logDebug(className + "——onLoadmore()——");
                        nextPage();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        doSearchQuery();
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery() {
        LogUtils.logDebug(className + "——doSearchQuery()——");
        progress.show();

        // Each new search restarts paging and empties the list, so pages from an earlier keyword
        // never mix with the new results.
        searchPage = 1;
        pageCount = 0;
        adapter.datas.clear();
        adapter.notifyDataSetChanged();

        LogUtils.logDebug(className + "——关键字——" + keyWordTv.getText().toString().trim());

        // The keyword is the trimmed box text, which may be empty, and the category argument is
        // left empty.
        query = new PoiSearch.Query(keyWordTv.getText().toString().trim(), "", city);
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(searchPage);// 设置查第一页

        // location may be null here when the intent carried no coordinates.
        query.setLocation(location);
        query.setDistanceSort(true);

        // Each call makes a new PoiSearch and listener. nextPage reuses this same pair for later
        // pages.
        search = new PoiSearch(this, query);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                LogUtils.logDebug(className + "——onPoiSearched()——");
                // 1000 is treated as success; any other code takes the failure branch.
                if (rCode == 1000) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        // A reply is kept only if its query equals the current query field. Other
                        // replies still reach the dismiss at the end.
                        if (result.getQuery().equals(query)) {// 是否是同一条
                            poiResult = result;

                            // Each accepted page adds up to 20 items, the page size set above, to
                            // the end of the list.
                            pageCount++;
                            LogUtils.logDebug(className + "——POI搜索成功——当前页——" + pageCount);

                            adapter.addItems(result.getPois());
                            refreshLayout.finishLoadMore();
                            // Load-more stays enabled here. The "no more data" case is handled by
                            // the toast in nextPage.
                            refreshLayout.setNoMoreData(false);

                            if (pageCount == 1) {
                                if (result.getPois().size() == 0) {
                                    emptyView.showEmpty();
                                } else {
                                    emptyView.showContent();
                                }
                            }
                        }
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(false);

                    // Undoes the increment made by nextPage, so the next pull retries the page
                    // that failed.
                    searchPage--;

                    // The error view appears only when no page has loaded yet, and tapping it
                    // retries. A failed load-more keeps the list already shown.
                    if (pageCount == 0) {
                        emptyView.showError();
                    }

                    // Only these four codes get a toast; any other failure is just logged.
                    if (rCode == 1802) {
                        ToastUtils.show(activity, "连接超时,请稍后重试");
                    } else if (rCode == 1806) {
                        ToastUtils.show(activity, "连接超时，请检查网络再请稍后重试");
                    } else if (rCode == 1005) {
                        ToastUtils.show(activity, "过于频繁，请稍后重试");
                    } else if (rCode == 1804) {
                        ToastUtils.show(activity, "请检查网络连接是否畅通");
                    }
                    LogUtils.logDebug(className + "——onPoiSearched（）——searchPage——" + searchPage + "——erro——" + rCode);
                }

                // This runs for accepted, ignored and failed replies alike, so the dialog shown by
                // doSearchQuery always closes.
                progress.dismiss();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                LogUtils.logDebug(className + "——onPoiItemSearched()——");
            }
        });

        // An empty keyword becomes a 1000 m search around location. A keyword, or a missing
        // location, searches the whole city.
        if (!keywordNotEmpty && location != null) {
            // 设置搜索范围-周边搜索
            search.setBound(new PoiSearch.SearchBound(location, 1000, true));
        }

        // The request runs asynchronously; its reply comes back through the listener set above.
        search.searchPOIAsyn();
    }

    /**
     * 加载更多，获取下一页
     */
    private void nextPage() {
        // Does nothing until a first search has stored query, search and poiResult.
        LogUtils.logDebug(className + "——nextPage()——");

        // 执行查询
        if (query != null && search != null && poiResult != null) {
            LogUtils.logDebug(className + "——总页数——" + poiResult.getPageCount());
            // For example, if poiResult reports 3 pages, pulls made while searchPage is 1 and then
            // 2 request pages 2 and 3. A pull at 3 shows the toast and closes the footer instead.
            // poiResult is replaced on each accepted reply, so the page count follows the latest
            // reply.
            if (poiResult.getPageCount() > searchPage) {
                searchPage++;
                LogUtils.logDebug(className + "——搜索页数——" + searchPage);
                query.setPageNum(searchPage);// 设置查第N页
                search.searchPOIAsyn();
            } else {
                ToastUtils.show(activity, "暂无更多数据");
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(false);
            }
        }
    }

    // 输入提示搜索结果监听
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            // Puts the names of the returned tips, in the same order, into a new ArrayAdapter that
            // replaces the box's adapter on each reply.
            if (rCode == 1000) {// 正确返回
                tips = list;

                List<String> listString = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listString.add(list.get(i).getName());
                }
                ArrayAdapter<String> aAdapter = new ArrayAdapter<>(
                        getApplicationContext(),
                        R.layout.item_poi_search_tip, listString);
                keyWordTv.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();

                // After the first success, the dropdown is not forced open again here.
                if (firstSearch) {
                    firstSearch = false;
                    keyWordTv.showDropDown();
                }
            } else {
                LogUtils.logDebug(className + "——erroCode=" + rCode);
            }
        }
    };

    /**
     * The right title text is the search button. It sets keywordNotEmpty again from the trimmed
     * text and reruns doSearchQuery, so a blank box gives a nearby search. Without a city from the
     * intent, it only logs.
     */
    @OnClick({R.id.back_iv, R.id.right_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_title_tv:
                // 搜索
                if (city != null && !city.equals("")) {
                    if (!StringUtils2.isEmpty(keyWordTv.getText().toString().trim())) {
                        keywordNotEmpty = true;
                    } else {
                        keywordNotEmpty = false;
                    }
                    // 执行搜索
                    doSearchQuery();
                } else {
                    Log.d("121212", "——定位失败，没有城市——");
                }
                break;
        }
    }

}
