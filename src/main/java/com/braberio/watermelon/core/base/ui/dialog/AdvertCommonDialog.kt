/*
 * Full-screen XPopup that shows a pay-entrance image and routes a button tap to one of two pay
 * flows chosen by payKind. onCreate wires the close button, loads payEntrance.url into the image
 * view with Coil, and debounces the pay button; onPayClick dismisses the popup first and starts
 * the chosen flow only after dismissal completes.
 */
package com.braberio.watermelon.core.base.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.lxj.xpopup.impl.FullScreenPopupView
import com.braberio.watermelon.core.res.R
import app.router.openPayEntrance as openPayEntranceRoute

/**
 * Full-screen popup that shows the image at payEntrance.url.
 */
class AdvertCommonDialog protected constructor(context: Context, payEntrance: PayEntranceAppBean) : FullScreenPopupView(context) {
    companion object

    private val payEntrance: PayEntranceAppBean = payEntrance

    override fun onCreate() {
        val dialog = this
        findViewById<ImageView>(R.id.image_close).setOnClickListener { view ->
            dialog.onCloseClick(view)
        }
        val imageModel = findViewById<ImageView>(R.id.dialog_advert_common_iv)
        val loadUrl = payEntrance.url
        val imageLoader = coil.Coil.imageLoader(imageModel.getContext())
        // The request is enqueued, so the image loads asynchronously and appears in its target
        // view when ready.
        imageLoader.enqueue(coil.request.ImageRequest.Builder(imageModel.getContext()).data(loadUrl).target(imageModel).build())
        // Global debouncing ignores further taps for 500 ms, so a quick double tap starts only one
        // pay flow.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.dialog_advert_common_click_tv), 500L) { view ->
            dialog.onPayClick(view)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_advert_common
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onPayClick(view: View) {
        val type = this.payEntrance.payKind
        // payKind 1 opens the pay route, 2 and 3 show the web bottom dialog, and any other value
        // does nothing, leaving the popup open.
        if (type == 1) {
            dismissWith {
                openPayEntrance()
            }
        } else if (type == 2 || type == 3) {
            dismissWith {
                showPayWebDialog()
            }
        }
    }

    private fun openPayEntrance() {
        openPayEntranceRoute(payEntrance)
    }

    private fun showPayWebDialog() {
        // All three callbacks are empty, so the popup does nothing with what the web dialog
        // reports.
        MainServiceProvider.showPayWebBottomDialog(
            this.getContext(),
            this.payEntrance,
            {},
            {},
            { info -> }
        )
    }
}
