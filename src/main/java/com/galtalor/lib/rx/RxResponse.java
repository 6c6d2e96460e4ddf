/*
 * Maps numeric interface status codes to fixed Chinese description strings through a lazily
 * created shared instance. disposeResult replaces the caller's description for the five known
 * codes and passes any other description through unchanged.
 */
package com.galtalor.lib.rx;

/**
 * 描述:RxServer层Response实体处理類
 */
public class RxResponse {

    /** 单例显示实例 */
    private static RxResponse rxResponse = null;

    /**
     * 获取单例对象实例
     *
     * @return RxResponse
     */
    public static RxResponse getInstance() {
        // The instance is created on the first call and reused afterwards; the class keeps no
        // per-call state, so the shared instance only gives callers a common entry point.
        if (rxResponse == null) {
            rxResponse = new RxResponse();
        }

        return rxResponse;
    }

    public static final String SUCCESS_MESSAGE = "请求成功";

    public static final int SUCCESS = 1;

    /**
     * 接口调用成功
     */
    public static final int STATUS_0000 = 0;

    /**
     * 签名错误
     */
    public static final int STATUS_9999 = 9999;

    /**
     * 系统内部错误
     */
    public static final int STATUS_9998 = 9998;

    /**
     * 请求消息入参格式错误
     */
    public static final int STATUS_9997 = 9997;

    /**
     * Token验证失败
     */
    public static final int STATUS_9996 = 9996;

    /**
     * 接口调用代码描述
     */
    public static final String FAILURE_0000 = "接口调用成功";
    public static final String FAILURE_9999 = "签名错误";
    public static final String FAILURE_9998 = "系统内部错误";
    public static final String FAILURE_9997 = "请求消息入参格式错误";
    public static final String FAILURE_9996 = "Token验证失败";

    /**
     * 功能描述:根据不同状态处理返回信息
     * 参数:[status, desc]
     * 返回值:java.lang.String
     */
    public String disposeResult(final int status, String desc) {
        // A known code wins over the caller's text: disposeResult(9996, "expired") returns the
        // Token failure string, while disposeResult(500, "expired") falls to default and returns
        // "expired".
        switch (status) {
            case STATUS_0000:
                desc = FAILURE_0000;
                break;
            case STATUS_9999:
                desc = FAILURE_9999;
                break;
            case STATUS_9998:
                desc = FAILURE_9998;
                break;
            case STATUS_9997:
                desc = FAILURE_9997;
                break;
            case STATUS_9996:
                desc = FAILURE_9996;
                break;
            default:
                break;
        }
        return desc;
    }
}
