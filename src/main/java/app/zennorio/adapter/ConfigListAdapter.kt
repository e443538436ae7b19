/*
 * Binds key-configuration cards. An item flagged as the add placeholder shows only an add tile,
 * and every other item shows its name, author, in-use state and action buttons. Click callbacks
 * live in nullable fields set through the setters and are read at click time, so a callback set
 * after binding still fires, and a null one makes the click do nothing. Each callback gets the
 * item and the adapter position captured when the row was bound.
 */
package app.zennorio.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.braberio.watermelon.control.DrawableIds
import com.braberio.watermelon.control.LayoutIds
import com.braberio.watermelon.control.ViewIds

import app.res.DrawableRes

import app.zennorio.model.KeyConfigItem

import app.viewholder.ItemViewHolder

import com.chad.library.adapter4.BaseQuickAdapter

class ConfigListAdapter(private val configType: Int) : BaseQuickAdapter<KeyConfigItem,ItemViewHolder>() {
    private var onAddClick:Function0<Unit>? = null
    /**
     * Invoked by the use button and set through setOnItemClick.
     */
    private var onUseClick:Function2<KeyConfigItem,Int,Unit>? = null
    private var onEditClick:Function2<KeyConfigItem,Int,Unit>? = null
    private var onDeleteClick:Function2<KeyConfigItem,Int,Unit>? = null

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: KeyConfigItem?
    ) {
        // A null item leaves the recycled row showing whatever it last bound.
        if (item == null) return

        val configItemLayout:FrameLayout = holder.getViewOrThrow(ViewIds.config_item_layout)
        val addPlaceholderLayout:FrameLayout = holder.getViewOrThrow(ViewIds.add_placeholder_layout)

        // Handle visibility and interactions
        if (item.isAddPlaceholder) {
            // The placeholder path returns before any card view is touched, so those views stay
            // hidden with whatever a previous bind left in them.
            configItemLayout.visibility = View.GONE
            addPlaceholderLayout.visibility = View.VISIBLE
            addPlaceholderLayout.setOnClickListener {
                onAddClick?.invoke()
            }
            return
        }

        // Show config item layout
        configItemLayout.visibility = View.VISIBLE
        addPlaceholderLayout.visibility = View.GONE

        // Set selected state
        configItemLayout.setBackgroundResource(
            if (item.isInUse) {
                // In-use cards get the selected background. Views are reused, so both branches
                // must set it.
                DrawableIds.shape_key_config_item_selected
            } else {
                DrawableIds.shape_key_config_item_bg
            }
        )

        // Type icon - handle or keyboard by config type
        val iconType:ImageView = holder.getViewOrThrow(ViewIds.icon_type)
        // configType 0 shows the handle icon, and any other value shows the keyboard icon.
        iconType.setBackgroundResource(if (configType == 0) {
            DrawableRes.selector_official_handle_icon
        }else{
            DrawableRes.selector_official_keyboard_icon
        })

        // Name
        val tvConfigName:TextView = holder.getViewOrThrow(ViewIds.tv_config_name)
        tvConfigName.text = item.name

        // Author info
        val authorIcon:ImageView = holder.getViewOrThrow(ViewIds.icon_author)
        val authorName:TextView = holder.getViewOrThrow(ViewIds.tv_author)
        if (item.isOfficial){
            authorIcon.setImageResource(android.R.drawable.btn_star_big_on)
        }else{
            authorIcon.setImageResource(android.R.drawable.ic_menu_myplaces)
        }
        // An empty author name falls back to the label 自定义.
        authorName.text = item.authorName.ifEmpty { "自定义" }

        // Action buttons
        val tvInUse:TextView = holder.getViewOrThrow(ViewIds.tv_in_use)
        val useButton:TextView = holder.getViewOrThrow(ViewIds.btn_use)
        val editButton:TextView = holder.getViewOrThrow(ViewIds.btn_edit)

        // The in-use label and the use button are never shown together, while edit visibility
        // depends only on isEditable.
        if (item.isInUse){
            tvInUse.visibility = View.VISIBLE
            useButton.visibility = View.GONE
            editButton.visibility = if (item.isEditable) View.VISIBLE else View.GONE
        }else{
            tvInUse.visibility = View.GONE
            useButton.visibility = View.VISIBLE
            editButton.visibility = if (item.isEditable) View.VISIBLE else View.GONE
        }

        // Button click listeners
        useButton.setOnClickListener {
            // Passes the position that was captured by this closure at bind time.
            onUseClick?.invoke(item, position)
        }

        editButton.setOnClickListener {
            onEditClick?.invoke(item, position)
        }

        // Delete button (only for non-official editable configs)
        val btnDelete:TextView = holder.getViewOrThrow(ViewIds.btn_delete)
        // Example: an official editable item hides delete, a custom editable one shows it, and a
        // non-editable one hides it.
        btnDelete.visibility = if (!item.isOfficial && item.isEditable) {
            View.VISIBLE
        } else {
            View.GONE
        }
        btnDelete.setOnClickListener {
            onDeleteClick?.invoke(item, position)
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Every row, the placeholder included, inflates the same layout, which holds both the card
        // and the add tile.
        return ItemViewHolder(LayoutIds.item_key_config,parent)
    }

    fun setOnDeleteClick(listener: Function2<KeyConfigItem,Int,Unit>?) {
        onDeleteClick = listener
    }

    fun setOnEditClick(listener: Function2<KeyConfigItem,Int,Unit>?) {
        onEditClick = listener
    }

    fun setOnItemClick(listener: Function2<KeyConfigItem,Int,Unit>?) {
        onUseClick = listener
    }

    fun setOnAddClick(listener: Function0<Unit>?) {
        onAddClick = listener
    }
}
