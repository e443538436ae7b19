/*
 * Binds one banner page's vertical list of games, showing each row's rounded icon, name,
 * description and rank badge; tapping a row opens that game's detail screen. Item11Child creates
 * this adapter inside each banner page's RecyclerView and submits GameRect entries that pair the
 * page number with a record, so badge numbers can continue from one page to the next. When a row
 * is recycled, its image load, texts and click listener are cleared so the next bind starts from
 * empty views.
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

import com.chad.library.adapter4.BaseQuickAdapter
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.Game
import com.braberio.watermelon.main.databinding.ItemHome11ChildBinding

import coil.transform.RoundedCornersTransformation
import util.DpConverter

class Item11BannerChild : BaseQuickAdapter<GameRect, Item11BannerChild.VH>() {

    /**
     * Looks up a mipmap by name at runtime, so index 3 gives img_home_top_3; getIdentifier returns
     * 0 when no resource has that name.
     */
    private fun getMipmapId(context: Context, index: Int): Int {
        val iconName = "img_home_top_$index"
        return context.resources.getIdentifier(iconName, "mipmap", context.packageName)
    }

    private fun toGameDetail(holder: VH, records: Game, v: View?) {
        // A null game id is passed on as 0.
        GameDetailServiceProvider.toGameDetail(holder.binding.root.context, records.id ?: 0)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: GameRect?) {
        // A null item, or a GameRect without records, leaves the row unbound.
        val records = item?.records ?: return
        records.game?.apply {
            // The corner radius is 5 dp converted to pixels with the adapter's context.
            holder.gameIcon.load(iconUrl) { transformations(RoundedCornersTransformation(DpConverter.dp2px(this@Item11BannerChild.context, 5).toFloat())) }
            holder.gameName.text = this@apply.name
            holder.gameDesc.text = this@apply.desc

            holder.binding.root.setOnClickListener {
                toGameDetail(holder, this, it)
            }

            // Rank badge number: five entries per banner page
            val index = item.page * 5 + position + 1
            // For example, page 1 and position 2 give 1*5+2+1 = 8, so the badge is img_home_top_8.
            holder.rankImage.setImageResource(getMipmapId(context, index))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(ItemHome11ChildBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VH) {
            holder.gameIcon.clear()
            holder.gameName.text = null
            holder.gameDesc.text = null
            holder.binding.root.setOnClickListener(null)
        }
    }

    class VH(val binding: ItemHome11ChildBinding) : RecyclerView.ViewHolder(binding.root) {
        val gameIcon: ImageView = binding.ivGameIcon
        val gameName: TextView = binding.tvGameName
        val gameDesc: TextView = binding.tvGameDesc
        val rankImage: ImageView = binding.idImageRank
    }
}
