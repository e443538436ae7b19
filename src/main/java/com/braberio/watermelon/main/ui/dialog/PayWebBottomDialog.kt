/*
 * Shows a bottom popup that hosts a WebFragment loading a payment URL built from a
 * PayEntranceAppBean plus user and device details. create() packs the URL, a 540 dp height and the
 * bean into a Bundle, then builds and shows a popup that the user cannot dismiss directly.
 * onCreate() puts the fragment into the activity's fragment container and routes its back,
 * info-changed and pay-success callbacks to the optional AbstractController before dismissing.
 * onDismiss() removes the fragment again, and both hooks cast the context, so it must be a
 * FragmentActivity.
 */
package com.braberio.watermelon.main.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.main.ui.web.WebFragment
import com.lxj.xpopup.core.BottomPopupView
import app.device.DeviceIdManager
import me.jessyan.autosize.utils.AutoSizeUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import app.res.IdRes
import app.res.LayoutRes
import app.router.AbstractController
import app.storage.UserManager

class PayWebBottomDialog(
    context: Context,
    private val args: Bundle,
    private val listener: AbstractController?
) : BottomPopupView(context) {

    /**
     * Assigned in onCreate and removed in onDismiss; onDismiss depends on onCreate having run
     * first, or the lateinit access throws.
     */
    private lateinit var webFragment: WebFragment

    companion object {



        fun create(
            context: Context,
            payEntranceAppBean: PayEntranceAppBean,
            listener: AbstractController? = null,
            head: Int = 0,
        ): PayWebBottomDialog {
            // userInfo must be non-null here, otherwise the !! throws before any popup is built.
            val userInfo = UserManager.userInfo!!
            val userId = userInfo.userId
            val deviceID = DeviceIdManager.getInstance().deviceId;
            val payUrl = payEntranceAppBean.payUrl
            val activeId = payEntranceAppBean.activeId
            val payName = payEntranceAppBean.payName
            val position = payEntranceAppBean.position
            val id = payEntranceAppBean.id
            val args = Bundle().apply {
                // Parameters are joined with '&' straight onto payUrl and inserted without URL
                // encoding, e.g. head=0 when the default head is used.
                putString("extra_url", "$payUrl&userid=$userId&user_type=&id=${activeId}&head=$head&title=$payName&channel_id=$deviceID&position=$position&adId=$id")
                // Read back by getMaxHeight as a dp value and converted to pixels there.
                putFloat("dialog_height", 540f)
                putParcelable("PAY_ENTRANCE_APP_DATA",payEntranceAppBean)
            }
            // Outside taps, dragging and back press are all disabled, so the popup closes only
            // through the dismiss() calls in the web callbacks; the shown popup is cast back to
            // this type for the caller.
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(
                    PayWebBottomDialog(
                        context = context,
                        args,
                        listener = listener,
                    )
                )
                .show() as PayWebBottomDialog
        }
    }

    override fun onDismiss() {
        val fragmentManger = (context as FragmentActivity).supportFragmentManager
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        fragmentManger.beginTransaction().remove(webFragment).commitAllowingStateLoss()
    }

    override fun onCreate() {
        val extraUrl = args.getString("extra_url") ?: ""

        webFragment = WebFragment.newInstance(extraUrl, 1);
        // Each callback notifies the listener first and then dismisses, which in turn runs
        // onDismiss and removes the fragment.
        webFragment.setListener(object : WebFragment.WebListener {
            override fun onBack() {
                listener?.start()
                dismiss()
            }

            override fun onInfoChanged(info: String) {
                listener?.loadUrl(info)
                dismiss()
            }

            override fun onPaySuccess() {
                listener?.reset()
                dismiss()
            }
        });
        val fragmentManger = (context as FragmentActivity).supportFragmentManager
        fragmentManger.beginTransaction().run {
            // The container id is looked up in the activity's view hierarchy, which must contain
            // it once the popup is attached.
            replace(IdRes.fragment_container, webFragment)
            setReorderingAllowed(true)
            addToBackStack(WebFragment::class.simpleName)
            commit()
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_pay_web_bottom;
    }

    override fun getMaxHeight(): Int {
        val height = args.getFloat("dialog_height")
        // A missing or zero dialog_height falls back to the base popup height; create() always
        // stores 540, so at a density of 3 it yields 1620 px.
        if (height == 0f) return super.getPopupHeight()
// 将 dp 值转换为 px 值
        return AutoSizeUtils.dp2px(context, height)
    }
}
