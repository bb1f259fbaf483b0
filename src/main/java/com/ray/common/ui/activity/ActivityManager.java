/*
 * Singleton ordered list of live activities that DefaultActivityCallback keeps up to date through
 * the package-private add and remove methods. The last entry is the activity most recently created
 * or resumed.
 */
package com.ray.common.ui.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内 Activity 栈，由 DefaultActivityCallback 维护。栈顶是最近一个回到前台的界面。
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    void addActivity(Activity activity) {
        // Removing first keeps each activity in the list only once and moves it to the end. For
        // example, [A, B] becomes [B, A] when A resumes.
        activities.remove(activity);
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * @return 当前界面，没有时为null
     */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 结束栈中所有 Activity
     */
    public void finishAllActivity() {
        // Loops over a copy and clears the real list first, so the stack is empty at once and
        // later removals during finishing cannot disturb the loop.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            // Activities that are already finishing are skipped so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
