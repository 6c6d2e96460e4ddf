/*
 * Shows a paged list of comments for one skuId in a pull-to-refresh RecyclerView, with empty-state
 * views when the first page has nothing. newInstance puts the id in the arguments. initViews reads
 * it back, sets up the empty views, adapter and refresh layout, then fetches page 1. loadComments
 * asks for 10 items of the current pageNum. Its handler replaces the list on page 1 and appends on
 * later pages. It moves pageNum back by one when a later page is empty or a request fails, so the
 * next load-more asks for the same page again. Every parsed response is also posted on the default
 * EventBus.
 */
package com.galtalor.ui.tab1.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galtalor.R;
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.bean.result.SkuCommentChangeStringBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab1.adapter.SkuCommentAdapter;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.BasicsHeader;
import com.galtalor.widget.EmptyView;

import org.greenrobot.eventbus.EventBus;

/**
 * 维修评价
 */
public class MaintainCommentFragment extends BaseLazyFragment {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    @BindView(R.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R.id.empty_view1)
    EmptyView emptyView1;

    private SkuCommentAdapter commentAdapter;
    private long skuId;
    /**
     * Current page number, starting at 1. Load-more adds one before fetching, and the empty and
     * failure paths subtract one. Example: showing page 2, load-more sets 3; if page 3 comes back
     * empty it drops to 2, so the next pull asks for 3 again.
     */
    private int pageNum = 1;

    /**
     * The id is stored under the key "id", the same key initViews reads. Without these arguments,
     * getArguments() in initViews would be null.
     */
    public static MaintainCommentFragment newInstance(long skuId) {
        MaintainCommentFragment fragment = new MaintainCommentFragment();
        Bundle args = new Bundle();
        args.putLong("id", skuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initViews() {
        skuId = getArguments().getLong("id");
        // The inner empty_layout of each EmptyView is given MATCH_PARENT width and height, so the
        // empty message is stretched to fill its parent.
        LinearLayout fl = emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fl.setLayoutParams(lp2);

        LinearLayout fl1 = emptyView1.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fl1.setLayoutParams(lp3);
        commentAdapter = new SkuCommentAdapter(context);
        commentRv.setLayoutManager(new LinearLayoutManager(context));
        commentRv.setAdapter(commentAdapter);

        // Load-more stays off while the list does not fill the screen, so a short first page
        // cannot trigger a page-2 fetch. Over-scroll bounce is on and over-scroll drag is off.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new BasicsHeader(context));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                //上拉加载
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum += 1;

                        loadComments();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
            }
        });

        // The first fetch, with pageNum 1, starts as soon as the views are set up.
        loadComments();
    }

    public void loadComments() {
        // Requests page pageNum of size 10 for skuId. The subscriber receives the raw response
        // string in _onNext, which hands it to handleResponse.
        subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().sukCommentChange(skuId, 10, pageNum), new RxSubscriber(context, true) {
            @Override
            protected void _onNext(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String data) {
                SkuCommentChangeStringBean resultBean = JSON.parseObject(data, SkuCommentChangeStringBean.class);
                // The bean is posted before its result code is checked, so EventBus subscribers
                // also receive failed responses.
                EventBus.getDefault().post(resultBean);
                // A result of 1 is treated as success. Any other value is passed with its desc to
                // ApiResultHandler.
                if (resultBean.getResult() == 1) {
                    // The first page replaces the list. Empty data hides contentLl and shows both
                    // empty views, emptyView1 inside nsvView. Otherwise the items replace the
                    // adapter contents and nsvView is hidden.
                    if (pageNum == 1) {
                        if (resultBean.getData().size() == 0) {
                            contentLl.setVisibility(View.GONE);
                            emptyView.showEmpty();

                            nsvView.setVisibility(View.VISIBLE);
                            emptyView1.showEmpty();
                        } else {
                            contentLl.setVisibility(View.VISIBLE);
                            emptyView.showContent();
                            commentAdapter.setItems(resultBean.getData());

                            nsvView.setVisibility(View.GONE);
                        }
                        refreshLayout.finishRefresh();
                        // Clearing the no-more-data flag after a first page lets load-more work
                        // again.
                        refreshLayout.setNoMoreData(false);
                    } else {
                        // Later pages are appended. An empty page undoes the increment and shows a
                        // toast saying all data has loaded, leaving the list unchanged.
                        if (resultBean.getData().size() == 0) {
                            pageNum = pageNum - 1;
                            ToastUtils.show(context, "数据全部加载完毕");
                        } else {
                            commentAdapter.addItems(resultBean.getData());
                        }
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // A failure code undoes the increment so a retry requests the same page. Only
                    // the load-more footer is finished here, not the refresh header.
                    pageNum = pageNum - 1;
                    ApiResultHandler.getInstance().handleResult(context, resultBean.getResult(), resultBean.getDesc());
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            protected void _onError(int code, String msg) {
                // Request errors get the same rollback, and their code and msg go to
                // ApiResultHandler.
                pageNum = pageNum - 1;
                ApiResultHandler.getInstance().handleResult(context, code, msg);
                refreshLayout.finishLoadMore();
            }
        });
    }
}
