/*
 * Shows a horizontally paged banner of game covers. With two or more games the item count is made
 * huge, and a modulo in onBindViewHolder wraps positions back through the list. Each bound page
 * loads its cover with rounded corners, fills in the name and tags, and opens game details for
 * that page's game when the cover is tapped.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.game.GameItem
import com.braberio.watermelon.main.databinding.ItemGameBannerBinding

import coil.transform.RoundedCornersTransformation

class GameBannerAdapter(
    private val items: List<GameItem>
) : RecyclerView.Adapter<GameBannerAdapter.BannerViewHolder>() {

    inner class BannerViewHolder(
        val binding: ItemGameBannerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(
            ItemGameBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    // 无限循环：多于一条数据时返回一个很大的数
    override fun getItemCount(): Int {
        /**
         * With 3 games the count is Int.MAX_VALUE. A single game gives exactly one page that does
         * not repeat, and an empty list gives no pages.
         */
        return if (items.isEmpty()) 0 else if (items.size == 1) 1 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Bind is only reached when items exist, so the modulo never divides by zero. For example,
        // position 7 with 3 games binds items[1].
        val realPosition = position % items.size
        val item = items[realPosition]
        val binding = holder.binding

        // -----------------------
        // 封面图
        // -----------------------
        binding.ivCover.load(item.coverImage) {
            crossfade(true)
            transformations(
                RoundedCornersTransformation(20f)
            )
        }

        binding.tvName.text = item.gameName

        // -----------------------
        // 标签
        // -----------------------
        binding.tvTags.text = item.tags?.joinToString(" · ") ?: ""

        // -----------------------
        // 点击跳转
        // -----------------------
        binding.ivCover.setOnClickListener {
            GameDetailServiceProvider.toGameDetail(binding.root.context, item.gameID)
        }
    }

}
