/*
 * Shows each recently played game as one rounded icon in an item_mine_new_play row, loading
 * item.game.icon asynchronously through Coil's shared loader. Every row is created from that
 * single layout whatever the view type.
 */
package com.braberio.watermelon.main.ui.mine.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import coil.imageLoader
import coil.request.ImageRequest

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.core.model.user.UserRecentlyGame
import com.braberio.watermelon.main.R
import coil.transform.RoundedCornersTransformation
import util.DpConverter

class NewPlayAdapter : BaseQuickAdapter<UserRecentlyGame, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UserRecentlyGame?) {
        val imageView = holder.getView<ImageView>(R.id.image_view)
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(item?.game?.icon)
            .target(imageView)
            .transformations(
                RoundedCornersTransformation(DpConverter.intDpToPx(context, 8).toFloat())
            )
            .build()
        imageView.context.imageLoader.enqueue(imageRequest)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_mine_new_play, parent)
    }
}
