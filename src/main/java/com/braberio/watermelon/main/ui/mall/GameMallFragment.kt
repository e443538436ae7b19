/*
 * Hosts the store web page in an AgentWeb view and exposes a JavaScript bridge to it. onViewReady
 * builds the view, loads the page and registers the bridge. The pause, resume and destroy
 * callbacks pass on to AgentWeb's web lifecycle, and onResume also installs a back handler that
 * walks the web history first. The bridge gives out the token, phone and user id only while the
 * loaded page matches the store URL by scheme and host.
 */
package com.braberio.watermelon.main.ui.mall

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.braberio.watermelon.core.base.ui.fragment.BaseBindingFragment
import com.braberio.watermelon.main.databinding.FragmentMallBinding
import com.just.agentweb.AgentWeb
import app.storage.TokenStore
import app.storage.UserManager
import app.bar.SystemBarUtils
import navigation.CustomerServiceNavigator
import app.password.JavascriptBridge
import app.password.WebViewInterfaceListener
import com.orhanobut.logger.Logger
import org.json.JSONObject
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class GameMallFragment : BaseBindingFragment<FragmentMallBinding>() {

    private val gameStoreUrl = "https://h5.mall.example/gameStore/index.html"

    private lateinit var agentWeb: AgentWeb

    /**
     * Only scheme and host are compared, case-insensitively, and the path is ignored. WebView.url
     * is read directly on the main thread. On other threads the read is posted as a task and
     * awaited for up to two seconds, and a timeout or failure yields false.
     */
    private fun isGameStorePage(): Boolean {
        if (!::agentWeb.isInitialized) return false
        val webView = agentWeb.webCreator?.webView ?: return false
        val url = if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.url
        } else {
            val task = FutureTask { webView.url }
            webView.post(task)
            runCatching { task.get(2, TimeUnit.SECONDS) }.getOrNull()
        } ?: return false
        val current = Uri.parse(url)
        val expected = Uri.parse(gameStoreUrl)
        return current.scheme.equals(expected.scheme, ignoreCase = true) &&
            current.host.equals(expected.host, ignoreCase = true)
    }

    private val jsBridge = object : WebViewInterfaceListener() {
        override fun setInfo(info: String?) {
            val jsonObject = JSONObject(info)
            val cmd = jsonObject.getString("cmd") ?: ""
            // Only cmd "web" together with event "coin_good" acts, by opening the coin goods page.
            if (cmd == "web") {
                val event = jsonObject.getString("event")
                if (event == "coin_good") {
                    CustomerServiceNavigator.openUrl("https://h5.mall.example/appH5/index.html#/coinGoods")

                }
            }
        }

        override fun getUserData(data: String): String {
            // Unknown keys give an empty string. statusBarHeight is answered on any page, while
            // the three user keys are empty off the store host.
            return when (data) {
                "token" -> if (isGameStorePage()) TokenStore.getTokenInfo() ?: "" else ""
                "phone" -> if (isGameStorePage()) UserManager.getUserInfo()?.phone ?: "" else ""
                "userid" -> if (isGameStorePage()) UserManager.getUserInfo()?.userId ?: "" else ""
                "statusBarHeight" -> SystemBarUtils.getStatusBarHeight(requireActivity()).toString()
                else -> ""
            }
        }

        override fun isTurnOnAntiAddiction(data: String): String {
            // Both branches return "0", so any input gets "0".
            return when (data) {
                "open" -> "0"
                else -> "0"
            }
        }

        override fun tellAndroidBuryData(code: Int, tellAndroidBuryData: String?, productData: String?) {
            Logger.d("tellAndroidBuryData")
        }

        override fun payResult(code: Int) {

        }

        override fun isPayOrderResult(result: String?) {
            runCatching {
                val jsonObject = JSONObject(result)
                val priceList = jsonObject.getJSONArray("price_list")
                val firstObject = priceList.get(0) as JSONObject
                firstObject.getDouble("price")
            }
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The -1 values are MATCH_PARENT, so the web view fills the container.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.webViewContainer,
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator(-1, 3)
            .createAgentWeb()
            .ready()
            .go(gameStoreUrl)


        // The local wrapper shadows the listener field and is exposed to page scripts under the
        // name "android".
        val jsBridge = JavascriptBridge(jsBridge)
        agentWeb.jsInterfaceHolder.addJavaObject("android", jsBridge)
        agentWeb.webCreator?.webView?.also {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        agentWeb.agentWebSettings?.webSettings?.also {
            // The web view honours the page's viewport meta tag instead of the default layout
            // width.
            it.useWideViewPort = true
        }
    }

    override fun onDestroyView() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
        // The handler is tied to the view lifecycle. It goes back in the web history when possible
        // and returns whether it could.
        addOnBackPressed(viewLifecycleOwner) {
            val can = agentWeb.webCreator.webView.canGoBack()
            if (can) {
                agentWeb.back()
            }
            can
        }
    }
}
