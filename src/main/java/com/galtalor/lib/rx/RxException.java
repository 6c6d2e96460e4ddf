/*
 * Sorts a request failure into a numeric code and a message, both kept in public static fields
 * that callers read after handleException returns. Each call overwrites the previous values, so
 * the getters reflect only the latest call. A true return means the throwable matched a known
 * network, HTTP, parse or timeout type; anything else is left for the caller to handle.
 */
package com.galtalor.lib.rx;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.galtalor.utils.AppManager;
import com.galtalor.utils.NetworkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class RxException {
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static int exceptionInt = -1;
    public static String exceptionStr = "";

    public static int getExceptionInt() {
        return exceptionInt;
    }

    public static String getExceptionStr() {
        return exceptionStr;
    }

    private static Context mContext;

    public static boolean handleException(Throwable throwable) {
        boolean isException = true;
        // Both fields are reset first, so a branch that sets only the message leaves the code at
        // -1; for example, a JsonParseException yields -1 with the parse-error text.
        exceptionInt = -1;
        exceptionStr = "";
        mContext = AppManager.getApplication();
        // For an HTTP failure the stored code is the HTTP status itself, such as 404 or 503, not
        // one of the negative codes.
        if (throwable instanceof HttpException) {             //网络错误
            int errorCode = ((HttpException) throwable).code();
            exceptionInt = errorCode;
            exceptionStr = "网络错误";
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            exceptionStr = "解析错误";            //均视为解析错误
        } else if (throwable instanceof ConnectException) {  //连接错误
            // A refused connection is split by network state: -1002 when no network is connected,
            // and -1003 when a network is up but the connection still failed.
            if (!NetworkUtils.isNetworkConnected()) {
                exceptionInt = -1002;
                exceptionStr = "当前网络不可用，请检查网络情况";
            } else {
                exceptionInt = -1003;
                exceptionStr = "连接失败";
            }

        } else if (throwable instanceof SSLHandshakeException) { //证书失败
            exceptionStr = "证书验证失败";

        } else if (throwable instanceof ConnectTimeoutException) {
            exceptionInt = -1003;
            exceptionStr = "连接超时";
        } else if (throwable instanceof SocketTimeoutException) {
            exceptionInt = -1003;
            exceptionStr = "连接超时";
        } else if (throwable instanceof NumberFormatException) {
            exceptionStr = "解析类型异常";
        } else {
            // Unmatched throwables keep the reset values (-1 and an empty message) and return
            // false.
            isException = false;
        }
        return isException;
    }
}
