/*
 * Holds a view between attachView and detachView; detachView clears it and unsubscribes any stored
 * Subscription.
 */
package com.galtalor.base.mvp;

import rx.Subscription;

public class BasePresenter<V> {

    protected V view;
    protected Subscription subscription;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Returns null before attachView and after detachView.
     */
    public V getView() {
        return view;
    }
}
