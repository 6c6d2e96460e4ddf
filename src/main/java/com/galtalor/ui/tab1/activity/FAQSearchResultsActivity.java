/*
 * Searches questions and services for the text in the search box and shows each result set in its
 * own list with its own empty state. Every change that leaves non-empty text in the box fires two
 * parallel requests, loadFaqs and loadServices. Each response is shown only if the box still holds
 * the text it was requested with, so late replies to an older query are dropped. initViews
 * registers the watcher before pre-filling the box from the intent extra "name", so the pre-fill
 * itself starts the first search.
 */
package com.galtalor.ui.tab1.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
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

import java.util.List;

/**
 * 搜索结果
 */
public class FAQSearchResultsActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.faq_rv)
    RecyclerView faqRv;
    @BindView(R.id.empty_view_faq)
    com.galtalor.widget.EmptyView emptyViewFaq;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.service_rv)
    RecyclerView serviceRv;
    @BindView(R.id.empty_view_service)
    com.galtalor.widget.EmptyView emptyViewService;


    /**
     * Initial search text from the intent extra "name". When it is empty or absent, the box is
     * left untouched and no search runs until the user types.
     */
    private String keyword;
    private FAQAdapter faqAdapter;
    private FAQSearchServiceAdapter serviceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        titleTv.setText("搜索结果");
        keyword = getIntent().getStringExtra("name");
        // Only afterTextChanged acts; the other two callbacks just log. Clearing the box sends no
        // request, so both lists keep whatever they showed last.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.logDebug(className + "——beforeTextChanged——");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.logDebug(className + "——onTextChanged——");

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.logDebug(className + "——afterTextChanged——" + s.toString());
                if (!StringUtils2.isEmpty(s.toString())) {
                    loadFaqs(s.toString());
                    loadServices(s.toString());
                }
            }
        });

        //常见问题
        faqAdapter = new FAQAdapter(this);
        faqRv.setLayoutManager(new LinearLayoutManager(this));
        faqRv.setAdapter(faqAdapter);
        faqAdapter.setOnItemClickListener((view, position) -> {
            LogUtils.logDebug("常见问题--position--" + position);
            Bundle bundle = new Bundle();
            // Question ids are passed as an int under "id", matching the getIntExtra read in
            // FAQDetailsActivity.
            bundle.putInt("id", faqAdapter.datas.get(position).getId());
            ActivityNavigator.startActivity(this, FAQDetailsActivity.class, bundle);
        });

        //相关服务
        serviceAdapter = new FAQSearchServiceAdapter(this);
        serviceRv.setLayoutManager(new LinearLayoutManager(this));
        serviceRv.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener((view, position) -> {
            LogUtils.logDebug(className + "——相关服务——" + position);
            Bundle bundle = new Bundle();
            // Service ids are passed as a long under "id", together with an "order" value of 2
            // that FAQDetailsActivity does not send to the same screen.
            bundle.putLong("id", serviceAdapter.datas.get(position).getId());
            bundle.putInt("order", 2);
            ActivityNavigator.startActivity(this, MaintainDetailsActivity.class, bundle);
        });

        // Both lists start in their empty state, so a screen opened without a keyword shows empty
        // views rather than blank space.
        emptyViewFaq.showEmpty();
        emptyViewService.showEmpty();

        // Runs after the watcher and both adapters are in place; setText then fires
        // afterTextChanged, which sends the first pair of requests.
        if (!StringUtils2.isEmpty(keyword))
            searchEt.setText(keyword);
    }

    @OnClick({R.id.back_iv, R.id.order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Opens FastGoodsCategoryActivity with no extras.
            case R.id.order_tv:
                ActivityNavigator.startActivity(this, FastGoodsCategoryActivity.class);
                break;
        }
    }

    /**
     * 搜索常见问题
     */
    private void loadFaqs(String content) {
        // Sends the content with the fixed arguments 1 and 10. The guard compares the request text
        // with the current box text. If the user types "ab" and then "abc", two requests go out,
        // and an "ab" reply that arrives after the box reads "abc" is discarded. Errors go to
        // ApiResultHandler together with emptyViewFaq.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().problems(content, 1, 10), new RxSubscriber(activity, false) {
            @Override
            protected void _onNext(Object o) {
                if (!content.equals(searchEt.getText().toString())) return;
                showProblems((List<ProblemsBean>) o);
            }

            /**
             * 展示列表
             */
            protected void showProblems(List<ProblemsBean> list) {
                LogUtils.logDebug(className + "——" + list.toString());
                // An empty result shows the empty view and leaves the adapter as it is; otherwise
                // the adapter's items are replaced with the new list.
                if (list.size() == 0) {
                    emptyViewFaq.showEmpty();
                } else {
                    emptyViewFaq.showContent();
                    faqAdapter.setItems(list);
                }
            }

            @Override
            protected void _onError(int code, String message) {
                ApiResultHandler.getInstance().handleResultWithView(activity, code, message, emptyViewFaq);
            }
        });
    }

    /**
     * 搜索服务项
     */
    public void loadServices(String name) {
        // Follows the same steps as loadFaqs but for services, queried with the default area code.
        // The stale-reply guard uses the name passed in, and errors are reported together with
        // emptyViewService.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().skus(name, AppConstants.DEFAULT_AREA_CODE), new RxSubscriber(activity, false) {
            @Override
            protected void _onNext(Object o) {
                if (!name.equals(searchEt.getText().toString())) return;
                showServices((List<SkusBean>) o);
            }

            /**
             * 展示列表
             */
            protected void showServices(List<SkusBean> list) {
                if (list.size() == 0) {
                    emptyViewService.showEmpty();
                } else {
                    emptyViewService.showContent();
                    serviceAdapter.setItems(list);
                }
            }

            @Override
            protected void _onError(int code, String message) {
                ApiResultHandler.getInstance().handleResultWithView(activity, code, message, emptyViewService);
            }
        });
    }


}
