/*
 * Checks whether the current process is the app's main process. It finds this pid among the
 * running app processes and compares that process's name with the package name.
 */
package app.bar

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessChecker {
    fun isMainProcess(context: Context): Boolean {
        val pid = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in activityManager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                // 主进程的包名和进程名通常相同
                return context.packageName == processInfo.processName
            }
        }
        // Also false when this pid is not in the list.
        return false
    }
}
