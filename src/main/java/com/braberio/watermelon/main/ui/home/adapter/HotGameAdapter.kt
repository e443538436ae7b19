/*
 * Lists a fixed set of hot games in a RecyclerView. Each row shows a rounded cover, a label chosen
 * from gameType, the title and the joined tags, and opens the game's detail page on tap. The list
 * passed in is read directly for both the count and each bound position.
 */
package com.braberio.watermelon.main.ui.home.adapter

import coil.transform.RoundedCornersTransformation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.game.HotGameBean
import com.braberio.watermelon.main.databinding.ItemGameBinding

class HotGameAdapter(
    private val items: List<HotGameBean>,
) : RecyclerView.Adapter<HotGameAdapter.GameViewHolder>() {

    inner class GameViewHolder(
        private val binding: ItemGameBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view and the click listener are set again on each call, so a recycled holder keeps
         * nothing from its previous item. Null tags give an empty category line, and ["A","B"]
         * gives "A · B".
         */
        fun bind(item: HotGameBean) {
            // 封面（圆角）
            binding.ivCover.load(item.coverImage) {
                allowHardware(true)
                // Coil takes the radius in pixels, so 16 stays the same pixel size on every screen
                // density.
                transformations(RoundedCornersTransformation(16f))
            }

            // 根据 gameType 映射标签
            binding.tvTag.text = when (item.gameType) {
                // Any gameType other than 1 or 2, including unexpected values, falls to the third
                // label.
                1 -> "用户"
                2 -> "Steam"
                else -> "Wegame"
            }

            // 标题
            binding.tvTitle.text = item.name

            // 分类：tags -> “分类1 · 分类2”
            binding.tvCategories.text = item.tags?.joinToString(" · ") ?: ""

            // 点击跳详情
            binding.root.setOnClickListener {
                val context = binding.root.context
                GameDetailServiceProvider.toGameDetail(context, item.gameID)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = ItemGameBinding.inflate(inflater, parent, false)
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind( items[position])
    }

    override fun getItemCount(): Int = items.size
}
