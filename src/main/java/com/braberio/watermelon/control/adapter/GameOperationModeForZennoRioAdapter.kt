/*
 * Binds game operation modes into a single-choice list whose rows show an optional icon, a title
 * and a settings group that appears only for items flagged isShowSetting. The constructor sets
 * selectedPosition first. The full bind makes the title white and marks the row selected when the
 * row matches it, and uses color_223146 otherwise. setSelectedPosition records the old row, stores
 * the new one and notifies both with payload 1, which routes them to the payload bind so only
 * selection and title colour are redrawn.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.core.res.R.color
import app.zennorio.model.GameOperationMode

class GameOperationModeForZennoRioAdapter(private var selectedPosition: Int) :
    BaseQuickAdapter<GameOperationMode, QuickViewHolder>() {

    private var previousPosition = -1
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_game_operation_mode_for_cloud_game_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GameOperationMode?) {
        val titleImg = holder.getView<ImageView>(R.id.title_img)
        // A null item and a zero imageId both give 0, which bindTitleIcon treats as no icon.
        val titleImgResId = item?.imageId ?: 0
        bindTitleIcon(titleImg, titleImgResId)
        val view = holder.getView<TextView>(R.id.title)
        view.text = item?.title

        if (position == selectedPosition) {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context, color.white
                )
            )
        } else {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context, color.color_223146
                )
            )
        }

        // 判断是显示还是隐藏设置
        val parameter = if (item?.isShowSetting == true) View.VISIBLE else View.GONE
        // Both views and the settings entry share one visibility value, so on each bind they show
        // or hide together.
        holder.getView<View>(R.id.view1).visibility = parameter
        holder.getView<View>(R.id.view2).visibility = parameter
        holder.getView<View>(R.id.equipment_operation_mode_setting).visibility =
            parameter

        //保持单选
        holder.itemView.isSelected = position == selectedPosition
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: GameOperationMode?,
        payloads: List<Any>

    ) {
        if (payloads.isNotEmpty()) {
            if (position == selectedPosition) {
                holder.itemView.isSelected = true

                holder.setTextColor(
                    R.id.title, ContextCompat.getColor(
                        context, color.white
                    )
                )
            } else {
                holder.setTextColor(
                    R.id.title, ContextCompat.getColor(
                        context, color.color_223146
                    )
                )
                holder.itemView.isSelected = false
            }


        }
    }

    fun setSelectedPosition(position: Int) {

        previousPosition = selectedPosition
        selectedPosition = position
        // Example: with row 1 selected, setSelectedPosition(3) stores 1 as previous and 3 as
        // selected, then redraws row 1 in color_223146 and row 3 in white.
        notifyItemChanged(previousPosition, 1)
        notifyItemChanged(selectedPosition, 1)
    }

    /**
     * Each branch sets visibility, so a recycled row that showed an icon hides it again when its
     * new item has none.
     */
    private  fun bindTitleIcon(titleImg: ImageView, titleImgResId: Int) {
        if (titleImgResId != 0) {
            titleImg.visibility = View.VISIBLE
            titleImg.setBackgroundResource(titleImgResId)
        } else {
            titleImg.visibility = View.GONE
        }
    }
}
