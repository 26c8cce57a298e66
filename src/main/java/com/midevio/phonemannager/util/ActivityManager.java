package com.midevio.phonemannager.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of open activities. BaseActivity adds every activity on creation; entries are weak,
 * so destroyed activities drop out by themselves and finished ones are skipped.
 */
public class ActivityManager {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        prune();
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /** The most recently added activity that is still open, or null. */
    public static synchronized Activity currentActivity() {
        prune();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** Finishes every open activity, newest first (used on logout). */
    public static synchronized void finishAll() {
        prune();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }

    private static void prune() {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) {
                it.remove();
            }
        }
    }
}
