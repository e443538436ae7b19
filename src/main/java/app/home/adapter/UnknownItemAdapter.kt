/*
 * Provides a full-width row that only labels a home section with its record's module name and
 * module type, joined by an underscore.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeSection
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.main.databinding.ItemUnknowBinding

class UnknownItemAdapter :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeSection, UnknownItemAdapter.UnknownItemViewHolder> {


    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): UnknownItemViewHolder {
        val binding = ItemUnknowBinding.inflate(LayoutInflater.from(context), parent, false)
        return UnknownItemViewHolder(binding)
    }

    /**
     * The row spans the full width in grid and staggered layouts.
     */
    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    override fun onBind(
        holder: UnknownItemViewHolder,
        position: Int,
        item: HomeSection?
    ) {
        holder.binding.run {
            val moduleName = item?.record?.spareadModule?.name
            val moduleType = item?.record?.spareadModule?.moduleType
            // The template prints missing values as null: a name of Hot with type 3 gives Hot_3,
            // and a section with no record gives null_null.
            textView.text = "${moduleName}_$moduleType"

        }

    }

    class UnknownItemViewHolder(
        val binding: ItemUnknowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    }

}
