/*
 * Base subscriber that wraps an RxJava stream with an optional loading dialog and unified error
 * reporting. onStart posts a show message to a ProgressDialogHandler, and onCompleted and onError
 * post a dismiss message. Results and errors are forwarded to the subclass hooks _onNext and
 * _onError. Cancelling the dialog calls back onCancelProgress, which unsubscribes so no further
 * callbacks arrive.
 */
package com.galtalor.lib.rx;

import android.content.Context;

import com.galtalor.lib.net.ApiException;
import com.galtalor.lib.progress.ProgressCancelListener;
import com.galtalor.lib.progress.ProgressDialogHandler;
import com.galtalor.utils.LogUtils;

import rx.Subscriber;

/**
 * 描述:RxJava观察者 主要用于弹窗显示以及异常处理
 */
public abstract class RxSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private final String TAG = "RxSubscriber";
    /** 弹窗展示上下文对象 */
    private Context mContext;

    /** 是否需要显示弹窗 */
    private boolean mIsShowLoading;

    private ProgressDialogHandler mProgressDialogHandler;

    private String desc = "";

    protected RxSubscriber(Context context, boolean isShowLoading) {
        this.mContext = context;
        this.mIsShowLoading = isShowLoading;
        // The handler is built even when no dialog is wanted, so the dismiss path can always post
        // its message.
        mProgressDialogHandler = new ProgressDialogHandler(mContext, this);
    }


    @Override
    public void onNext(T t) {
        LogUtils.logDebug(TAG + "——onNext()——");
        _onNext(t);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.logDebug(TAG + "——onStart()——");
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        LogUtils.logDebug(TAG + "——onCompleted()——");
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are resolved in order: the global RxException mapping first, then ApiException
        // codes translated by RxResponse, and anything else becomes code -1000.
        if (RxException.handleException(e)) { //错误信息全局处理
            LogUtils.logDebug(TAG + "——onError(Throwable e)——" + e.getMessage());
            // The code and message are read back from RxException only after handleException has
            // accepted the error.
            _onError(RxException.getExceptionInt(), RxException.getExceptionStr());
        } else if (e instanceof ApiException) {
            //状态码不正确
            desc = RxResponse.getInstance().disposeResult(((ApiException) e).getCode(), ((ApiException) e).getMessage());
            _onError(((ApiException) e).getCode(), desc);
        } else {
            LogUtils.logDebug(TAG + "——onError(Throwable e)——" + e.getMessage());
            _onError(-1000, "未知错误");
        }
        dismissProgressDialog();
    }

    /**
     * 功能描述 onNext(T t)回调
     * 参数:[t]
     * 返回值:void
     */
    protected abstract void _onNext(T t);

    /**
     * 功能描述 onError(int code, String msg)回调
     * 参数:[code, msg]
     * 返回值:void
     */
    protected abstract void _onError(int code, String msg);

    private void showProgressDialog() {
        //true 显示弹窗，消息1为显示弹窗
        if (mIsShowLoading && mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        //消息2为关闭弹窗
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Nulling the handler makes dismissal happen once, so a later onCompleted or onError
            // sends no second message and showProgressDialog does nothing afterwards.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onCancelProgress() {
        LogUtils.logDebug(TAG + "——onCancelProgress()——");
        // The guard skips unsubscribing when the subscription is already released.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
