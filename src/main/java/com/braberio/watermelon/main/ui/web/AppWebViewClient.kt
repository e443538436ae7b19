/*
 * Handles page-load callbacks and navigation for a Tencent SDK WebView. Main-frame network and
 * HTTP errors are logged and shown in a dialog, and certificate errors cancel the load. Any
 * non-http(s) navigation is kept out of the WebView: schemes in externalAppSchemes go to the
 * system as an ACTION_VIEW intent, and all others are only logged. The dialog and intent paths
 * share the optional context and do nothing when it is null.
 */
package com.braberio.watermelon.main.ui.web

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class AppWebViewClient(private val context: Context?) : WebViewClient() {

    /**
     * Matched exactly and case-sensitively against the URL scheme. A hit launches the external app
     * instead of loading the URL.
     */
    private val externalAppSchemes = setOf(
        "mqqopensdkapi", "weixin", "wechat", "alipay", "alipays", "platformapi",
    )

    /**
     * These schemes are swallowed without launching anything. The effect is the same as the
     * generic non-web branch; only the log line differs.
     */
    private val silentBlockSchemes = setOf(
        "snssdk1128", "snssdk1233", "kwai", "bilibili",
    )

    /**
     * Shows nothing unless the context is an Activity that is not finishing. The dialog is built
     * on the UI thread through runOnUiThread.
     */
    private fun showErrorDialog(message: String) {
        val ctx = context ?: return
        if (ctx is Activity && !ctx.isFinishing) {
            ctx.runOnUiThread { showMessageDialog(ctx, message) }
        }
    }

    private fun showMessageDialog(ctx: Context, message: String) {
        AlertDialog.Builder(ctx)
            .setTitle("WebView 信息")
            .setMessage(message)
            .setPositiveButton("确定", null)
            .show()
    }

    private fun openExternalApp(url: String) {
        if (context == null) return

        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }

            // If no app handles the scheme, startActivity throws and the failure is only logged,
            // so the caller still reports the URL as handled.
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e("WebViewClient2", "唤起外部App失败: $url, ${e.message}")
        }
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.i("WebViewClient2", "页面加载完成: $url")
    }


    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        // 只弹主页面错误，忽略其他请求（比如图片、广告）
        if (request?.isForMainFrame != true) return

        // A null URI or scheme becomes an empty string, which then falls into the ignore branch
        // below.
        val scheme = request.url?.scheme ?: ""

        // 只拦截网页 scheme，其它系统错误不弹
        if (scheme != "http" && scheme != "https") {
            Log.i("WebViewClient2", "忽略非 http scheme 错误: ${request.url}")
            return
        }

        val errorMsg = """
        页面加载错误
        errorCode: ${error?.errorCode}
        描述: ${error?.description}
        url: ${request.url}
    """.trimIndent()

        Log.e("WebViewClient2", errorMsg)
        showErrorDialog(errorMsg)
    }


    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        // 只处理主页面
        if (request?.isForMainFrame != true) return

        val errorMsg = """
        HTTP错误
        statusCode: ${errorResponse?.statusCode}
        url: ${request.url}
    """.trimIndent()

        Log.e("WebViewClient2", errorMsg)
        showErrorDialog(errorMsg)
    }


    /**
     * Logs the error kind and URL, then cancels instead of proceeding, so the page stops loading
     * and no dialog is shown.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // 证书错误时取消加载
        Log.e(
            "WebViewClient2",
            "SSL证书错误\n" +
                    "类型: ${error?.primaryError}\n" +
                    "url: ${error?.url}"
        )
        handler?.cancel()
    }


    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val webUrl = request.url.toString()
        val scheme = request.url.scheme ?: ""

        Log.d("toWebPage", "webUrl跳转地址: $webUrl")
        if (scheme != "http" && scheme != "https") {
            if (scheme in externalAppSchemes) {
                Log.i("WebViewClient2", "唤起外部App: $webUrl")
                openExternalApp(webUrl)
                return true
            }

            if (scheme in silentBlockSchemes) {
                Log.i("WebViewClient2", "静默拦截 scheme: $webUrl")
                return true   // ✅ 直接拦截，不弹错误
            }

            Log.i("WebViewClient2", "拦截非 http scheme: $webUrl")
            return true
        }

        // Only http and https reach the default behaviour, which lets the WebView load them
        // itself.
        return super.shouldOverrideUrlLoading(view, request)
    }

}
