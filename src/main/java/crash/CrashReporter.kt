/*
 * Hands the Application to Bugly's CrashReport so crash reporting starts; the object keeps no
 * state.
 */
package crash

import android.app.Application
import com.tencent.bugly.crashreport.CrashReport

/**
 * 崩溃日志上报
 */
object CrashReporter {

    /**
     * Bugly reads its app id from the manifest's BUGLY_APPID meta-data.
     */
    fun init(application: Application) {
        CrashReport.initCrashReport(application)
    }
}
