/*
 * Keeps the Application in a static field for code that has no Context, and checks whether a
 * Context is still fit to use. init must run before getApplication, which throws otherwise.
 */
package com.midevio.phonemannager.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

public class ContextUtil {
    public static Application sApplication = null;

    public static void init(Application application) {
        if (application == null) {
            throw new RuntimeException("Application is null");
        }
        sApplication = application;
    }

    public static Application getApplication() {
        if (sApplication == null) {
            throw new RuntimeException("You should call init first");
        }
        return sApplication;
    }

    /**
     * 防止context为activity时，其已经destroy的情况
     */
    public static boolean checkContext(Context context) {
        // null is rejected, but any non-Activity context, such as the Application, counts as
        // usable.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so older versions check isFinishing alone.
            if (Build.VERSION.SDK_INT < 17) {
                return !activity.isFinishing();
            }
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    public static boolean checkActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT < 17) {
                return !activity.isFinishing();
            }
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        // Unlike checkContext, this returns false for null and for any non-Activity context.
        return false;
    }
}
