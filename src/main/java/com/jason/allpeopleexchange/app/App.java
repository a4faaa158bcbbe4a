/*
 * Sets up the toast and logging libraries when the process starts and keeps a static list of live
 * activities, fed by lifecycle callbacks. An activity is appended when created, moved to the end
 * each time it resumes, and removed when destroyed, so the last entry is the most recently resumed
 * one still alive. getActivity reads that last entry and fnishActivity finishes every listed
 * activity. Both are static and only give results after onCreate has registered the callbacks.
 */
package com.jason.allpeopleexchange.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化第三方库，并记录打开着的Activity
 */
public class App extends Application {

    /**
     * Application context, assigned in onCreate; it is null if read before then.
     */
    private static Context mContext;
    private static List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // The list is static, so it is emptied before the callbacks start filling it.
        mActivities.clear();
        ToastUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                //回到前台的Activity排到最后
                mActivities.remove(activity);
                mActivities.add(activity);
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
                // Removing destroyed activities keeps getActivity from returning one that is
                // already gone.
                mActivities.remove(activity);
            }
        });
    }

    public static Context getmContext() {
        return mContext;
    }

    /**
     * 最上面的Activity，没有时为null
     */
    public static Activity getActivity() {
        // Example: if A resumes and then B, the list ends [A, B] and B is returned; when A resumes
        // again it moves to the end and is returned instead.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * 关闭所有Activity
     */
    public static void fnishActivity() {
        // Loops over a copy so that removals made later by onActivityDestroyed cannot change the
        // list being iterated.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
