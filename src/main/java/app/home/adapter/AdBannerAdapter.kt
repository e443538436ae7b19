/*
 * Provides the ad row for the home multi-type list: onCreate inflates the ad layout and wraps it
 * in AdViewHolder, and onBind reaches the express container through that holder's binding.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeSection
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.main.databinding.ItemHome4AdBinding

class AdBannerAdapter : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeSection, AdBannerAdapter.AdViewHolder> {


    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): AdViewHolder {
        val inflater = LayoutInflater.from(context)
        // Passing false leaves attaching to RecyclerView, which adds the view itself; the parent
        // is still used to build the layout params.
        val binding = ItemHome4AdBinding.inflate(inflater, parent, false)
        return AdViewHolder(binding)
    }

    /**
     * Every ad row spans the full width in a grid or staggered layout.
     */
    override fun isFullSpanItem(itemType: Int) = true

    override fun onBind(
        holder: AdViewHolder,
        position: Int,
        item: HomeSection?
    ) {
        holder.binding.let {
            val expressContainer = it.expressContainer
        }
    }


    class AdViewHolder(
        val binding: ItemHome4AdBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
