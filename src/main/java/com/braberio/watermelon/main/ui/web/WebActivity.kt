/*
 * Hosts a WebFragment in a route-addressable Activity whose options arrive as ARouter extras.
 * initView injects those extras, may close the server room, and sets up the toolbar. On a fresh
 * start it picks the page URL: an explicit web_url wins, otherwise a URL is built from the
 * pay-entrance bean. The bean's position also becomes the fragment's netUnit.
 */
package com.braberio.watermelon.main.ui.web

import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.provider.IServerRoomServiceProvider
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.main.R
import com.braberio.watermelon.main.databinding.ActivityWebBinding
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import app.bar.SystemBarUtils

@Route(path = "/main/activity/web")
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ActivityWebBinding>() {

    /**
     * ARouter fills these fields from intent extras with the same key names. Each field keeps its
     * default until inject runs, and also when its key is absent.
     */
    @Autowired(name = "pay_entrance_app_data")
    @JvmField
    var payEntranceAppData: PayEntranceAppBean? = null

    @Autowired(name = "show_toolbar")
    @JvmField
    var showToolbar: Boolean = false

    @Autowired(name = "web_url")
    @JvmField
    var webUrl: String = ""

    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    @Autowired(name = "params")
    @JvmField
    var params: String = ""

    @Autowired(name = "web_from")
    @JvmField
    var webFrom: Int = -1


    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.setLightStatusBar(this, true)
        // 必须写
        ARouter.getInstance().inject(this)
        // webFrom defaults to -1, so the room is closed only when a caller passes web_from = 1.
        if (webFrom == 1) {
            IServerRoomServiceProvider.close()
        }
        binding.toolbarBack.setOnClickListener { closeActivity(this, it) }
        binding.toolbarTitle.text = title
        if (showToolbar) {
            binding.toolbar.visibility = View.VISIBLE
            SystemBarUtils.applyTopOffset(this, binding.toolbar)
        } else {
            binding.toolbar.visibility = View.GONE
        }
        //加载Fragment
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the existing fragment, so replacing only
            // on a fresh start avoids a second copy. With neither web_url nor pay data, the
            // fragment gets an empty URL and an empty netUnit.
            var webUrl = ""
            var netUnit = ""
            if (this.webUrl.isNotEmpty()) {
                webUrl = this.webUrl
            } else if (payEntranceAppData != null) {
                webUrl = buildPayUrl(payEntranceAppData!!)
                netUnit = "${payEntranceAppData!!.position}"
            }
            val fragment = WebFragment.newAdInstance(webUrl, params, netUnit)
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.fragment_container_view, fragment)
            }
        }
    }

    /**
     * Appends a query string to payUrl, inserting the values as given. For example, payUrl
     * …/gameStore/index.html#/detail with channelIds 7 and position 3 gives
     * …#/detail?game_id=7&position=3.
     */
    private fun buildPayUrl(payEntranceAppData: PayEntranceAppBean): String {

        val sb = StringBuilder()
        sb.append(payEntranceAppData.payUrl)

        if (payEntranceAppData.payUrl.contains("gameStore/index.html#/detail")) {
            // 游戏商店
            sb.append("?")
            sb.append("game_id")
            sb.append("=")
            sb.append(payEntranceAppData.channelIds)
            sb.append("&")
            sb.append("position")
            sb.append("=")
            sb.append(payEntranceAppData.position)
        } else if (payEntranceAppData.payUrl.contains("")) {
            // 广告
            sb.append("?")
            // Any other payUrl gets adId from id plus position. For example, id 42 and position 3
            // yield payUrl?adId=42&position=3.
            sb.append("adId")
            sb.append("=")
            sb.append(payEntranceAppData.id)
            sb.append("&")
            sb.append("position")
            sb.append("=")
            sb.append(payEntranceAppData.position)
        }

        return sb.toString()
    }

    /**
     * The clicked view is not used; tapping the toolbar back button just finishes the activity.
     */
    private fun closeActivity(activity: WebActivity, it: View?) {
        activity.finish()
    }
}
