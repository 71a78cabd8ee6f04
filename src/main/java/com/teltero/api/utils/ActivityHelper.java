/*
 * Tracks open activities in a list, in the order onActivityCreated saw them, once the application
 * registers it as lifecycle callbacks: creation adds and destruction removes. The finish methods
 * pick activities from that list (the last one, by exact class, by simple name, or all), remove
 * them and call finish(). Lookups take the last entry or the last BaseActivity. All list access
 * goes through synchronized methods, so the callbacks and other callers share one lock.
 */
package com.teltero.api.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.teltero.api.base.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in start order; the application registers it for the
 * activity lifecycle callbacks.
 */
public class ActivityHelper implements Application.ActivityLifecycleCallbacks {
    private static ActivityHelper instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityHelper() {
    }

    public static synchronized ActivityHelper getInstance() {
        if (instance == null) {
            instance = new ActivityHelper();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Keeps each activity at most once, so a repeated create callback does not add a
        // duplicate.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the last started activity.
     */
    public synchronized void finishActivity() {
        if (!activities.isEmpty()) {
            finishActivity(activities.get(activities.size() - 1));
        }
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            // The activity is removed before finish(), so the later destroyed callback finds
            // nothing to remove; activities already finishing are not finished again.
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity of this class. */
    public synchronized void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity(activity) removes entries from the list being
        // looped over.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only, so a subclass of cls is not finished.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes the open activities of the named screen: its class's simple name, with or without
     * the "Activity" ending.
     */
    public synchronized void finishActivity(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            String simpleName = activity.getClass().getSimpleName();
            // For example, the name "Chat" matches both ChatActivity and a class named Chat.
            if (simpleName.equals(name) || simpleName.equals(name + "Activity")) {
                finishActivity(activity);
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
        activities.clear();
    }

    public synchronized Context getLastActivityContext() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The last started screen of the app, which chat messages are posted to.
     */
    public synchronized BaseActivity getLastChatActivity() {
        // Scans from the newest entry, so activities of other types opened after it are skipped;
        // returns null when none is a BaseActivity.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof BaseActivity) {
                return (BaseActivity) activities.get(i);
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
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
        removeActivity(activity);
    }
}
