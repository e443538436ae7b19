package com.braberio.watermelon.core.base.ui.activity

import OoooOo0.o000000O_2

import android.content.res.Resources
import android.os.Bundle

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.utils.AutoSizeUtils

import o00o000o.OooOOOO_2

abstract class BaseActivity< VB: o000000O_2> :BaseEventActivity<VB>() {


    override fun getResources(): Resources {
        // Re-applies AutoSize's global density before resources are returned, but only when
        // OooOOOO_2.OooO0O0() is true.
        if (OooOOOO_2.OooO0O0()) {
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
}
