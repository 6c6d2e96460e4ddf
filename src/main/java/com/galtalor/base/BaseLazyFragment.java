package com.galtalor.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtalor.utils.LogUtils;

import java.util.List;

import rx.Subscription;

/**
 * Fragment base for ViewPager pages. initViews runs once the layout is bound; lazyLoad is told
 * each time the page becomes visible or hidden while its view exists.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected final String tag = getClass().getSimpleName();
    protected Context context;
    protected Unbinder unbinder;
    protected Subscription subscription;
    protected List<Subscription> subscriptions;
    /**
     * Subclasses set this once the page has been shown for the first time.
     */
    protected boolean isFirst;
    private boolean isViewCreated;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Called with true when the page becomes visible and false when it is left.
     */
    protected void lazyLoad(boolean isVisible) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.logDebug(tag + "--onCreateView()");
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            lazyLoad(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            lazyLoad(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (subscriptions != null) {
            for (Subscription s : subscriptions) {
                if (s != null) s.unsubscribe();
            }
        }
    }
}
