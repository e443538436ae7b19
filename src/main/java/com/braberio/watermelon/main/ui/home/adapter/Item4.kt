/*
 * Renders a full-width home feed card for one game, with its large image, name and description,
 * and a tap that opens the game's detail screen. BaseMultiItemAdapter calls onCreate to inflate
 * the card and onBind to fill it from the feed item's record. It calls onViewRecycled to cancel
 * the image load and drop the texts and click listener before the card is reused.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.clear
import coil.load

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.Game
import com.braberio.watermelon.main.databinding.ItemHome4Binding

import feed.HomeFeedItem

class Item4 : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeFeedItem, Item4.VH> {

    inner class VH(val binding: ItemHome4Binding) : RecyclerView.ViewHolder(binding.root) {
        val gameBigImage: ImageView = binding.ivGameBigImg
        val gameName: TextView = binding.tvGameName
        val gameDesc: TextView = binding.tvGameDesc
    }

    /**
     * Every item type handled here spans all columns of a grid or staggered layout.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = true

    private fun toGameDetail(holder: VH, game: Game, v: View?) {
        // A null game id is sent as 0.
        GameDetailServiceProvider.toGameDetail(holder.binding.root.context, game.id ?: 0)
    }

    override fun onBind(holder: VH, position: Int, item: HomeFeedItem?) {
        // An item without a record or game is left unbound.
        val game = item?.spareadRecord?.game ?: return

        holder.gameBigImage.load(game.bigImageUrl)
        holder.gameName.text = game.name
        holder.gameDesc.text = game.desc

        holder.binding.root.setOnClickListener {
            toGameDetail(holder, game, it)
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(ItemHome4Binding.inflate(LayoutInflater.from(context), parent, false))

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VH) {
            holder.gameBigImage.clear()
            holder.gameName.text = null
            holder.gameDesc.text = null
            holder.binding.root.setOnClickListener(null)
        }
    }
}
