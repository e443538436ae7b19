/*
 * Feeds a banner view with a mixed list of LogoDetail2 images and TTNativeExpressAd ads.
 * getViewType tags each item by its runtime type, getLayoutId picks the layout for that tag, and
 * bindData fills the inflated view according to the same tag. Logos are loaded through Coil with
 * rounded corners, while ads are shown by placing the ad's own express view in a container.
 * onViewRecycled clears Coil's work on a recycled logo page's image view.
 */
package com.braberio.watermelon.detail.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.braberio.watermelon.core.model.LogoDetail2
import com.braberio.watermelon.detail.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import coil.transform.RoundedCornersTransformation
import app.bar.DpUtils

class GameDetailBannerAdapter : BaseBannerAdapter<Any>() {

    /**
     * View-type tags shared by getViewType, getLayoutId and bindData; an item of any other type
     * gets the base view type, falls back to the logo layout and is not bound.
     */
    private val typeLogo = 1
    private val typeAd = 2

    override fun bindData(holder: BaseViewHolder<Any>?, data: Any?, position: Int, pageSize: Int) {
        val itemViewType = getItemViewType(position)

        // Both the tag and the runtime class must match, so an item whose tag and class disagree
        // is left unbound.
        if (itemViewType == typeLogo && data is LogoDetail2) {
            val ivBanner = holder?.findViewById<ImageView>(R.id.image_view)
            ivBanner?.run {
                val imageUrl = data.getImageUrl()
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(ivBanner)
                // Corner radius is 11dp converted to pixels before it is handed to the
                // transformation, which takes a float.
                request.transformations(RoundedCornersTransformation(DpUtils.dpToPx(context, 11).toFloat()))
                imageLoader.enqueue(request.build())
            }
        } else if (itemViewType == typeAd && data is TTNativeExpressAd) {
            val container = holder?.findViewById<FrameLayout>(R.id.iv_listitem_express)
            var expressView: View? = data.expressAdView
            if (expressView != null) {
                // The container is cleared first because a reused page may still hold an earlier
                // ad view; a View can have only one parent, so the ad view is added only while it
                // is detached.
                container?.removeAllViews()
                if (expressView.parent == null) {
                    container?.addView(expressView)
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            typeLogo -> R.layout.item_detail_banner
            typeAd -> R.layout.listitem_ad_native_express
            else -> R.layout.item_detail_banner
        }
    }

    override fun getViewType(position: Int): Int {
        val data = mList[position]
        return when (data) {
            is LogoDetail2 -> typeLogo
            is TTNativeExpressAd -> typeAd
            else -> super.getViewType(position)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<Any>) {
        val ivBanner = holder.findViewById<ImageView>(R.id.image_view)
        ivBanner?.run {
            // Clearing here stops a slow load from landing on an image view that has already been
            // reused for another item.
            CoilUtils.clear(ivBanner)
        }
    }
}
