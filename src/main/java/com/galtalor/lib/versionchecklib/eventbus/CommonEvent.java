/*
 * Plain mutable carrier for one event: a success flag, an integer type code and a payload whose
 * type T is chosen by whoever builds it. Each field keeps its Java default until its setter is
 * called.
 */
package com.galtalor.lib.versionchecklib.eventbus;

/**
 * 版本更新事件，eventType取值见AllenEventType
 */
public class CommonEvent<T> {
    private boolean successful;
    private int eventType;
    private T data;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
