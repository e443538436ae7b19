/*
 * Binds equipment operation modes into a single-choice list whose rows show an icon and a title,
 * with the chosen row marked selected and a white title while the others use color_223146.
 * selectedPosition is the only selection state, and the constructor sets it first; its default of
 * -1 matches no row. The full bind styles a row from it. setSelectedPosition moves it and posts
 * payload 1 for the old and new rows, so the payload bind restyles just those two rows without
 * reloading the icon or the text.
 */
package com.braberio.watermelon.control.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.control.R
import com.braberio.watermelon.core.res.R.color
import app.zennorio.model.EquipmentOperationMode

class EquipmentOperationModeForZennoRioAdapter(private var selectedPosition: Int = -1) :
    BaseQuickAdapter<EquipmentOperationMode, QuickViewHolder>() {

    /**
     * Remembers the row that was selected before the latest setSelectedPosition call, so that row
     * can be redrawn as unselected.
     */
    private var previousPosition = -1
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_equipment_operation_mode_for_cloud_game_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: EquipmentOperationMode?) {
        val image = holder.getView<ImageView>(R.id.image)
        // A null item leaves the icon untouched, and the title below is set to null text.
        if (item != null) {
            image.setBackgroundResource(item.iconId)
        }
        val view = holder.getView<TextView>(R.id.title)
        view.text = item?.titleInfo

        if (position == selectedPosition) {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    color.white
                )
            )
        } else {
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    color.color_223146
                )
            )
        }
        holder.itemView.isSelected =(holder.layoutPosition == selectedPosition)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: EquipmentOperationMode?,
        payloads: List<Any>

    ) {
        // Only payload updates are handled here; with an empty payload list this override changes
        // nothing.
        if (payloads.isNotEmpty()) {
            if (selectedPosition == position) {
                holder.itemView.isSelected = true
                holder.setTextColor(
                    R.id.title,
                    ContextCompat.getColor(
                        context,
                        color.white
                    )
                )
            } else {
                holder.itemView.isSelected = false
                holder.setTextColor(
                    R.id.title,
                    ContextCompat.getColor(
                        context,
                        color.color_223146
                    )
                )
            }

        }

    }

    fun setSelectedPosition(position: Int) {
        previousPosition=selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition, 1)
        notifyItemChanged(selectedPosition, 1)
    }
}
