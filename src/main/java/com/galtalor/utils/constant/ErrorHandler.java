/*
 * Lazily created, unsynchronised singleton. Each method hands the result code and message straight
 * to ApiResultHandler; they differ only in whether an EmptyView is passed or a flag comes back.
 */
package com.galtalor.utils.constant;

import android.content.Context;

import com.galtalor.widget.EmptyView;

/**
 * 接口错误处理，交由ApiResultHandler
 */
public class ErrorHandler {

    private static ErrorHandler instance;

    public static ErrorHandler getInstance() {
        if (instance == null) {
            instance = new ErrorHandler();
        }
        return instance;
    }

    public void handleError(Context context, int code, String msg) {
        // Adds no handling of its own; any prompt or action comes from ApiResultHandler.
        ApiResultHandler.getInstance().handleResult(context, code, msg);
    }

    public void handleEmptyViewError(Context context, int code, String msg, EmptyView emptyView) {
        ApiResultHandler.getInstance().handleResultWithView(context, code, msg, emptyView);
    }

    /**
     * @return 未知代码时为false，此时不提示
     */
    public boolean handleResultError(Context context, int code, String msg) {
        return ApiResultHandler.getInstance().handleResultWithFlag(context, code, msg);
    }
}
