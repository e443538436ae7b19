/*
 * Adds AutoSize density handling on top of BaseEventActivity. getResources reapplies the global
 * density conversion on the main thread before handing resources back. dpToPx and dp2px convert dp
 * to pixels through AutoSizeUtils, using this activity as the context.
 */
package com.braberio.watermelon.core.base.ui.activity

import androidx.viewbinding.ViewBinding

import android.content.res.Resources
import android.os.Bundle

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.utils.AutoSizeUtils

import com.blankj.utilcode.util.ThreadUtils

abstract class BaseActivity< VB: ViewBinding> :BaseEventActivity<VB>() {


    override fun getResources(): Resources {
        // Re-applies AutoSize's global density before resources are returned, but only when
        // ThreadUtils.isMainThread() is true.
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun dpToPx(dp: Float): Int {
        return AutoSizeUtils.dp2px(this, dp)
    }

    /**
     * Alias of dpToPx, so both names always give the same pixel value.
     */
    fun dp2px(dp: Float): Int = dpToPx(dp)
}
