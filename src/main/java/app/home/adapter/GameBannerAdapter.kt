/*
 * Shows each banner page, which is a list of records, as its own vertical list of ranked games.
 * The banner library inflates the page layout and calls createViewHolder, whose holder sets up the
 * inner list and its RankGameAdapter once. On each bind, bindData wraps every record with the
 * page's index and submits the list to that inner adapter, which turns page and row into a rank
 * number.
 */
package app.home.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bar.DpUtils
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.main.LayoutRes
import com.braberio.watermelon.main.databinding.ItemHome11VpItemBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * The page data type is a list because RecordsBannerDelegate splits a section's records into
 * slices of five, one slice per page.
 */
class GameBannerAdapter :
    BaseBannerAdapter<List<SpareadRecords>>() {



    /**
     * All setup of the inner list happens here, once per holder, so bindData only has to hand over
     * new data.
     */
    class NestedListViewHolder(val binding: ItemHome11VpItemBinding) :
        BaseViewHolder<List<SpareadRecords>>(binding.root) {
        init {
            // 初始化子 RecyclerView
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.recyclerView.context)
            // The fixed-size hint tells the inner list that its own size does not change when its
            // contents change.
            binding.recyclerView.setHasFixedSize(true)

            // 关键：关闭嵌套滚动
            binding.recyclerView.isNestedScrollingEnabled = false


            // 添加间距装饰（如需要）
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(SpacingItemDecoration())
            }

            // 设置适配器
            val apterChild = RankGameAdapter()
            binding.recyclerView.adapter = apterChild
        }



        // 简单间距装饰器
        class SpacingItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,               // 设置偏移量的输出参数
                view: View,                  // 当前itemView
                parent: RecyclerView,        // 所属RecyclerView
                state: RecyclerView.State    // RecyclerView的当前状态
            ) {
                // Position comes from the adapter, so the last row is found even when views are
                // reused.
                val position = parent.getChildAdapterPosition(view)

                outRect.left = DpUtils.dpToPx(view.context,0)
                //非最后一个点 都有间距
                if (position != state.itemCount - 1){
                    // With five rows, positions 0 to 3 get a 13dp gap below them and position 4
                    // gets none, so the page ends flush.
                    outRect.bottom = DpUtils.dpToPx(view.context,13)
                }

            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<List<SpareadRecords>> {
        // The banner library inflates itemView from getLayoutId, so this only binds it; it does
        // not inflate it again.
        val binding = ItemHome11VpItemBinding.bind(itemView)
        return NestedListViewHolder(binding)
    }

    override fun getLayoutId(viewType: Int): Int {
        // Must be the layout that ItemHome11VpItemBinding describes, because createViewHolder binds the
        // given view with that class.
        return LayoutRes.item_home_11_vp_item
    }

    // 绑定当前页数据
    override fun bindData(
        holder: BaseViewHolder<List<SpareadRecords>>,
        data: List<SpareadRecords>,
        position: Int,
        pageSize: Int
    ) {
        // 在这里，数据 data 已经是当前页的子列表了。
        // 这里可以访问 holder 中的 childRecyclerView 并设置数据。
        if (holder is NestedListViewHolder) {
            val childRecyclerView = holder.binding.recyclerView
            val adapter =childRecyclerView.adapter
            // Each record is wrapped with the page index so the inner adapter can number rows
            // across pages.
            val newData = ArrayList<Item11BannerChildData>(data.size)
            data.forEach {
                // For page 1, every wrapper carries position 1, whatever the record.
                newData.add(Item11BannerChildData(position,it))
            }
            if (adapter is RankGameAdapter){
                // submitList replaces the inner list. If the inner adapter is some other type, the
                // page is left unchanged.
                adapter.submitList(newData)
            }
        }
    }
}
