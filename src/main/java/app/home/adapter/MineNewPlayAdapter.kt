/*
 * Shows recently played games as cells with a rounded cover image and a name, built from the
 * item_mine_new_play layout through QuickViewHolder. Tapping the cover opens the game's detail
 * page through GameDetailServiceProvider.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.bar.DpUtils
import coil.transform.RoundedCornersTransformation
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.game.GameRecord
import com.braberio.watermelon.main.IdRes
import com.braberio.watermelon.main.LayoutRes

class MineNewPlayAdapter : BaseQuickAdapter<GameRecord, QuickViewHolder>() {

    private fun onItemClick(
        item: GameRecord?,
        adapter: MineNewPlayAdapter,
        v: View
    ) {
        // A null item opens nothing; otherwise its gameID is passed on with the adapter's context.
        item?.apply {
            GameDetailServiceProvider.toGameDetail(adapter.context, this.gameID)
        }

    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GameRecord?) {
        val imageView = holder.getView<ImageView>(IdRes.image_view)
        imageView.apply {
            val image = item?.coverImage
            // Corner radius is measured with the adapter's context, the request with the view's
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(image)
                    .target(imageView)
                    .transformations(RoundedCornersTransformation(DpUtils.dpToPx(this@MineNewPlayAdapter.context, 8).toFloat()))
                    .build()
            )
        }
        val textView = holder.getView<TextView>(IdRes.tv_game_name)
        // A null item or a null name shows an empty label.
        textView.text = item?.name.orEmpty()
        // Only the cover reacts to taps; the listener captures this position's item and is
        // replaced on each bind.
        imageView.setOnClickListener { it ->
            onItemClick(item, this, it)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // QuickViewHolder inflates the layout into parent, and views are then looked up by id
        // through getView.
        return QuickViewHolder(LayoutRes.item_mine_new_play, parent)
    }


}
