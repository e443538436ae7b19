/*
 * Looks up this app's own package with flags 0, so optional sections stay unfilled.
 */
package com.braberio.watermelon.core.base.ext

import android.content.Context
import android.content.pm.PackageInfo

/**
 * 当前应用自身的包信息
 */
fun Context.getSelfPackageInfo(): PackageInfo {
    return packageManager.getPackageInfo(packageName, 0)
}
