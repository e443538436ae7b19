/*
 * Supplies the category-title row for a multi-item home list: onCreate inflates
 * ItemCategoryBinding, onBind writes the section's module name into its title view, and
 * onViewRecycled clears that text when the row is reused.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeSection
import com.braberio.watermelon.main.databinding.ItemCategoryBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class CategoryAdapter : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeSection, CategoryAdapter.CategoryViewHolder> {
    /**
     * Returning true for every viewType asks the multi-item adapter to stretch these rows across
     * the whole span.
     */
    override fun isFullSpanItem(type: Int): Boolean {
        return true // 默认处理所有类型
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(
        holder: CategoryViewHolder,
        position: Int,
        section: HomeSection?
    ) {
        // A null section or module gives a null title, which the TextView shows as empty.
        val title = section?.module?.name
        holder.titleView.text = title
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CategoryViewHolder) {
            holder.titleView.text = null
        }
    }

    class CategoryViewHolder(binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.title
    }
}
