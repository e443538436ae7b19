/*
 * Shows game records as cells with a rounded icon and a name. The records stay in place until
 * setRecords swaps the list. Recycling clears each cell so a reused view never shows an older
 * game.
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
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.main.LayoutRes
import com.braberio.watermelon.main.databinding.ItemHome10ChildBinding

class GameListAdapter(private val context: Context) : RecyclerView.Adapter<GameListAdapter.GameItemViewHolder>() {

    /**
     * Starts empty, so the count is zero until setRecords is called.
     */
    private var records: List<SpareadRecords> = emptyList()

    class GameItemViewHolder(val binding: ItemHome10ChildBinding) : RecyclerView.ViewHolder(binding.root) {
        val icon: ImageView = binding.ivGameIcon
        val nameView: TextView = binding.tvGameName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameItemViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_home_10_child, parent, false)
        // The view is inflated without attaching it to the parent, because RecyclerView adds it
        // itself; the binding then wraps it.
        val binding = ItemHome10ChildBinding.bind(root)
        return GameItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameItemViewHolder, position: Int) {
        val record = records[position]
        // The game may be null, so the icon and name below use safe calls.
        val game = record.game

        holder.icon.load(game?.picVertical) {
            // The 7dp radius is converted to pixels so corners look the same on every screen
            // density.
            transformations(RoundedCornersTransformation(DpUtils.dpToPx(context,7).toFloat()))
        }
        holder.nameView.text = game?.name
        holder.binding.root.setOnClickListener { }
    }

    override fun onViewRecycled(holder: GameItemViewHolder) {
        super.onViewRecycled(holder)
        // clear cancels any pending image request and removes the image, so a late load cannot
        // land on a reused cell.
        holder.icon.clear()
        holder.nameView.text = null
        holder.binding.root.setOnClickListener(null)
    }

    override fun getItemCount(): Int = records.size

    /**
     * Only swaps the reference and calls no notify method, so the caller must set the records
     * before display or notify afterwards.
     */
    fun setRecords(posts: List<SpareadRecords>) {
        records = posts
    }

}
