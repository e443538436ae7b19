/*
 * Draws one banner page of ranked games: icon, name, intro text and a rank badge.
 * GameBannerAdapter submits the rows. Each row's rank comes from its page index and its row
 * number, and the badge image is looked up by name when the row is bound.
 */
package app.home.adapter

import coil.transform.RoundedCornersTransformation
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bar.DpUtils
import coil.clear
import coil.load
import com.braberio.watermelon.main.databinding.ItemHome11ChildBinding
import com.chad.library.adapter4.BaseQuickAdapter

class RankGameAdapter :
    BaseQuickAdapter<Item11BannerChildData, RankGameAdapter.RankViewHolder>() {

    class RankViewHolder(val binding: ItemHome11ChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val icon: ImageView = binding.ivGameIcon
        val nameView: TextView = binding.tvGameName
        val descView: TextView = binding.tvGameDesc
        val rankView: ImageView = binding.idImageRank
    }

    /**
     * getIdentifier returns 0 when no mipmap has that name.
     */
    private fun getImageResId(context: Context, imgName: String): Int {

        return context.resources.getIdentifier(
            imgName,         // 文件名
            "mipmap",        // 资源类型
            context.packageName
        )
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RankViewHolder {
        val  binding = ItemHome11ChildBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return RankViewHolder(binding)
    }

    /**
     * If the wrapper, its record or its game is null, nothing is bound and the views keep what
     * they showed before.
     */
    override fun onBindViewHolder(holder: RankViewHolder, position: Int, item: Item11BannerChildData?) {
        item?.data?.let { s ->
            s.game?.let { game ->
                holder.icon.load(game.picVertical) {
                    // The 5dp corner radius is converted to pixels for this screen.
                    transformations(RoundedCornersTransformation(DpUtils.dpToPx(context,5).toFloat()))
                }
                holder.nameView.text = game.name
                holder.descView.text = game.gameIntroduction1
                holder.binding.root.setOnClickListener { }
                // The rank counts across pages of five; page 2, row 3 gives 2*5+3+1 = 14, so the
                // badge looked up is "img_home_top_14".
                val jj = (item.position*5) + position+1
                //加载序号
                val gg = getImageResId(context,"img_home_top_"+jj)
                holder.rankView.setImageResource(gg)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The base class passes a generic holder, so only holders of this adapter's type are
        // cleared.
        if (holder is RankViewHolder){
            holder.icon.clear()
            holder.nameView.text = null
            holder.descView.text = null
            holder.binding.root.setOnClickListener(null)
        }
    }
}
