/*
 * Maps the JSON envelope keys result, desc and data through Gson onto one generic holder for the
 * payload.
 */
package com.galtalor.lib.rx;

import com.google.gson.annotations.SerializedName;

public class RxHttpResult<T> {
    @SerializedName("result")
    int result = 1;
    @SerializedName("desc")
    String desc = "";
    @SerializedName("data")
    public T data;

    /**
     * Only result == 1 counts as success, and because the field starts at 1, a body without a
     * result key also passes.
     */
    public boolean isOk() {
        return result == 1;
    }


    public T getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public int getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "RxHttpResult{" +
                "result=" + result +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }
}
