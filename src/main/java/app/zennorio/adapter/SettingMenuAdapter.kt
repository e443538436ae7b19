/*
 * Lists setting menu titles given at construction, with row 0 selected first. selectItem moves the
 * selection.
 */
package app.zennorio.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.braberio.watermelon.control.LayoutIds

import app.zennorio.model.SettingMenu

import app.viewholder.ItemViewHolder

import com.chad.library.adapter4.BaseQuickAdapter

class SettingMenuAdapter(settingMenuBean: List<SettingMenu>):BaseQuickAdapter<SettingMenu,ItemViewHolder>(settingMenuBean) {
    private var selectedPosition=0
    private var previousPosition=-1
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(LayoutIds.item_setting_menu_list,parent)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: SettingMenu?
    ) {
        // The item root must be a TextView for the title to show; otherwise the title is skipped.
        val itemView = holder.itemView as? TextView
        itemView?.let {
            it.text = item?.title
        }
        holder.itemView.isSelected=holder.getLayoutPosition() == selectedPosition


    }
    /**
     * Marks the clicked view selected directly and rebinds only the previous row, whose full bind
     * clears its flag. Example: from row 0, selectItem(v, 3) rebinds row 0.
     */
    fun selectItem(itemView: View, position: Int) {
        itemView.isSelected = true
        previousPosition=selectedPosition
        selectedPosition=position
        notifyItemChanged(previousPosition)
    }
}
