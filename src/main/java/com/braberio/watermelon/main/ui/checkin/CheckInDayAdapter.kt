/*
 * Renders each day of a check-in list as a numbered tile whose text, colours and rounded
 * background depend on the item's state. The adapter inflates the day layout in
 * onCreateViewHolder. onBindViewHolder then fills the label and picks one of three styles. Checked
 * and plain days get a solid fill from setRoundedBackground. Today's tile gets an outlined
 * drawable built inline.
 */
package com.braberio.watermelon.main.ui.checkin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.braberio.watermelon.main.IdRes
import com.braberio.watermelon.main.LayoutRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/**
 * 签到天数列表 Adapter
 */
class CheckInDayAdapter : BaseQuickAdapter<CheckInDayItem, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(LayoutRes.item_check_in_day, parent)
    }

    /**
     * A null item returns before any view is touched, so a recycled holder keeps whatever text and
     * colours it showed before.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CheckInDayItem?) {
        if (item == null) return
        val tvDayNum = holder.getView<TextView>(IdRes.tv_day_num)
        val tvDayLabel = holder.getView<TextView>(IdRes.tv_day_label)
        val layoutDay = holder.getView<LinearLayout>(IdRes.layout_day)

        // For example, dayNum 3 with reward 10 gives the label "第3天：10分钟".
        tvDayLabel.text = "第${item.dayNum}天：${item.reward}分钟"

        // Branches are tested in order, so an item that is both checked and today gets the checked
        // style.
        when {
            item.isChecked -> {
                tvDayNum.text = "✓"
                tvDayNum.setTextColor(Color.WHITE)
                tvDayLabel.setTextColor(Color.WHITE)
                setRoundedBackground(layoutDay, Color.parseColor("#4CAF50"), 8f)
            }
            item.isToday -> {
                tvDayNum.text = item.dayNum.toString()
                tvDayNum.setTextColor(Color.parseColor("#6DEF79"))
                tvDayLabel.setTextColor(Color.parseColor("#6DEF79"))
                // Built here rather than through setRoundedBackground because it also needs a
                // stroke. The stroke width of 2 is in raw pixels, while the corner radius is
                // scaled to 8dp.
                val bg = GradientDrawable().apply {
                    // In this ARGB string the leading 1A is the alpha, giving a faint fill of the
                    // same green used for the stroke.
                    setColor(Color.parseColor("#1A6DEF79"))
                    setStroke(2, Color.parseColor("#6DEF79"))
                    cornerRadius = context.resources.displayMetrics.density * 8
                }
                layoutDay.background = bg
            }
            else -> {
                tvDayNum.text = item.dayNum.toString()
                tvDayNum.setTextColor(Color.parseColor("#999999"))
                tvDayLabel.setTextColor(Color.parseColor("#888888"))
                setRoundedBackground(layoutDay, Color.parseColor("#1E1E1E"), 8f)
            }
        }
    }

    /**
     * Makes a new drawable on each call, so tiles never share a background instance.
     */
    private fun setRoundedBackground(layout: LinearLayout, color: Int, radiusDp: Float) {
        val density = layout.context.resources.displayMetrics.density
        val bg = GradientDrawable().apply {
            setColor(color)
            // Converts dp to pixels: 8f at density 2.0 gives a 16px corner radius.
            cornerRadius = radiusDp * density
        }
        layout.background = bg
    }
}
