/*
 * Binds a single game tile from a feed item's spread record: a rounded icon loaded with Coil and
 * the game name, where a click opens the game detail screen. onBind fills the tile, and
 * onViewRecycled cancels the image request and clears the name. The attach and detach hooks only
 * call through to the base.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.Game
import com.braberio.watermelon.main.databinding.ItemHome9Binding
import feed.HomeFeedItem
import coil.transform.RoundedCornersTransformation
import util.DpConverter

class Item9 : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeFeedItem, Item9.VH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item9.VH {
        return VH(
            ItemHome9Binding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The click listener is not cleared here; the next onBind that reaches the listener step
        // replaces it.
        if (holder is VH) {
            holder.iconView.run {
                clear()
            }
            holder.nameView.text = null
        }
    }

    override fun onBind(holder: VH, position: Int, item: HomeFeedItem?) {
        // Returns when the item, its record or its game is null, and the holder is left as it was.
        val info = item?.spareadRecord?.game ?: return

        val context = holder.binding.root.context
        val iconImage = holder.iconView
        iconImage.load(info.icon){
                // The corner radius is 5 dp run through DpConverter and passed as a float.
                transformations(RoundedCornersTransformation(DpConverter.dpToPx(context, 5).toFloat()))
            }

        holder.nameView.text = info.name
        holder.binding.root.apply {
            setOnClickListener {
                openGameDetail(holder, info, it)
            }
        }
    }

    private fun openGameDetail(holder: VH, game: Game, view: View?) {
        // A null game id is sent as 0.
        GameDetailServiceProvider.toGameDetail(holder.binding.root.context, game.id ?: 0)
    }

    class VH(
        val binding: ItemHome9Binding
    ): RecyclerView.ViewHolder(binding.root) {
        val iconView = binding.ivGameIcon
        val nameView = binding.tvGameName
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

}
