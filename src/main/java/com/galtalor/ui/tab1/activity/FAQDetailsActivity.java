/*
 * Shows one frequently asked question by id and, below it, the services linked to that question.
 * initViews reads the id from the launching intent and makes a tap on a list row open a service
 * detail screen. It then starts two independent requests: loadProblem fills the name and detail
 * text, and loadSkus fills the list or shows the empty state. Both requests use the same
 * problemId, so it must be read before either call. Their results arrive asynchronously, in
 * whatever order the server answers.
 */
package com.galtalor.ui.tab1.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.result.ProblemIDBean;
import com.galtalor.bean.result.SkusIDBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab1.adapter.FAQDetailsAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.EmptyView;

import java.util.List;

/**
 * 常见问题-详情
 */
public class FAQDetailsActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.state_iv)
    ImageView statevIv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_ll)
    LinearLayout stateLl;
    @BindView(R.id.empty_view_recommend)
    EmptyView emptyViewRecommend;
    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;

    /**
     * Holds the rows shown in recommendRv; loadSkus replaces its items, and the click handler
     * reads back from its data by position.
     */
    private FAQDetailsAdapter detailsAdapter;
    /**
     * Question id from the intent extra "id"; when the extra is absent it is 0, and that value is
     * sent unchanged to both requests.
     */
    private int problemId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq_details;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        titleTv.setText("问题详情");
        problemId = getIntent().getIntExtra("id", 0);

        detailsAdapter = new FAQDetailsAdapter(this);
        recommendRv.setLayoutManager(new LinearLayoutManager(this));
        recommendRv.setAdapter(detailsAdapter);
        // Position indexes the adapter's current data, so a tap opens the service whose id sits at
        // that row; the id is passed as a long under "id" to MaintainDetailsActivity.
        detailsAdapter.setOnItemClickListener((view, position) -> {
            LogUtils.logDebug(className + "——解决方案——" + position);
            LogUtils.logDebug(className + "——相关服务——" + position);
            Bundle bundle = new Bundle();
            bundle.putLong("id", detailsAdapter.datas.get(position).getId());
            ActivityNavigator.startActivity(this, MaintainDetailsActivity.class, bundle);
        });
        //常见问题详情
        loadProblem();
        //相关服务
        loadSkus();
    }

    /**
     * Clicks on both the back arrow and the state row are routed here, but only back_iv has a case
     * that closes the screen; state_ll falls to the default branch.
     */
    @OnClick({R.id.back_iv, R.id.state_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 常见问题详情
     */
    private void loadProblem() {
        // The subscriber is built with the flag false and reports failures through
        // ApiResultHandler. On success the payload is cast to ProblemIDBean, and its name and
        // details are written into the two text views.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().problemsID(problemId), new RxSubscriber(activity, false) {
            @Override
            protected void _onNext(Object s) {
                showProblem((ProblemIDBean) s);
            }

            protected void showProblem(ProblemIDBean bean) {
                LogUtils.logDebug(className + "——常见问题详情——" + bean.toString());
                nameTv.setText(bean.getName());
                contentTv.setText(bean.getDetails());
            }

            @Override
            protected void _onError(int code, String message) {
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });

    }

    /**
     * 根据问题查询SKU列表
     */
    public void loadSkus() {
        // Requests the services for this question, using the default area code from AppConstants.
        // An empty list swaps the list area for the empty view. A non-empty list shows the content
        // and replaces the adapter's items, so three results give three rows.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().skusID(problemId, AppConstants.DEFAULT_AREA_CODE), new RxSubscriber(activity, false) {
            @Override
            protected void _onNext(Object list) {
                showSkus((List<SkusIDBean>) list);
            }

            protected void showSkus(List<SkusIDBean> list) {
                LogUtils.logDebug(className + "——根据问题查询SKU列表——" + list.toString());
                if (list.size() == 0) {
                    emptyViewRecommend.showEmpty();
                } else {
                    emptyViewRecommend.showContent();
                    detailsAdapter.setItems(list);
                }
            }

            @Override
            protected void _onError(int code, String message) {
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });

    }

}
