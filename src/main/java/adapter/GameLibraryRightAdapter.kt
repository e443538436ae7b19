/*
 * Binds game entries into rows that show a name, a rounded logo, a keyword line and a row of tag
 * chips built at bind time. The logo goes through an asynchronous image request whose corner
 * radius is converted from dp to pixels. Each tag becomes a rounded, padded text view appended to
 * a horizontal layout. That layout is emptied first because row views are reused.
 */
package adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter

import coil.Coil
import coil.request.ImageRequest

import com.braberio.watermelon.core.model.game.GameInfo
import com.braberio.watermelon.main.IdRes
import com.braberio.watermelon.main.LayoutRes
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

import app.res.ColorRes

import coil.transform.RoundedCornersTransformation

import app.bar.DpUtils

import app.viewholder.ItemViewHolder

class GameLibraryRightAdapter : BaseQuickAdapter<GameInfo, ItemViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutRes.item_game_library_right, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: GameInfo?) {
        // 使用类型安全的 getViewOrThrow 方法，明确指定 TextView 类型
        val tvGameName = holder.getViewOrThrow<TextView>(IdRes.tv_game_name)

        // A null item leaves the name, logo data and keywords null and produces no tags.
        tvGameName.text = item?.name
        tvGameName.textSize = 15f

        val ivGameLogo = holder.getViewOrThrow<ImageView>(IdRes.iv_game_logo)
        val url: String? = item?.logo
        val imageLoader = Coil.imageLoader(ivGameLogo.context)
        val request = ImageRequest.Builder(ivGameLogo.context)
            .data(url)
            .target(ivGameLogo)
            .transformations(RoundedCornersTransformation(DpUtils.dpToPx(context, 10f).toFloat()))
            .build()
        // Enqueueing returns immediately, and the image lands in the logo view when the request
        // completes.
        imageLoader.enqueue(request)

        holder.setText(IdRes.tv_game_introduction, item?.keywords)
        val tags: List<String> = item?.tags ?: emptyList()
        val tagView = holder.getViewOrThrow<LinearLayout>(IdRes.layout_tag).apply {
            // Clearing is required because recycled rows keep the chips of the game they showed
            // before. Without it, tags would pile up across binds.
            removeAllViews()
        }
        for (tag in tags) {
            val blTextView = BLTextView(context).apply {
                text = tag
                setTextColor(
                    ContextCompat.getColor(
                        this@GameLibraryRightAdapter.context,
                        ColorRes.color_b2b2b2
                    )
                )
                textSize = 10f
                gravity = Gravity.CENTER
                // The chip background is built in code: a 5dp corner radius on a solid dark fill,
                // with 8.5dp horizontal and 2dp vertical padding.
                background = DrawableCreator.Builder()
                    .setCornersRadius(DpUtils.dpToPx(this@GameLibraryRightAdapter.context, 5f).toFloat())
                    .setSolidColor(ContextCompat.getColor(this@GameLibraryRightAdapter.context, ColorRes.color_202125))
                    .build()
                setPadding(
                    DpUtils.dpToPx(this@GameLibraryRightAdapter.context, 8.5f),
                    DpUtils.dpToPx(this@GameLibraryRightAdapter.context, 2f),
                    DpUtils.dpToPx(this@GameLibraryRightAdapter.context, 8.5f),
                    DpUtils.dpToPx(this@GameLibraryRightAdapter.context, 2f)
                )
            }

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Every chip, the last one included, gets a 3dp right margin to separate it from
                // the next.
                setMargins(0, 0, DpUtils.dpToPx(context, 3f), 0)
            }
            tagView.addView(blTextView, layoutParams)
        }
    }
}
