/*
 * Displays up to three picked image URIs in a RecyclerView, followed by an add tile while fewer
 * than three are shown. Positions below the image count are image rows loaded asynchronously with
 * Coil, and the position after them is the add tile. Add and delete taps are not handled here but
 * passed to the constructor lambdas, and the list changes only when the owner calls submitList
 * with new data.
 */
package com.braberio.watermelon.main.ui.feedback

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.braberio.watermelon.main.IdRes
import com.braberio.watermelon.main.LayoutRes

class FeedbackImageAdapter(
    private val onAddClick: () -> Unit, // 点击添加图标回调
    private val onDeleteClick: (Int) -> Unit   // 点击删除图标回调
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    companion object {
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_ADD = 1
    }

    private val imageList = mutableListOf<Uri>()

    /**
     * 设置图片列表
     */
    fun submitList(list: List<Uri>) {
        // Copies into its own list, so later changes to the caller's list are not seen until the
        // next submit; notifyDataSetChanged rebinds every row.
        imageList.clear()
        imageList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 获取条目数量，不足3张时多一个添加项
     */
    override fun getItemCount(): Int {
        // Example: 2 images give 3 items (positions 0 and 1 are images, 2 is the add tile); 3
        // images give 3 items and no add tile.
        return if (imageList.size < 3) imageList.size + 1 else imageList.size
    }
    
    /**
     * 获取视图类型
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < imageList.size) VIEW_TYPE_IMAGE else VIEW_TYPE_ADD
    }
    
    private fun handleAddClick(view: View) = onAddClick()
    
    private fun handleDeleteClick(holder: RecyclerView.ViewHolder, view: View) {
        // adapterPosition is read at tap time rather than captured at bind, so it follows rows
        // that have shifted; it can be -1 (RecyclerView.NO_POSITION) while no position is
        // available.
        onDeleteClick((holder as ImageViewHolder).adapterPosition)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> {
                // 创建普通图片项
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_feedback_image, parent, false)
                ImageViewHolder(view)
            }
            else -> {
                // 创建添加图标项
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_feedback_add, parent, false)
                AddViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 绑定普通图片项
        if (holder is ImageViewHolder) { // 绑定图片
            val imageUri = imageList[position]
            holder.imageView.apply {
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(imageUri).target(this).build())
            }
            
            // 设置删除按钮点击事件
            holder.deleteButton.setOnClickListener { view -> handleDeleteClick(holder, view) }
        } else if (holder is AddViewHolder) {
            holder.itemView.setOnClickListener(this@FeedbackImageAdapter::handleAddClick)
        }
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(IdRes.iv_feedback_image)
        val deleteButton: ImageView = view.findViewById(IdRes.iv_delete)
    }
    
    /**
     * 添加图标ViewHolder
     */
    class AddViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
