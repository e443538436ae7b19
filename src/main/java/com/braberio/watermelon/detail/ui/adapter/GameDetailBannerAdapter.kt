package com.braberio.watermelon.detail.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.OooO00o_2
import coil.request.OooOO0_2
import coil.util.OooOOOO_2
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.braberio.watermelon.core.model.LogoDetail2
import com.braberio.watermelon.detail.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import transform.RoundedCornerTransformation
import utils.DpConverter

/**
 * Pages are typed by their data: LogoDetail2 shows as an image and TTNativeExpressAd as an express
 * ad view. Any other type falls back to the base view type and the logo layout.
 */
class GameDetailBannerAdapter : BaseBannerAdapter<Any>() {

    private val typeLogo = 1
    private val typeAd = 2

    override fun OooO0O0(holder: BaseViewHolder<Any>?, data: Any?, position: Int, pageSize: Int) {
        val itemViewType = getItemViewType(position)

        // Both the view type and the data class must match. A page whose data does not match
        // either branch is left unbound.
        if (itemViewType == typeLogo && data is LogoDetail2) {
            val ivBanner = holder?.OooO00o(R.id.image_view) as ImageView?
            ivBanner?.run {
                val imageUrl = data.getImageUrl()
                val imageLoader = OooO00o_2.OooO00o(context)
                val request = OooOO0_2.OooO00o_2(context)
                    .OooO0O0(imageUrl)
                    .OooOO0o(ivBanner)
                // Corners are rounded by 11 dp, converted to pixels for this context.
                request.OooOOO(RoundedCornerTransformation(DpConverter.dpToPx(context, 11)))
                imageLoader.OooO0O0(request.OooO00o())
            }
        } else if (itemViewType == typeAd && data is TTNativeExpressAd) {
            val container = holder?.OooO00o(R.id.iv_listitem_express) as FrameLayout?
            var expressView: View? = data.expressAdView
            if (expressView != null) {
                // Clears whatever an earlier bind left, so a reused page never shows two ads.
                container?.removeAllViews()
                // A view can belong to only one parent, and adding one that already has a parent
                // throws. If the ad view is still attached elsewhere, the container stays empty.
                if (expressView.parent == null) {
                    container?.addView(expressView)
                }
            }
        }
    }

    override fun OooO0o0(viewType: Int): Int {
        return when (viewType) {
            typeLogo -> R.layout.item_detail_banner
            typeAd -> R.layout.listitem_ad_native_express
            else -> R.layout.item_detail_banner
        }
    }

    /**
     * The type comes from the item's class, not its position, so reordering the list keeps each
     * page's layout right.
     */
    override fun OooO0oO(position: Int): Int {
        val data = OooO00o_5[position]
        return when (data) {
            is LogoDetail2 -> typeLogo
            is TTNativeExpressAd -> typeAd
            else -> super.OooO0oO(position)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<Any>) {
        // Only logo pages carry this ImageView. When the lookup gives null, nothing is done.
        val ivBanner = holder.OooO00o(R.id.image_view) as ImageView?
        ivBanner?.run {
            OooOOOO_2.OooO00o(ivBanner)
        }
    }
}
