/*
 * Opens the control and search screens through ARouter paths. Both control screens start for a
 * result from the given activity with request code 888.
 */
package app.router

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity

object ControlRouter {


    fun navigateToPrivilio(activity: Activity, isReconnect: Boolean = false) {
        // isReconnect defaults to false and is passed as a route extra.
        ARouter.getInstance()
            .build("/control/privilio")
            .withBoolean("isReconnect", isReconnect)
            .navigation(activity, 888)
    }

    fun navigateToKaopuyun(activity: Activity) {
        ARouter.getInstance()
            .build("/control/kaopuyun")
            .navigation(activity, 888)
    }

    fun navigateToSearch() {
        ARouter.getInstance()
            .build("/main/activity/search")
            .navigation()
    }
}
