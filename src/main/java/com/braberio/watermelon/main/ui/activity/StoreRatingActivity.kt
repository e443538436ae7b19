/*
 * Shows a page whose confirm button stores true under a fixed key in the default MMKV instance. It
 * then shows a toast and closes the page. The back button only closes the page.
 */
package com.braberio.watermelon.main.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import com.braberio.watermelon.main.databinding.ActivityStoreRatingBinding
import com.tencent.mmkv.MMKV
import app.bar.SystemBarUtils
import com.hjq.toast.Toaster

/**
 * 为好评页面：点击「已收到」写入隐藏标记。
 */
@Route(path = "/main/activity/store_rating")
class StoreRatingActivity : BaseActivity<ActivityStoreRatingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.btnSubmitted.setOnClickListener {
            // MMKV keeps this value on disk, so the flag outlasts this screen and app restarts.
            // Tapping again just writes true again.
            MMKV.defaultMMKV().encode(HIDE_STORE_RATING_KEY, true)
            Toaster.show("已收到，该条目将不再显示")
            finish()
        }
    }

    companion object {
        /**
         * The key is private, so any code that reads this flag must repeat the same string.
         */
        private const val HIDE_STORE_RATING_KEY = "store_rating_hide"
    }
}
