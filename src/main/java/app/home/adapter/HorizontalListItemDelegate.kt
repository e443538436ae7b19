/*
 * Renders a HomeSection as a full-width row holding its own horizontally scrolling RecyclerView of
 * records. Each holder builds its layout manager, spacing decoration and nested GameListAdapter
 * once, in init. onBind then only swaps the record list and refreshes the nested adapter as a
 * whole. This means a recycled row shows exactly the new section's records.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bar.DpUtils
import app.home.HomeSection
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.main.databinding.ItemHorizontalListBinding

/**
 * 代理类，处理水平列表类型的ItemView
 */
class HorizontalListItemDelegate :
  BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeSection, HorizontalListItemDelegate.HorizontalListViewHolder> {
  override fun onCreate(
    context: Context,
    parent: ViewGroup,
    viewType: Int
  ): HorizontalListViewHolder {
    val binding = ItemHorizontalListBinding.inflate(LayoutInflater.from(context), parent, false)
    return HorizontalListViewHolder(binding)
  }

  override fun isFullSpanItem(itemType: Int): Boolean {
    return true
  }

  override fun onBind(
    holder: HorizontalListViewHolder,
    position: Int,
    item: HomeSection?
  ) {
    // A null item or null records binds an empty list, which clears any records left from
    // recycling.
    val posts = item?.records ?: arrayListOf()
    holder.setRecords(posts)
  }

  // ViewHolder实现
  class HorizontalListViewHolder(binding: ItemHorizontalListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val recyclerView: RecyclerView = binding.recyclerView
    private val adapter: GameListAdapter = GameListAdapter(binding.root.context)

    init {
      // 设置水平LinearLayoutManager
      val layoutManager = LinearLayoutManager(itemView.context)
      layoutManager.orientation = RecyclerView.HORIZONTAL
      // The guard keeps the spacing from stacking if a decoration is already present.
      if (recyclerView.itemDecorationCount == 0) {
        recyclerView.addItemDecoration(HorizontalItemDecoration())
      }
      recyclerView.setHasFixedSize(true)
      recyclerView.layoutManager = layoutManager
      // 设置适配器
      recyclerView.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRecords(posts: List<SpareadRecords>) {
      adapter.setRecords(posts)
      adapter.notifyDataSetChanged()
    }

    // 添加内部类来处理间距
    class HorizontalItemDecoration : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
      ) {
        // Spacing example with three items: positions 0, 1 and 2 get left offsets of 15, 10 and 10
        // dp, and position 2 also gets a 15 dp right offset. A single item gets 15 dp on both
        // sides. A position of -1, seen during removal, gets 10 dp.
        val position = parent.getChildAdapterPosition(view)

        outRect.left =
          if (position == 0) DpUtils.dpToPx(view.context, 15) else DpUtils.dpToPx(view.context, 10)

        if (position == state.itemCount - 1) {
          outRect.right = DpUtils.dpToPx(view.context, 15)
        }
      }
    }
  }
}
