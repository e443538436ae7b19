/*
 * Wraps a RecyclerView item view and looks up each child view by id only once, then keeps it in a
 * cache. Its setters each return the holder, so a bind can be written as one call chain.
 */
package app.viewholder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    constructor(resId: Int, parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(resId, parent, false)
    )

    fun <T : View> getViewOrThrow(viewId: Int): T {
        return findViewOrNull(viewId) ?: error("No view found with id $viewId")
    }

    fun <T : View> findViewOrNull(viewId: Int): T? {
        // A cached view is used only if it casts to T. Otherwise findViewById runs and a found
        // view replaces the cache entry, while a miss returns null and caches nothing.
        return views[viewId] as? T ?: itemView.findViewById<T?>(viewId)?.also {
            views.put(viewId, it)
        }
    }
    fun setText2(viewId: Int, value: CharSequence?): ItemViewHolder {
        getViewOrThrow<TextView>(viewId).text = value
        return this
    }
    fun setText(viewId: Int, value: CharSequence?): ItemViewHolder = setText2(viewId, value)

    fun setTextColor2(viewId: Int,@ColorInt color: Int):ItemViewHolder{
        getViewOrThrow<TextView>(viewId).setTextColor(color)
        return this
    }

    fun setVisible(viewId: Int, isVisible: Boolean): ItemViewHolder {
        // Hidden views use INVISIBLE, so they keep their layout space.
        getViewOrThrow<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        return this
    }

}
