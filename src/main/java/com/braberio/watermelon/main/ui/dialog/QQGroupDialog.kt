/*
 * Shows a centered popup with a QQ group's number, its QR code image and buttons to join the group
 * or close. onCreate() wires the join button to an Intent built from qqGroupConfig.qqGroupKey,
 * shows a toast when launching fails, fills in the number text and loads the QR image with Coil.
 * The popup width is fixed at 275 dp.
 */
package com.braberio.watermelon.main.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.braberio.watermelon.core.model.config.QQGroupConfig
import com.lxj.xpopup.core.CenterPopupView
import app.bar.DpUtils
import app.res.StringRes
import com.hjq.toast.Toaster

@SuppressLint("ViewConstructor")
class QQGroupDialog protected constructor(
    context: Context,
    private val qqGroupConfig: QQGroupConfig
) : CenterPopupView(context) {
    companion object {

    }
    /**
     * Appends the key to the end of a fixed URI and starts it; any exception from startActivity,
     * such as no app handling the URI, is caught and reported as false instead of propagating.
     */
    private fun openQqGroupChat(key: String): Boolean {
        val intent = Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"));
        return try {
            context.startActivity(intent);
            true;
        } catch (e: Exception) {
            e.printStackTrace();
            false;
        }
    }

    override fun onCreate() {
        findViewById<View>(com.braberio.watermelon.main.IdRes.btn_add_qq_group).setOnClickListener {
            // Only a false result shows the add_qq_group_failed toast; success shows nothing.
            val ok = openQqGroupChat(qqGroupConfig.qqGroupKey)
            if (!ok) {
                Toaster.show(StringRes.add_qq_group_failed);
            }
        }
        findViewById<View>(com.braberio.watermelon.main.IdRes.iv_close_dialog).setOnClickListener {
            dismiss()
        }
        val tvQqGroupNumber = findViewById<TextView>(com.braberio.watermelon.main.IdRes.tv_qq_group_number);
        // The group number is formatted into the qq_group_number string resource.
        tvQqGroupNumber.text = tvQqGroupNumber.context.getString(StringRes.qq_group_number, qqGroupConfig.qqGroupNumber);

        val ivQrCode = findViewById<ImageView>(com.braberio.watermelon.main.IdRes.iv_qr_code);
        val qqGroupQRCode = qqGroupConfig.qqGroupQRCode;
        // The request is enqueued asynchronously with ivQrCode as target, so the image appears
        // only after loading completes; qqGroupQRCode is passed as data without checks.
        Coil.imageLoader(ivQrCode.context).enqueue(ImageRequest.Builder(ivQrCode.context)
                .data(qqGroupQRCode).target(ivQrCode).build());

    }

    override fun getImplLayoutId(): Int = com.braberio.watermelon.main.LayoutRes.dialog_qq_group

    override fun getPopupWidth(): Int {
        // 275 dp converted to pixels at the context's density.
        return DpUtils.dpToPx(context, 275)
    }
}
