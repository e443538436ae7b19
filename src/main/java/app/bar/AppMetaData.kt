/*
 * Reads string values from this app's manifest meta-data through the package manager; getAppId is
 * getMetaData with the "APP_ID" key.
 */
package app.bar

import android.content.Context
import android.content.pm.PackageManager

object AppMetaData {

    fun getAppId(context: Context): String? {
        return getMetaData(context, "APP_ID")
    }

    fun getMetaData(context: Context, key: String): String? {
        val packageManager = context.packageManager
        val appInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return appInfo.metaData.getString(key)
    }
}
