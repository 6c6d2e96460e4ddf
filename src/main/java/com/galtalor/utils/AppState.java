/*
 * Holds one process-wide status int in an eagerly created singleton, with no synchronisation on
 * reads or writes.
 */
package com.galtalor.utils;

/**
 * 应用状态：-1 应用被系统回收后重启（默认），2 正常启动（启动页设置）
 */
public class AppState {

    private static final AppState instance = new AppState();

    private int appStatus = -1;

    public static AppState getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
