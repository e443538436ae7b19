/*
 * Shows one switch that reads and writes the boolean stored under "key_personalized" in the
 * default MMKV instance, so the choice persists across launches; start() opens the screen from any
 * Context.
 */
package com.braberio.watermelon.main.ui.setting.personalized

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braberio.watermelon.main.databinding.ActivityPersonalizedContentRecommendationBinding
import com.tencent.mmkv.MMKV
import app.bar.SystemBarUtils

class PersonalizedContentRecommendationActivity :
    Hilt_PersonalizedContentRecommendationActivity<ActivityPersonalizedContentRecommendationBinding>() {

    companion object {
        fun start(context: Context) {
            val intent =
                Intent(
                    context,
                    PersonalizedContentRecommendationActivity::class.java
                )
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)

        // 返回按钮
        binding.toolbarBack.setOnClickListener { finish() }

        // 恢复开关状态
        val mmkv = MMKV.defaultMMKV()
        // An absent key reads as false, so the switch starts off until the user first turns it on.
        val isPersonalized = mmkv.getBoolean("key_personalized",false)
        // The stored value is applied before the listener below is attached, so restoring the
        // state does not trigger a write.
        binding.personalizedSwitch.isChecked = isPersonalized

        // 监听开关变化
        binding.personalizedSwitch.setOnCheckedChangeListener { _, isChecked ->
            MMKV.defaultMMKV().putBoolean("key_personalized", isChecked)
        }
    }
}
