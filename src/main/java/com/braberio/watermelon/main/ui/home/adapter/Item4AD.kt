/*
 * Shows a native express ad as a full-width home feed item. onBind takes the ad from the feed
 * item, and renderAd registers an interaction listener before calling render. The rendered view
 * reaches the holder's container only through onRenderSuccess, and render failures are only
 * logged.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.main.databinding.ItemHome4AdBinding

import feed.HomeFeedItem
import com.orhanobut.logger.Logger

class Item4AD : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeFeedItem, Item4AD.VH> {

    override fun isFullSpanItem(itemType: Int): Boolean = true

    class VH(val binding: ItemHome4AdBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(ItemHome4AdBinding.inflate(LayoutInflater.from(context), parent, false))

    private fun renderAd(ad: TTNativeExpressAd, expressContainer: FrameLayout) {
        /**
         * The listener is set before render() is called, so the render result is delivered to it.
         */
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) = Unit

            override fun onAdShow(view: View?, type: Int) = Unit

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Logger.e("Item4AD errorMessage: ${msg} errorCode: ${code}")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Clearing the container first keeps a reused holder from showing an older ad.
                // Detaching the view from any previous parent is needed because Android rejects
                // adding a view that already has a parent.
                expressContainer.removeAllViews()
                (view.parent as? ViewGroup)?.removeView(view)
                expressContainer.addView(view)
            }
        })
        ad.render()
    }

    override fun onBind(holder: VH, position: Int, item: HomeFeedItem?) {
        val expressContainer = holder.binding.expressContainer
        // A feed item without an ad leaves the container as it was.
        val ad = item?.ad ?: return

        renderAd(ad, expressContainer)
    }
}
