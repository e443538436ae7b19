/*
 * Turns a list of game items into banner cards for a horizontal RecyclerView that seems to loop
 * without end. With two or more items the adapter reports a count of Int.MAX_VALUE, and binding
 * maps each position back onto the list by modulo. Tapping a cover passes that item's game ID to
 * the game detail provider.
 */
package com.braberio.watermelon.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.game.GameItem
import com.braberio.watermelon.main.databinding.ItemGameBannerBinding

class HorRvAdapter(private val items: List<GameItem>) :
    RecyclerView.Adapter<HorRvAdapter.BannerViewHolder>() {

    inner class BannerViewHolder(val binding: ItemGameBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Endless banner: a single item is shown once, more items loop "forever"
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else if (items.size == 1) 1 else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemGameBannerBinding.inflate(inflater, parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Wraps any large position back into the list, so with 3 items position 7 binds items[1].
        val item = items[position % items.size]
        with(holder.binding) {
            ivCover.apply {
                load(item.coverImage) {
                    crossfade(true)
                    transformations(RoundedCornersTransformation(20f))
                }
            }
            tvName.text = item.gameName
            // Null tags become empty text, so a recycled holder never shows the tags of a card it
            // held before.
            tvTags.text = item.tags?.joinToString(" · ") ?: ""
            ivCover.setOnClickListener {
                openGameDetail(holder.binding, item, it)
            }
        }
    }

    private fun openGameDetail(binding: ItemGameBannerBinding, item: GameItem, view: View?) {
        val context = binding.root.context

        // Uses the banner root's context to open the detail screen for this item's game ID.
        GameDetailServiceProvider.toGameDetail(context, item.gameID)

    }
}
