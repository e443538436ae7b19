/*
 * Fills each recycled row of a game list with one Game: its name, a rounded logo loaded
 * asynchronously through Coil, its introduction text and a horizontal row of tag chips built in
 * code. onCreateViewHolder inflates the same row layout whatever the view type, and
 * onBindViewHolder writes every field again on each bind, because holders are reused across games.
 * A null item is tolerated: each field is read with a safe call, so the name and introduction are
 * set to null and no chips are added.
 */
package com.braberio.watermelon.main.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.core.model.Game
import com.braberio.watermelon.core.model.GameTag
import com.braberio.watermelon.core.res.R as ResR
import com.braberio.watermelon.main.R
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

import coil.transform.RoundedCornersTransformation
import util.DpConverter

class GameLibraryItemAdapter :
    BaseQuickAdapter<Game, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_game_library_right, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: Game?
    ) {
        //gameName
        val gameName: TextView = holder.getView(R.id.tv_game_name)
        gameName.text = item?.name
        gameName.textSize = 15f

        //logo
        val imageView: ImageView = holder.getView(R.id.iv_game_logo)
        val url: String? = item?.logo
        //使用Coil加载图片
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        // The request targets the ImageView itself, so Coil places the finished image on that
        // view; enqueue returns at once and the load finishes after the bind has completed.
        val requestBuilder = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
        // The 10 dp corner radius goes through DpConverter so the rounding matches the screen
        // density.
        requestBuilder.transformations(RoundedCornersTransformation(DpConverter.dp2px(context, 10f).toFloat())) //圆角
        imageLoader.enqueue(requestBuilder.build())

        //简介
        holder.setText(R.id.tv_game_introduction, item?.introduction)

        //标签
        val list: List<GameTag> = item?.tags ?: emptyList()
        val linearLayout: LinearLayout = holder.getView(R.id.layout_tag)
        // A recycled holder still holds the previous game's chips; without this the new tags would
        // be appended after the old ones.
        linearLayout.removeAllViews()//先清除
        for (tag in list) {
            // Each chip is built fresh on every bind as grey 10sp text centred on a dark
            // background with 5 dp rounded corners.
            val textView = BLTextView(context)
            textView.text = tag.name
            textView.setTextColor(ContextCompat.getColor(context, ResR.color.color_b2b2b2))
            textView.textSize = 10f
            textView.gravity = Gravity.CENTER
            textView.background = DrawableCreator.Builder()
                .setCornersRadius(DpConverter.dp2px(context, 5f).toFloat())
                .setSolidColor(ContextCompat.getColor(context, ResR.color.color_202125))
                .build()
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Only a right margin is set, so 3 dp follows every chip, the last one included.
            layoutParams.setMargins(0, 0, DpConverter.dp2px(context, 3f), 0)
            textView.setPadding(
                DpConverter.dp2px(context, 8.5f),
                DpConverter.dp2px(context, 2f),
                DpConverter.dp2px(context, 8.5f),
                DpConverter.dp2px(context, 2f)
            )
            linearLayout.addView(textView, layoutParams)
        }
    }
}
