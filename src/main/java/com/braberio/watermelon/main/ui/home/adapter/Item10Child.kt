/*
 * Turns a list of records into icon-and-name cells for a horizontal list. The list is replaced
 * through setPosts, which leaves change notification to the caller. Binding loads the game icon
 * with Coil, sets the name and wires a click that opens the game detail screen, and recycling
 * undoes all three.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.main.R
import com.braberio.watermelon.main.databinding.ItemHome10ChildBinding
import coil.transform.RoundedCornersTransformation
import util.DpConverter

class Item10Child(private val context: Context) : RecyclerView.Adapter<Item10Child.ViewHolder>() {

    private var posts: List<SpareadRecords> = emptyList()

    fun setPosts(posts: List<SpareadRecords>) {
        this.posts = posts
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHome10ChildBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_10_child, parent, false
                )
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = posts[position]

        // Icons load asynchronously with corners rounded by 7 dp, converted using the context
        // passed to the adapter's constructor.
        Coil.imageLoader(holder.getIcon().context)
            .enqueue(
                ImageRequest.Builder(holder.getIcon().context)
                    .data(item.game?.gameIcon)
                    .target(holder.getIcon())
                    .transformations(RoundedCornersTransformation(DpConverter.dpToPx(context, 7).toFloat()))
                    .build()
            )

        holder.getName().text = item.game?.gameName

        // The listener captures this bind's record, so it is replaced on each bind and removed on
        // recycle.
        holder.binding.root.setOnClickListener { openGameDetail(holder, item, it) }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing cancels any pending request for this ImageView, so an icon still loading for an
        // earlier record cannot land in the reused cell.
        CoilUtils.clear(holder.getIcon())
        holder.getName().text = null
        holder.binding.root.setOnClickListener(null)
    }

    companion object {
        private fun openGameDetail(
            holder: ViewHolder,
            spareadRecords: SpareadRecords,
            view: View
        ) {
            // When the record has no game, or the game has no id, 0 is passed as the game id.
            GameDetailServiceProvider.toGameDetail(
                holder.binding.root.context,
                spareadRecords.game?.gameId ?: 0
            )
        }
    }

    class ViewHolder(val binding: ItemHome10ChildBinding) : RecyclerView.ViewHolder(binding.root) {

        fun getIcon(): ImageView {
            return binding.ivGameIcon
        }

        fun getName(): TextView {
            return binding.tvGameName
        }
    }
}
