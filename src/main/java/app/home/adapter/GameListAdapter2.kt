/*
 * Binds a large game card for a home section: onBind reads the game from section.record and fills
 * the image, name and introduction, and onViewRecycled undoes each of those, plus the no-op click
 * listener that makes the card clickable.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeSection
import coil.clear
import coil.load
import com.braberio.watermelon.core.model.Game
import com.braberio.watermelon.main.databinding.ItemHome4Binding
import com.chad.library.adapter4.BaseMultiItemAdapter

class GameListAdapter2: BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeSection, GameListAdapter2.GameListViewHolder> {

    inner class GameListViewHolder(val binding: ItemHome4Binding) : RecyclerView.ViewHolder(binding.root) {
        // 通过 binding 获取控件
        val bigImage: ImageView = binding.ivGameBigImg
        val nameView: TextView = binding.tvGameName
        val descView: TextView = binding.tvGameDesc
    }

    override fun isFullSpanItem(type: Int): Boolean {
        return true // 默认处理所有类型
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GameListViewHolder {
        val binding = ItemHome4Binding.inflate(LayoutInflater.from(context), parent, false)
        return GameListViewHolder(binding)
    }

    override fun onBind(
        holder: GameListViewHolder,
        position: Int,
        section: HomeSection?
    ) {
        // When the section, record or game is null nothing is written, so the row keeps whatever
        // the holder last showed, or the cleared state left by recycling.
        section?.record?.game?.let { game: Game? ->

            holder.bigImage.load(game?.logoDetail)


            holder.nameView.text = game?.name

            holder.descView.text = game?.gameIntroduction1

            // 设置点击事件，点击不做处理
            holder.binding.root.setOnClickListener { }



        }

    }

    /**
     * The type check is needed because this callback takes the base ViewHolder; clear() cancels a
     * pending Coil load and empties the image, so a slow request cannot land on a reused row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is GameListViewHolder) {
            holder.bigImage.clear()
            holder.nameView.text = null
            holder.descView.text = null
            holder.binding.root.setOnClickListener(null)
        }
    }
}
