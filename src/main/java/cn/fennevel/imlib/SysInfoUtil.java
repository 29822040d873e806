/*
 * Checks whether the top running task belongs to this app and holds more than one activity.
 */
package cn.fennevel.imlib;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 系统信息
 */
public class SysInfoUtil {

    /**
     * APP 从后台恢复: 最上面的任务是本应用的, 且其中已有别的页面
     */
    public static boolean stackResumed(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        // No task, or no base activity, gives false. A task with just one activity of this app
        // also gives false.
        if (tasks == null || tasks.isEmpty() || tasks.get(0).baseActivity == null) {
            return false;
        }
        ActivityManager.RunningTaskInfo task = tasks.get(0);
        return context.getPackageName().equals(task.baseActivity.getPackageName()) && task.numActivities > 1;
    }
}
