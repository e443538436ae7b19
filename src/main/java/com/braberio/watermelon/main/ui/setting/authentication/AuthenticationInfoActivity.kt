/*
 * Shows the verified name and the already masked ID number that AuthenticationActivity passes as
 * intent extras. The update action opens AuthenticationPhoneActivity and closes this screen, so
 * going back does not return here.
 */
package com.braberio.watermelon.main.ui.setting.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bar.SystemBarUtils
import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import com.braberio.watermelon.main.databinding.ActivityAuthenticationInfoBinding

class AuthenticationInfoActivity : BaseActivity<ActivityAuthenticationInfoBinding>() {

    private fun onBackClick() {
        finish()
    }

    private fun onUpdateInfoClick() {
        AuthenticationPhoneActivity.start(this)
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { onBackClick() }
        binding.authenticationUpdateInfoTv.setOnClickListener { onUpdateInfoClick() }
        // The keys must match the ones written in start. A missing extra leaves the field showing
        // no text.
        val name = intent?.getStringExtra("extra_name")
        binding.authenticationInfoNameTv.text = name
        val idCard = intent?.getStringExtra("idCard")
        binding.authenticationInfoCardTv.text = idCard
    }

    companion object {

        /**
         * idCard is displayed exactly as given, so callers pass the masked form.
         */
        fun start(context: Context, name: String, idCard: String) {
            val starter = Intent(context, AuthenticationInfoActivity::class.java)
            starter.putExtra("extra_name", name)
            starter.putExtra("idCard", idCard)
            context.startActivity(starter)
        }
    }

}
