/*
 * Shows played games with the quick-adapter library. onCreateViewHolder inflates
 * item_mine_new_play, and onBindViewHolder fills the cover and name and makes the cover open the
 * game's detail page.
 */
package com.braberio.watermelon.main.ui.home.adapter

import coil.transform.RoundedCornersTransformation

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import coil.load

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.game.GameRecord
import com.braberio.watermelon.main.R

import util.DensityUtils

class PlayedGamesAdapter  : BaseQuickAdapter<GameRecord, QuickViewHolder>() {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GameRecord?
    ) {
        val imageView = holder.getView<ImageView>(R.id.image_view)
        val image = item?.coverImage
        imageView.load(image) {
            // The radius passes through DensityUtils.dpToPx with the adapter's own context before
            // it becomes a float.
            transformations(RoundedCornersTransformation(DensityUtils.dpToPx(context, 8).toFloat()))
        }
        val tvName = holder.getView<TextView>(R.id.tv_game_name)
        // The item may be null, and the name then shows empty instead of the previous row's text.
        tvName.text = item?.name ?: ""
        // Only the cover is clickable, and a null item makes the tap do nothing.
        imageView.setOnClickListener {
            if (item != null) {
                GameDetailServiceProvider.toGameDetail( context, item.gameID )
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_mine_new_play, parent)
    }
}
