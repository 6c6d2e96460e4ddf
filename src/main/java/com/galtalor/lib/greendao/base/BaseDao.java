/*
 * Generic greenDAO wrapper whose insert, update and delete catch any exception, log it and return
 * false, while QueryAll lets exceptions through. Every instance shares one lazily opened session,
 * so the database opens on the first call through any instance and is then reused.
 */
package com.galtalor.lib.greendao.base;

import com.galtalor.lib.greendao.gen.DaoMaster;
import com.galtalor.lib.greendao.gen.DaoSession;
import com.galtalor.utils.AppManager;
import com.galtalor.utils.LogUtils;

import java.util.List;

/**
 * 数据库通用操作，所有实例共用一个DaoSession
 */
public class BaseDao<T> {

    private static final String TAG = "BaseDao";
    private static final String DB_NAME = "galtalor.db";

    private static DaoSession daoSession;

    /**
     * Synchronized so two threads making the first call together cannot open the database twice;
     * AppManager must already hold the application by that first call.
     */
    private static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(AppManager.getApplication(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * A false return covers any failure, such as a key clash, with only the message logged, so
     * callers cannot tell causes apart.
     */
    public boolean insertObject(T object) {
        try {
            getDaoSession().insert(object);
            return true;
        } catch (Exception e) {
            LogUtils.logDebug(TAG + "——insertObject——" + e.getMessage());
            return false;
        }
    }

    public boolean updateObject(T object) {
        try {
            getDaoSession().update(object);
            return true;
        } catch (Exception e) {
            LogUtils.logDebug(TAG + "——updateObject——" + e.getMessage());
            return false;
        }
    }

    public boolean deleteAll(Class<T> clazz) {
        try {
            getDaoSession().deleteAll(clazz);
            return true;
        } catch (Exception e) {
            LogUtils.logDebug(TAG + "——deleteAll——" + e.getMessage());
            return false;
        }
    }

    public List<T> QueryAll(Class<T> clazz) {
        return getDaoSession().loadAll(clazz);
    }
}
