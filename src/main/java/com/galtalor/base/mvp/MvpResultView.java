/*
 * Callback a view implements to receive a status code and a message.
 */
package com.galtalor.base.mvp;

public interface MvpResultView {

    /*显示结果*/
    void showResult(int status, String msg);
}
