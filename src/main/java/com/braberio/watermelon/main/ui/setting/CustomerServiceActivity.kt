/*
 * Shows a customer-service screen whose contact rows stay hidden until the view model supplies a
 * non-empty value for them. initView sets up the toolbar and calls loadContactInfo, which collects
 * results from aboutUsViewModel.observeContacts inside lifecycleScope. For each result with data,
 * it reveals the matching row and divider, sets the row's text, and then calls
 * hideEmptyContactRows. The QQ button tries to open a group card in another app and copies the
 * number if that fails; the WeChat button copies its value directly.
 */
package com.braberio.watermelon.main.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.base.ui.activity.BaseBindingActivity
import com.braberio.watermelon.main.databinding.ActivityCustomerServiceBinding
import com.braberio.watermelon.main.viewmodel.AboutUsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.bar.SystemBarUtils
import com.hjq.toast.Toaster

@AndroidEntryPoint
@Route(path = "/main/activity/customer_service")
class CustomerServiceActivity : Hilt_CustomerServiceActivity<ActivityCustomerServiceBinding>() {

    companion object

    private val aboutUsViewModel: AboutUsViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { finish() }
        loadContactInfo()
    }

    private fun loadContactInfo() {
        lifecycleScope.launch {
            // Error text from the callback is shown as a toast, and results with null data are
            // skipped. Rows are only ever made visible, never hidden again, so a later result with
            // an empty field leaves an earlier value on screen.
            aboutUsViewModel.observeContacts { errorInfo ->
                runBlocking(Dispatchers.Main) { Toaster.show(errorInfo) }
            }.collect { result ->
                result.data?.let { contact ->
                    contact.company?.takeIf { it.isNotEmpty() }?.let {
                        binding.llCompany.visibility = View.VISIBLE
                        binding.dividerCompany.visibility = View.VISIBLE
                        binding.tvCompany.text = it
                    }
                    contact.qq?.takeIf { it.isNotEmpty() }?.let { qq ->
                        binding.llQq.visibility = View.VISIBLE
                        binding.dividerQq.visibility = View.VISIBLE
                        binding.tvQq.text = qq
                        // The QQ row's button is relabelled and sends the value shown in tvQq to
                        // joinQqGroup.
                        binding.btnCopyQq.text = "加群"
                        binding.btnCopyQq.setOnClickListener { joinQqGroup(qq) }
                    }
                    contact.wechat?.takeIf { it.isNotEmpty() }?.let { wx ->
                        binding.llWechat.visibility = View.VISIBLE
                        binding.dividerWechat.visibility = View.VISIBLE
                        binding.tvWechat.text = wx
                        binding.btnCopyWechat.setOnClickListener { copyToClipboard("微信", wx) }
                    }
                    contact.tel?.takeIf { it.isNotEmpty() }?.let {
                        binding.llPhone.visibility = View.VISIBLE
                        binding.dividerPhone.visibility = View.VISIBLE
                        binding.tvPhone.text = it
                    }
                    contact.beian?.takeIf { it.isNotEmpty() }?.let {
                        binding.llBeian.visibility = View.VISIBLE
                        binding.tvBeian.text = it
                    }
                    // Runs after every field of the current result has been applied, so the choice
                    // of divider reflects all rows made visible so far.
                    hideEmptyContactRows()
                }
            }
        }
    }

    // Hides the divider of the first visible row in this order.
    private fun hideEmptyContactRows() {
        // The beian row is paired with null, so if it is visible the loop stops without hiding
        // anything. For example, if only the phone and QQ rows are visible, the phone divider is
        // hidden and the QQ divider stays.
        val contactRows = listOf(
            binding.llBeian to null,
            binding.llPhone to binding.dividerPhone,
            binding.llWechat to binding.dividerWechat,
            binding.llQq to binding.dividerQq,
            binding.llCompany to binding.dividerCompany,
        )
        for ((row, divider) in contactRows) {
            if (row.visibility == View.VISIBLE) {
                // The safe call is needed because the beian entry has no divider.
                divider?.visibility = View.GONE
                break
            }
        }
    }

    private fun copyToClipboard(label: String, text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is passed through as given, and the toast is shown after the clip is set.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toaster.show("已复制")
    }

    private fun joinQqGroup(qq: String) {
        try {
            // Builds a VIEW intent on the mqqapi scheme, with the value as uin and
            // card_type=group.
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=$qq&card_type=group&source=qrcode"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (_: Exception) {
            // If no app handles the link, startActivity throws and we land here. The user then
            // sees copyToClipboard's toast followed by this one.
            copyToClipboard("QQ群", qq)
            Toaster.show("QQ未安装，群号已复制")
        }
    }
}
