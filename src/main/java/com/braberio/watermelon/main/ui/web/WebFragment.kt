/*
 * Hosts an H5 page in a Tencent X5 WebView and gives it a JavaScript bridge named "android",
 * through which the page reads user and token data, starts payments, reports missions and asks to
 * navigate. Payment callbacks from the page and native Alipay results both feed order numbers to
 * viewModel.rotationQueryOrderState. The order LiveData observed in onSetupView then shows the
 * result and notifies WebListener. Bridge calls that expose credentials or load pay URLs first run
 * isTrustedPage, which compares the current page host with the host of the "key" argument.
 * onSetupView must create the WebView before any bridge call can use it, and onDestroyView
 * destroys it and sets it to null.
 */
package com.braberio.watermelon.main.ui.web

import app.storage.TokenStore
import app.storage.UserManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import com.braberio.watermelon.core.model.login.LoginResponse
import com.braberio.watermelon.core.model.login.UserInfo
import com.braberio.watermelon.core.res.databinding.FragmentWebBinding
import com.braberio.watermelon.main.PayResultParser
import com.google.gson.Gson
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import app.device.DeviceIdManager
import event.MissionEvent
import app.router.H5Config
import app.router.openWebPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.orhanobut.logger.Logger
import org.json.JSONObject
import com.hjq.toast.Toaster
import app.bar.SystemBarUtils
import app.password.JavascriptBridge
import app.password.WebViewInterfaceListener
import java.util.HashMap

class WebFragment : HiltWebFragment<FragmentWebBinding>() {

    private var webView: WebView? = null
    /**
     * Holds the pending callback from onShowFileChooser until handleFileChooserResult answers it
     * once and clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    private val viewModel: WebViewModel by viewModels()

    /**
     * Order numbers already handed to polling; it is never cleared, so a repeated order_no from
     * the page is ignored for the life of the fragment.
     */
    private val orderNos = ArrayList<String>()

    interface WebListener {
        fun onPaySuccess()
        fun onBack()
        fun onInfoChanged(info: String)
    }

    private var listener: WebListener? = null

    fun setListener(dialogListener: WebListener) {
        listener = dialogListener
    }

    /**
     * Receives the page's calls through JavascriptBridge; any work that touches views or toasts is
     * moved onto Dispatchers.Main via lifecycleScope.
     */
    private val jsBridge: WebViewInterfaceListener = object : WebViewInterfaceListener() {
        // Expects JSON such as {"order_no":"A1"}: the first "A1" starts polling, a second "A1" or
        // an empty order_no does nothing, and malformed JSON or a missing key is swallowed by the
        // catch.
        override fun isPayOrderResult(result: String?) {
            try {
                val tellAndroidAliPayInfoObject = JSONObject(result)
                val orderNo = tellAndroidAliPayInfoObject.getString("order_no")
                if (orderNo.isNotEmpty()) {
                    if (!orderNos.contains(orderNo)) {
                        orderNos.add(orderNo)
                        viewModel.rotationQueryOrderState(tellAndroidAliPayInfoObject)
                    }
                }
            } catch (t: Throwable) {
                // 订单信息解析失败时忽略
            }
        }

        override fun startShowAdvert(advertId: String?) {
        }

        // Dispatches on the "cmd" key; a missing "cmd" or other JSON error is caught by
        // runCatching and then rethrown to the caller by onFailure.
        override fun setInfo(info: String?) {
            runCatching {
                val infoObject = JSONObject(info)
                val cmd = infoObject.getString("cmd") ?: ""
                when(cmd) {
                    "web" -> {
                        if (infoObject.getString("event") == "coin_good") {
                            openWebPage("/appH5/index.html#/coinGoods")
                        }
                    }

                    "mission" -> {
                        // Kinds 1 and 3 post a MissionEvent and close the activity, 4 opens the
                        // shop card page and closes it, 5 launches an empty coroutine, and any
                        // other kind is ignored.
                        val missionKind = infoObject.getInt("mission_kind")
                        if (missionKind == 1 || missionKind == 3) {
                            EventBus.getDefault().post(MissionEvent().apply {
                                kind = missionKind
                            })
                            activity?.finish()
                        } else if (missionKind == 4) {
                            openWebPage("/h5Android/index.html#/shopCard")
                            activity?.finish()
                        } else if (missionKind == 5) {
                            // 该类型暂无处理
                            lifecycleScope.launch {
                            }
                        }
                    }

                    "alipay_native_state" -> {
                        // "event" must be a nested JSON object; if it is missing or of another
                        // type, the user gets a failure toast instead of a payment.
                        runCatching { infoObject.getJSONObject("event") }
                            .onSuccess { eventJSONObject ->
                                launchAliPay(eventJSONObject)  //支付宝回调处理
                            }
                            .onFailure {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    Toaster.show("支付失败，请稍后再试")
                                }
                            }
                    }
                    // 其他情况
                    else -> lifecycleScope.launch(Dispatchers.Main) {
                        // Unrecognised commands pass the raw info string to the host, or "" when
                        // it is null.
                        listener?.onInfoChanged(info.orEmpty())
                    }
                }
            }.onFailure {
                throw it
            }
        }

        override fun tellAndroidBuryData(tellAndroidBuryDataType: Int, tellAndroidBuryData: String?, productData: String?) {
            Logger.i("tellAndroidBuryData")
        }

        override fun refreshUserInfo() {
            viewModel.refreshUserInfo()
        }

        // Runs only on a trusted page with the com.tencent.mm package installed, and loads payInfo
        // with the token appended and a Referer of H5Config.rechargeUrl. The "&" join assumes
        // payInfo already has a query, so "p?a=1" becomes "p?a=1&token=T"; the log line masks the
        // token.
        override fun weiXinPay(payInfo: String?) {
            if (!isTrustedPage()) return
            try {
                Logger.d("weiXinPay  weiXinPay:$payInfo")
                val isInstalled = AppUtils.isAppInstalled("com.tencent.mm")
                if (isInstalled) {
                    val additionalHeaders: HashMap<String, String> = HashMap()
                    additionalHeaders["Referer"] = H5Config.rechargeUrl
                    val newUrl: String =
                        payInfo + "&token=" + TokenStore.getTokenInfo()
                    Logger.d("weiXinPay  newUrl:$payInfo&token=***")
                    // 在主线程中加载URL
                    lifecycleScope.launch(Dispatchers.Main) {
                        webView?.loadUrl(newUrl, additionalHeaders)
                    }
                } else {
                    Toaster.show("请先安装微信")
                }
            } catch (t: Throwable) {
                throw t
            }
        }

        // Always answers "0", whatever data the page sends.
        override fun isTurnOnAntiAddiction(data: String): String = "0"

        override fun setNavBarStyle(status: Int) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Status 0 shows the status bar and any other value hides it; activity!! throws if
                // the fragment is detached.
                SystemBarUtils.setStatusBarVisible(activity!!, status == 0)
            }
        }

        override fun back() {
            lifecycleScope.launch(Dispatchers.Main) {
                Log.w("WebFragment", "H5调用back(), from=${arguments?.getInt("from")}")
                // Bundle.getInt returns 0 when "from" was never put, so only newInstance(url, 1)
                // routes back to the listener; everything else finishes the activity.
                if (arguments?.getInt("from") == 1) {
                    listener?.onBack()
                } else {
                    activity?.finish()
                }
            }
        }

        override fun getUserData(data: String): String {
            // The four credential keys return "" unless the current page is trusted; other keys
            // are answered on any page.
            if (data in listOf("AtSyncUserInfo", "userid", "token", "phone") && !isTrustedPage()) return ""
            when(data) {
                "AtSyncUserInfo" -> {
                    try {
                        // A missing token, refresh token or expiry makes !! throw, which the catch
                        // below turns into "{}".
                        val tokenInfo: String = TokenStore.getTokenInfo()!!
                        val refreshToken: String = TokenStore.getRefreshTokenInfo()!!
                        val expiresIn: Long = TokenStore.getTokenExpiresIn()!!
                        val oaid: String = DeviceIdManager.getInstance().getOaid()
                        val userInfo: UserInfo? = UserManager.getUserInfo()

                        // 组装 Bean
                        val response = LoginResponse(tokenInfo, refreshToken, expiresIn, userInfo, oaid)
                        // Gson 转 JSON
                        val sendJson: String = Gson().toJson(response)
                        Log.i("AtSyncUserInfo", "发送给H5：JSON, length=${sendJson.length}")

                        return sendJson
                    } catch (e: Exception) {
                        Log.e("AtSyncUserInfo", "发送给H5：JSON 出错: ${e.message}", e)
                        return "{}"
                    }
                }
                "userid" -> {
                    return UserManager.getUserInfo()?.userId ?: ""
                }
                "token" -> return TokenStore.getTokenInfo() ?: ""
                "phone" -> return UserManager.getUserInfo()?.phone ?: ""
                "ad_position" -> {
                    return "100001"
                }
                "statusBarHeight" ->{
                    // Returns the height as a decimal string because the bridge only passes
                    // strings.
                    return SystemBarUtils.getStatusBarHeight(requireActivity()).toString()
                }
            }
            // Unknown keys fall through to an empty string.
            return ""
        }
    }

    /**
     * The bridge may call this off the main thread, so the URL is read on Main; Main.immediate
     * runs inline when already there. A missing key, a key with no host, or a page with no URL yet
     * returns false; otherwise only an exact host match returns true.
     */
    private fun isTrustedPage(): Boolean {
        val expected = Uri.parse(arguments?.getString("key") ?: "").host ?: return false
        val current = runBlocking(Dispatchers.Main.immediate) { webView?.url } ?: return false
        return Uri.parse(current).host == expected
    }

    /**
     * queryPay reports errors through the lambda, shown as toasts on Main; each non-null item from
     * its flow starts one Alipay payment.
     */
    private fun launchAliPay(paramsInfo: JSONObject) {
        lifecycleScope.launch {
            viewModel.queryPay(paramsInfo) { errorInfo ->
                runBlocking(Dispatchers.Main) {
                    Toaster.show(errorInfo)
                }
            }.filterNotNull().collect {
                doAliPay(it.url, it.orderNumber)
            }
        }
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on Dispatchers.IO. Only resultStatus
     * "9000" starts order polling, seeded with isPaySuccess false; the observer in onSetupView
     * shows the final outcome, and any other status toasts a failure at once.
     */
    private fun doAliPay(orderInfo: String, orderNumber: String) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(orderInfo, true)}
            Log.w("WebFragment", "支付宝返回, result=$result")
            val payResult = PayResultParser(result)
            val resultStatus = payResult.resultStatus()
            Log.w("WebFragment", "支付宝 resultStatus=$resultStatus")
            if(TextUtils.equals(resultStatus, "9000")){
                val orderObject = JSONObject().apply {
                    put("order_no", orderNumber)
                    put("isPaySuccess", false)
                }
                viewModel.rotationQueryOrderState(orderObject)
            } else {
                Toaster.show("支付失败")
            }
        }
    }

    /**
     * Builds the WebView in code, fills webContainer with it, configures it, wires the bridge and
     * clients, loads the page and installs back handling.
     */
    private fun setupWebView(url: String) {
        webView = WebView(requireContext())
        webView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        webView?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.webContainer.addView(webView)


        // 配置 WebView 设置
        webView?.settings?.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            databaseEnabled = true
            allowFileAccess = true
        }

        // 设置 JavaScript 接口
        webView?.addJavascriptInterface(JavascriptBridge(jsBridge), "android")

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri?>?>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true tells the WebView that filePathCallback will be answered later
                // from onActivityResult.
                this@WebFragment.filePathCallback = filePathCallback
                openImageChooser()
                return true
            }
        }

        webView?.webViewClient = AppWebViewClient(context)

        // A non-empty "params" argument makes the first load a POST whose body is its bytes;
        // otherwise the URL is loaded with GET.
        val params = arguments?.getString("params") ?: ""

        // 加载 URL
        if (params.isEmpty()) {
            webView?.loadUrl(url)
        } else {
            webView?.postUrl(url, params.toByteArray())
        }


        // back
        addBackPressedCallback(viewLifecycleOwner) {
            // Back steps through the page history first and closes the activity only when there is
            // none; returning true marks the press as handled.
            if (webView != null && webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                activity?.finish()
            }
            true
        }

    }

    /**
     * Collects every URI from clipData, for example two picked images give two entries, then
     * appends dataString when present. A cancel or a null intent sends an empty array, so the
     * pending request is still answered.
     */
    private fun handleFileChooserResult(resultCode: Int, data: Intent?) {
        var results = arrayOf<Uri?>()
        if (resultCode == Activity.RESULT_OK && data != null) {
            val dataString = data.dataString
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0..<clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    results = arrayOf<Uri?>(
                        *results,
                        item.uri
                    )
                }
            }
            if (dataString != null) results =
                arrayOf<Uri?>(*results, Uri.parse(dataString))
        }
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    private fun openImageChooser() {
        val intentImagePick = Intent(Intent.ACTION_GET_CONTENT)
            .apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setType("image/*")
        }
        // Request code 10000 is the one onActivityResult matches to route the result back to the
        // WebView.
        val intent = Intent.createChooser(intentImagePick, "Image Chooser")
            startActivityForResult(intent,10000)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)// 10000 上传文件
        if (requestCode == 10000) {
            handleFileChooserResult(resultCode, data)
        }
    }

    override fun onPause() {
        // Pauses and resumes the WebView along with the fragment.
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        webView?.onResume()
        super.onResume()
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        // 获取传递的参数
        var url = arguments?.getString("key") ?: ""
        setupWebView(url)
        // Each value is a JSON object whose "isPaySuccess" picks the outcome; a missing key throws
        // JSONException, which is rethrown.
        viewModel.getOrderLiveData().observe(viewLifecycleOwner) {
            try {
                val isPaySuccess = it.getBoolean("isPaySuccess")
                if (isPaySuccess) {
                    Toaster.show("支付成功")
                    // After a successful payment the user info is refreshed before the host is
                    // told.
                    viewModel.refreshUserInfo()
                    listener?.onPaySuccess()
                } else {
                    Toaster.show("支付失败")
                }
            } catch (t: Throwable) {
                throw t
            }
        }
    }


    /**
     * The view is removed from the container before it is destroyed, and the field is set to null
     * so that later bridge calls find no WebView and isTrustedPage returns false.
     */
    override fun onDestroyView() {
        if (webView != null) {
            binding.webContainer.removeView(webView)
            webView?.stopLoading()
            webView?.settings?.javaScriptEnabled = false
            webView?.clearHistory()
            webView?.removeAllViews()
            webView?.destroy()
            webView = null
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * "from" decides whether the page's back() call goes to WebListener (value 1) or finishes
         * the activity.
         */
        fun newInstance(url: String, from: Int): WebFragment {
            val fragment = WebFragment()
            val args = Bundle().apply {
                putString("key", url)
                putInt("from", from)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Storing "params" makes setupWebView POST them to the URL. No "from" is set, so back()
         * from the page finishes the activity.
         */
        fun newAdInstance(url: String, params: String, adPosition: String): WebFragment {
            val fragment = WebFragment()
            val args = Bundle().apply {
                putString("key", url)
                putString("params", params)
                putString("ad_position", adPosition)
            }
            fragment.arguments = args
            return fragment
        }
    }


}
