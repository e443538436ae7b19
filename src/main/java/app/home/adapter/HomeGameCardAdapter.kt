/*
 * Binds a small game card with a rounded icon and a name for a home section, taking the game from
 * section.record. onCreate inflates ItemHome9Binding, onBind fills the views and sets a no-op
 * click listener, and onViewRecycled cancels the icon load and clears the name.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bar.DpUtils
import app.home.HomeSection
import coil.clear
import coil.load
import com.braberio.watermelon.core.model.Game
import com.braberio.watermelon.main.databinding.ItemHome9Binding
import com.chad.library.adapter4.BaseMultiItemAdapter
import coil.transform.RoundedCornersTransformation

class HomeGameCardAdapter : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeSection, HomeGameCardAdapter.GameCardViewHolder> {

    class GameCardViewHolder(val binding: ItemHome9Binding) : RecyclerView.ViewHolder(binding.root) {
        val iconView: ImageView = binding.ivGameIcon
        val nameView: TextView = binding.tvGameName
    }


    /**
     * No isFullSpanItem override appears here, so the span of these cards follows the listener
     * interface's default.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): GameCardViewHolder {
        return GameCardViewHolder(ItemHome9Binding.inflate(
            LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBind(holder: GameCardViewHolder, position: Int, section: HomeSection?) {
        section?.record?.game?.let { game: Game ->
            val context = holder.binding.root.context

            holder.iconView.load(game.logoDetail) {
                // The 5 dp radius goes through DpUtils.dpToPx and becomes a Float, since the
                // transformation takes its corner radius in pixels.
                transformations(RoundedCornersTransformation(DpUtils.dpToPx(context,5).toFloat()))
            }

            holder.nameView.text = game.name

            // 点击不做处理
            holder.binding.root.setOnClickListener { }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is GameCardViewHolder) {
            holder.iconView.clear()
            holder.nameView.text = null
        }
    }
}
