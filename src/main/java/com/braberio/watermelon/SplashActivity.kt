/*
 * Shows a short countdown on launch and then hands over to the main screen through
 * MainServiceProvider.
 */
package com.braberio.watermelon

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.braberio.watermelon.core.base.ext.countDownCoroutines
import com.braberio.watermelon.core.base.ui.activity.BaseBindingActivity
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.databinding.ActivitySplashBinding

/**
 * The launcher: shows the splash, counts down on countdownView, then opens the main screen
 * through the main service.
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // With 3 the view shows 3s, 2s and 1s a second apart, and onFinish runs one second after
        // 1s, about 3 seconds in. lifecycleScope cancels the job if the activity is destroyed
        // first, so the main screen is not opened then. finish() removes the splash, so Back from
        // the main screen does not come here.
        3.countDownCoroutines(lifecycleScope, onTick = { binding.countdownView.text = "${it}s" }, onFinish = {
            MainServiceProvider.toMain(this)
            finish()
        })
    }
}
