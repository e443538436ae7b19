/*
 * Lists hot games from a fixed list given at construction. Each row shows a cover, a source tag, a
 * title and joined tags. A tap opens that game's detail page by its ID.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.game.HotGameBean
import com.braberio.watermelon.main.databinding.ItemGameBinding

class HotGameAdapter(
    private val items: List<HotGameBean>
) : RecyclerView.Adapter<HotGameAdapter.HotGameViewHolder>() {

    /**
     * Bind sets every view and the click listener again on each call, so reused rows never keep an
     * old game.
     */
    inner class HotGameViewHolder(private val binding: ItemGameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HotGameBean) {

            binding.ivCover.load(item.coverImage) {
                crossfade(true)
                // This radius of 16 is passed to the transform as is, not converted from dp like
                // the radii in the other adapters.
                transformations(RoundedCornersTransformation(16f))
            }
            // gameType 1 shows "用户" and 2 shows "Steam"; any other value shows "Wegame".
            binding.tvTag.text = if (item.gameType==1)"用户" else if (item.gameType==2)"Steam" else "Wegame"
            binding.tvTitle.text = item.name
            // Tags ["RPG", "Action"] become "RPG · Action"; null tags give empty text.
            binding.tvCategories.text = item.tags?.joinToString(" · ") ?: ""

            // 点击跳转
            binding.root.setOnClickListener {
                openGameDetail(item)
            }
        }

        private fun openGameDetail(item: HotGameBean) {
            val context = binding.root.context
            // The context is taken from the row's own view, so no context has to be passed into
            // the adapter.
            GameDetailServiceProvider.toGameDetail(context, item.gameID)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotGameViewHolder {
        val binding = ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HotGameViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
