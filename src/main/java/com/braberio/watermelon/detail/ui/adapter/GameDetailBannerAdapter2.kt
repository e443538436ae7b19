/*
 * Lists LogoDetail2 images in a quick adapter and marks the one at selectedPosition with a 1dp
 * card stroke. A full bind loads the image through Coil and sets the stroke by comparing the row
 * with selectedPosition. setSelectedPosition moves the mark by notifying the old and new rows with
 * payloads, which the payload overload turns into stroke changes without reloading the image.
 */
package com.braberio.watermelon.detail.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.core.model.LogoDetail2
import com.braberio.watermelon.detail.R
import com.google.android.material.card.MaterialCardView
import app.bar.DpUtils

class GameDetailBannerAdapter2 : BaseQuickAdapter<LogoDetail2, QuickViewHolder>() {


    /**
     * Index of the highlighted row; the first item starts out highlighted.
     */
    private var selectedPosition = 0
    private val payloadSelected = 1
    private val payloadUnselected = 2


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_game_detail_image, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: LogoDetail2?) {
        val materialCardView = holder.getView<MaterialCardView>(R.id.item_root)
        val image = holder.getView<ImageView>(R.id.image_view)
        val imageUrl = item?.getImageUrl()
        val imageLoader = Coil.imageLoader(image.context)
        val request = ImageRequest.Builder(image.context)
            .data(imageUrl)
            .target(image)
            .build()
        imageLoader.enqueue(request)
        // Example: with selectedPosition 2, row 2 gets a 1dp stroke and every other row gets 0, so
        // a reused holder never keeps a stroke from its previous row.
        if (selectedPosition != position) {
            materialCardView.strokeWidth = 0
        }else{
            materialCardView.strokeWidth = DpUtils.dpToPx(context, 1)
        }
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: LogoDetail2?, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val materialCardView = holder.getView<MaterialCardView>(R.id.item_root)
            // Each payload is applied in order, so if both markers arrive for one row, the last
            // one decides its stroke.
            for (payload in payloads) {
                if (payload == payloadSelected) {
                    materialCardView.strokeWidth = DpUtils.dpToPx(context, 1)
                } else if (payload == payloadUnselected) {
                    materialCardView.strokeWidth = 0
                }
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        // The old row is notified before the field changes, so both notifications carry explicit
        // payloads rather than depending on selectedPosition; asking for the current position
        // returns early and triggers no redraw.
        notifyItemChanged(selectedPosition, this.payloadUnselected)
        notifyItemChanged(position, this.payloadSelected)
        this.selectedPosition = position
    }
}
