/*
 * Compares by reference with ActivityUtils' top activity, so a null top always gives false.
 */
package com.braberio.watermelon.core.base.ext

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/**
 * 是否为当前栈顶（前台）Activity
 */
fun isTopActivity(activity: Activity): Boolean {
    return ActivityUtils.getTopActivity() === activity
}
