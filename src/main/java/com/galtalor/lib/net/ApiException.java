/*
 * Unchecked exception built from a failed result: the description becomes the message and the
 * result code is kept for callers to branch on.
 */
package com.galtalor.lib.net;

import com.galtalor.lib.rx.RxHttpResult;

/**
 * 服务器返回的结果码不正确时抛出，携带结果码与描述
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(RxHttpResult<?> httpResult) {
        super(httpResult.getDesc());
        this.code = httpResult.getResult();
    }

    public int getCode() {
        return code;
    }
}
