/*
 * Shows a two-pane picker with keyboard categories on the left and the keyboards of the selected
 * category on the right. Category lists arrive as a flow from the view model. Each list refills
 * the left pane and loads the first category's keyboards. Tapping a category restarts the keyboard
 * collection for its id, cancelling the previous collection so only one stream feeds the right
 * pane. Tapping a keyboard opens the edit route with that keyboard's data.
 */
package com.braberio.watermelon.control.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bar.SystemBarUtils
import app.res.ColorRes
import app.viewholder.ItemViewHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.control.databinding.ActivityKeyboardSelectBinding
import com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel
import com.braberio.watermelon.core.model.game.KeyboardCategory
import com.braberio.watermelon.core.model.game.KeyboardInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * 按键选择Activity
 */

@Route(path = "/control/keyboard_select")
@AndroidEntryPoint
class KeyboardSelectActivity : Hilt_KeyboardSelectActivity<ActivityKeyboardSelectBinding>() {
    private val viewModel: KeyboardSelectViewModel by viewModels()
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var keyboardAdapter: KeyboardAdapter
    /**
     * Holds the single live keyboard collection; it stays null until the first category is loaded.
     */
    private var keyboardJob: Job? = null

    /**
     * keyboardAdapter is lateinit and is assigned only in initKeyboard, but the category collector
     * started in initCategory calls loadKeyboardList, which uses it. The adapter must therefore
     * exist before the first category list is handled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }
        initCategory()
        initKeyboard()
    }

    private fun initCategory() {
        categoryAdapter = CategoryAdapter()
        binding.recyclerViewLeft.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewLeft.adapter = categoryAdapter
        // A null item at the tapped position is ignored, so nothing is reloaded.
        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { loadKeyboardList(it.id) }
        }

        lifecycleScope.launch {
            // Each new category list cancels any unfinished handling of the previous one and
            // reselects the first category. A re-emission therefore drops the user's current
            // choice. An empty list leaves the right pane showing its old keyboards.
            viewModel.loadCategories().collectLatest { categories ->
                categoryAdapter.submitList(categories)
                // Show the keyboards of the first category by default
                categories.firstOrNull()?.let { loadKeyboardList(it.id) }
            }
        }
    }

    /**
     * Each call starts a new collection in lifecycleScope and cancels the previous one. Collections
     * end when the activity is destroyed.
     */
    private fun loadKeyboardList(id: Int) {
        // Cancelling first stops a slower flow from an earlier category from overwriting the list
        // of the category just chosen.
        keyboardJob?.cancel()
        keyboardJob = lifecycleScope.launch {
            viewModel.loadKeyboards(id).collectLatest {
                keyboardAdapter.submitList(it)
            }
        }
    }

    private fun initKeyboard() {
        keyboardAdapter = KeyboardAdapter()
        keyboardAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let {
                // The keyboard payload and its display name travel as string extras under
                // "keyboard" and "keyboard_name" to the edit screen.
                ARouter.getInstance()
                    .build("/control/keyboard_edit")
                    .withString("keyboard", it.keyboard)
                    .withString("keyboard_name", it.hotkeyName)
                    .navigation()
            }
        }
        binding.recyclerViewRight.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewRight.adapter = keyboardAdapter
    }

    private class CategoryAdapter : BaseQuickAdapter<KeyboardCategory, ItemViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
            // Rows are built in code as a bare TextView, so onBindViewHolder can cast itemView to
            // TextView.
            val text = TextView(context)
            text.setTextColor(ContextCompat.getColor(context, ColorRes.black))
            text.gravity = Gravity.CENTER
            // Each row fills the list width and is 45 dp tall, converted to pixels for the current
            // screen.
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AutoSizeUtils.dp2px(context, 45f)
            )
            text.layoutParams = layoutParams
            return ItemViewHolder(text)
        }

        /**
         * A null item sets null text, which leaves the row blank.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: KeyboardCategory?) {
            (holder.itemView as TextView).text = item?.name
        }
    }

    /**
     * Builds the same 45 dp centred row as CategoryAdapter, but binds the keyboard's hotkeyName.
     */
    private class KeyboardAdapter : BaseQuickAdapter<KeyboardInfo, ItemViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
            val text = TextView(context)
            text.setTextColor(ContextCompat.getColor(context, ColorRes.black))
            text.gravity = Gravity.CENTER
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AutoSizeUtils.dp2px(context, 45f)
            )
            text.layoutParams = layoutParams
            return ItemViewHolder(text)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: KeyboardInfo?) {
            (holder.itemView as TextView).text = item?.hotkeyName
        }
    }
}
