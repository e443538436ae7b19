/*
 * Shows game operation-mode rows, each with an optional icon, a title and setting controls, with
 * one row selected at a time. select records the old position and notifies the old and new rows
 * with a payload, so the payload bind only swaps the selected flag and the title color. The full
 * bind sets everything else.
 */
package app.zennorio.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.braberio.watermelon.control.LayoutIds
import com.braberio.watermelon.control.ViewIds

import app.res.ColorRes

import app.zennorio.model.GameOperationMode

import app.viewholder.ItemViewHolder

import com.chad.library.adapter4.BaseQuickAdapter

class TitleIconAdapter(selPosition: Int):BaseQuickAdapter<GameOperationMode,ItemViewHolder>() {
    private var selectedPosition = selPosition
    private var previousPosition = -1

    /**
     * 设置图标资源，如果资源为0则隐藏视图
     */
    private fun setIconResource(view: ImageView, @DrawableRes resId: Int) {
        // GONE takes the icon out of the layout, so the title moves over. A visible icon gets its
        // background set again on every bind.
        if (resId == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.setBackgroundResource(resId)
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: GameOperationMode?,
        payloads: List<Any>
    ) {
        // Only payload rebinds restyle the row; an empty payload list makes no change here.
        if (payloads.isNotEmpty()){
            if (position==selectedPosition){
                holder.itemView.isSelected = true
                holder.setTextColor2(ViewIds.title,ContextCompat.getColor(context, ColorRes.white))
            }else{
                holder.setTextColor2(ViewIds.title,ContextCompat.getColor(context, ColorRes.color_223146))
                holder.itemView.isSelected=false
            }
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: GameOperationMode?
    ) {
        val imageView = holder.getViewOrThrow<ImageView>(ViewIds.title_img)
        // A null item or imageId maps to 0, which hides the icon.
        setIconResource(imageView, item?.imageId ?: 0)
        val textView = holder.getViewOrThrow<TextView>(ViewIds.title)
        textView.text = item?.title
        if (position == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes.white))
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes.color_223146))
        }

        // A null item or flag counts as false. view1, view2 and the setting view all share this
        // one visibility.
        val showSetting=item?.isShowSetting==true
        holder.getViewOrThrow<View>(ViewIds.view1).visibility = if(showSetting) View.VISIBLE else View.GONE
        holder.getViewOrThrow<View>(ViewIds.view2).visibility = if(showSetting) View.VISIBLE else View.GONE
        val imageView1 = holder.getViewOrThrow<View>(ViewIds.equipment_operation_mode_setting)
        imageView1.visibility = if(showSetting) View.VISIBLE else View.GONE
        // Selection compares the bound position, the same as the title color above.
        holder.itemView.isSelected = position==selectedPosition
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutIds.item_game_operation_mode_for_cloud_game_list,parent)
    }

    fun select(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
        // Example: with row 0 selected, select(3) restyles rows 0 and 3. Selecting the current row
        // notifies it twice.
        notifyItemChanged(previousPosition,1)
        notifyItemChanged(selectedPosition,1)
    }
}
