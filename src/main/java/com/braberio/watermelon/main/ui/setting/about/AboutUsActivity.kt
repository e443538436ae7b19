/*
 * Shows an About screen with the app's version name, its launcher icon, contact rows filled from
 * the view model, and two clickable agreement links. `initView` does all the setup. It starts
 * collecting `checkService` in the lifecycle scope, passing `ErrorReporter` for failures and
 * `ContactResponseCollector` for results. The collector writes into this activity's binding. The
 * links open pages through `openWebPage`.
 */
package com.braberio.watermelon.main.ui.setting.about

import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.bar.SystemBarUtils
import com.braberio.watermelon.core.res.R
import app.router.H5Config
import app.router.openWebPage
import com.blankj.utilcode.util.SpanUtils
import com.braberio.watermelon.core.base.ext.getSelfPackageInfo
import com.braberio.watermelon.core.model.user.ContactResponse
import com.braberio.watermelon.main.databinding.ActivityAboutUsBinding
import com.braberio.watermelon.main.viewmodel.AboutUsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.hjq.toast.Toaster

@AndroidEntryPoint
class AboutUsActivity : Hilt_AboutUsActivity<ActivityAboutUsBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }

        /** Logs a service check error and shows it as a toast on the main thread. */
        private object ErrorReporter : (String) -> Unit {
            override fun invoke(message: String) {
                // The toast and log run on the main dispatcher, and the calling thread waits until
                // both have finished.
                runBlocking(Dispatchers.Main) {
                    Log.e("AboutUsActivity", "checkService error: $message")
                    Toaster.show(message)
                }
            }
        }

        /**
         * Fills the contact views from each emitted response. A row is touched only when `data`
         * and its field are non-null and non-empty. Rows are only ever made visible and never
         * hidden again, so a later emission with an empty field leaves an earlier row showing.
         */
        private class ContactResponseCollector(
            private val activity: AboutUsActivity
        ) : FlowCollector<ContactResponse> {
            override suspend fun emit(value: ContactResponse) {
                value.data?.qq?.takeIf { it.isNotEmpty() }?.let {
                    activity.binding.llQq.visibility = View.VISIBLE
                    activity.binding.tvQq.text = activity.getString(R.string.company_qq_title, it)
                }
                value.data?.wechat?.takeIf { it.isNotEmpty() }?.let {
                    activity.binding.llWx.visibility = View.VISIBLE
                    activity.binding.tvWx.text = activity.getString(R.string.company_wx_title, it)
                }

                value.data?.tel?.takeIf { it.isNotEmpty() }?.let {
                    activity.binding.llPhone.visibility = View.VISIBLE
                    activity.binding.tvPhone.text = activity.getString(R.string.company_tel_title, it)
                }

                value.data?.beian?.takeIf { it.isNotEmpty() }?. let {
                    // For example, a `beian` value of "ABC123" produces "备案号：ABC123". The prefix
                    // is hard-coded text, not a string resource.
                    activity.binding.tvAppRegisterNumber.text = "备案号：${value.data?.beian}"
                }

                value.data?.company?.takeIf { it.isNotEmpty() }?.let {
                    // Only `beian` and `company` change text alone, with no visibility change.
                    activity.binding.tvAppRegisterNumber1.text = "${value.data?.company}版权所有"
                }
            }
        }
    }

    /**
     * Scoped to this activity through `viewModels()`, so it is shared by everything that asks for
     * it from this activity.
     */
    private val viewModel: AboutUsViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        // 初始化工具栏
        binding.toolbarBack.setOnClickListener {
            onBackClick(this, it)
        }

        // Collection is bound to `lifecycleScope`, so it is cancelled when the activity is
        // destroyed. The collector then stops touching the binding.
        lifecycleScope.launch {
            viewModel.checkService(ErrorReporter).collect(ContactResponseCollector(this@AboutUsActivity))
        }

        val packageInfo = getSelfPackageInfo()
        binding.tvAppVersion.text = getString(R.string.app_version, packageInfo.versionName)
        // Resolves the icon by name at runtime. `getIdentifier` returns 0 when no such resource
        // exists.
        val resId = resources.getIdentifier("ic_launcher", "mipmap", packageName)
        binding.ivLogo.setImageResource(resId)

        // `SpanUtils` styles the most recently appended segment. So each `setClickSpan` and
        // `setForegroundColor` applies to the text appended just before it: the first bracketed
        // title, the "&", and then the second title.
        SpanUtils.with(binding.tvLoginServicePrivacy)
            .append("《${getString(R.string.game_service_agreement, H5Config.privacyUrl)}》")
            .setClickSpan(ContextCompat.getColor(this, R.color.white), false) { widget ->
                onUserAgreementClick(widget)
            }
            .append("&")
            .setForegroundColor(ContextCompat.getColor(this, R.color.white))
            .append("《${getString(R.string.game_privacy_agreement)}》")
            .setForegroundColor(ContextCompat.getColor(this, R.color.white))
            .setClickSpan(ContextCompat.getColor(this, R.color.white), false) { widget ->
                onPrivacyPolicyClick(widget)
            }
            .create()
    }

    private fun onBackClick(activity: AboutUsActivity, view: View) {
        activity.finish()
    }

    private fun onUserAgreementClick(view: View) {
        // Both link handlers ignore the clicked view. They differ only in the page URL and title
        // passed on.
        openWebPage(H5Config.PageUrls.userAgreementPage, true, "用户协议")
    }

    private fun onPrivacyPolicyClick(view: View) {
        openWebPage(H5Config.PageUrls.privacyPage, true, "隐私政策")
    }
}
