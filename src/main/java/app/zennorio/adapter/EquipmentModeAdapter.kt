/*
 * Shows operation-mode tiles with one selected tile. selectedPosition starts at the constructor
 * value and moves through select, which notifies the old and new positions with a payload. The
 * payload bind only flips the selected flag and the title color, while the full bind also sets the
 * icon and the title text.
 */
package app.zennorio.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braberio.watermelon.control.LayoutIds
import com.braberio.watermelon.control.ViewIds

import app.res.ColorRes

import app.zennorio.model.EquipmentOperationMode

import app.viewholder.ItemViewHolder

import com.chad.library.adapter4.BaseQuickAdapter

class EquipmentModeAdapter(selPosition: Int) :
    BaseQuickAdapter<EquipmentOperationMode, ItemViewHolder>() {
    private var selectedPosition=selPosition
    private var previousPosition = -1
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: EquipmentOperationMode?,
        payloads: List<Any>
    ) {
        // With no payloads this override makes no change.
        if (payloads.isNotEmpty()){
            if (selectedPosition==position){
                holder.itemView.isSelected=true
                holder.setTextColor2(ViewIds.title,ContextCompat.getColor(context, ColorRes.white))
            }else{
                holder.itemView.isSelected=false
                holder.setTextColor2(ViewIds.title,ContextCompat.getColor(context, ColorRes.color_223146))
            }
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: EquipmentOperationMode?
    ) {
        val imageView = holder.getViewOrThrow<ImageView>(ViewIds.image)
        // A null item or iconId leaves the previous background in place.
        item?.iconId?.let { imageView.setBackgroundResource(it) }
        val textView = holder.getViewOrThrow<TextView>(ViewIds.title)
        textView.text = item?.titleInfo
        if (position == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes.white))
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes.color_223146))
        }
        // This check compares against layoutPosition, while the text color above uses the bound
        // position.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.item_equipment_operation_mode_for_cloud_game_list,parent)
    }

    fun select(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
        // Example: with row 2 selected, select(5) sets previous to 2 and restyles rows 2 and 5
        // only; payload 1 marks it as a partial update.
        notifyItemChanged(previousPosition,1)
        notifyItemChanged(selectedPosition,1)
    }
}
