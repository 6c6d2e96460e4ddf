/*
 * Tracks the Application and its live activities. init registers lifecycle callbacks that add each
 * activity on creation and remove it on destruction, so the list is empty and getApplication
 * returns null until init runs. The finish helpers call finish on matching entries, but entries
 * leave the list only later, in onActivityDestroyed. Matching uses the exact runtime class, so a
 * subclass of cls never matches.
 */
package com.galtalor.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用上下文与Activity栈管理，栈由生命周期回调维护
 */
public class AppManager {

    private static Application application;
    private static Context context;
    /**
     * Ordered by creation, so the last element is the most recently created live activity.
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
            }
        });
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * 结束指定类的所有Activity
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy so the list can change during the loop without breaking the
        // iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public static void finishActivityByClass(Class<?> cls) {
        finishActivity(cls);
    }

    /**
     * 结束除指定类以外的所有Activity
     */
    public static void finishOtherActivities(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 回到指定Activity：结束栈中位于它之上的Activity
     */
    public static void returnToActivity(Class<?> cls) {
        // Walks from the newest activity down and stops at the first instance of cls, leaving it
        // and everything below it. If no instance exists, every activity is finished.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                break;
            }
            // finish does not remove the entry here, so indices stay valid while looping over the
            // live list.
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllSafely() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Skips activities that are already finishing, so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
