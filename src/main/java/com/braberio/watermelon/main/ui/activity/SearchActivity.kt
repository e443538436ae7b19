/*
 * Provides a game search screen: typing in the search field or pressing the keyboard's search
 * action asks SearchViewModel for matching games and shows them in a paged list, with more pages
 * loaded when the list's trailing load state requests them. When the field is empty, the result
 * list is hidden and a row of past keywords read from MMKV is shown instead, and tapping one of
 * them runs that search again. Tapping a result stores its name as a keyword and opens the game
 * detail screen. searchJob holds the running search so that a newer search cancels the older one,
 * and the keyboard is hidden on pause and shown again after resume.
 */
package com.braberio.watermelon.main.ui.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.provider.GameDetailServiceProvider
import com.braberio.watermelon.core.model.game.GameInfo
import com.braberio.watermelon.main.R
import com.braberio.watermelon.main.databinding.ActivitySearchBinding
import com.braberio.watermelon.main.viewmodel.SearchViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.chad.library.adapter4.loadState.LoadState
import com.orhanobut.logger.Logger
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.hjq.toast.Toaster
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import coil.transform.RoundedCornersTransformation
import app.bar.DpUtils
import app.bar.ScreenConfig
import app.bar.SpaceInputFilter
import app.bar.SystemBarUtils
import app.viewholder.ItemViewHolder

@Route(path = "/main/activity/search")
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding>() {

    /**
     * Created in setupRecyclerView, which initView calls before anything can use it.
     */
    private lateinit var searchAdapter: BaseQuickAdapter<GameInfo, ItemViewHolder>
    private lateinit var searchAdapterHelper: QuickAdapterHelper

    private val searchViewModel: SearchViewModel by viewModels()
    private val mmkv by lazy { MMKV.defaultMMKV() }
    /**
     * MMKV key holding the past keywords as one comma-joined string.
     */
    private val historyKey = "search_history"
    private val maxHistorySize = 10
    /**
     * Only the latest search is collected; searchGame cancels this job before starting a new one.
     */
    private var searchJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter so the RecyclerView no longer holds it once the activity is
        // destroyed.
        binding.recyclerViewSearch.adapter = null
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // The 100 ms delay lets the view settle before it takes focus and the keyboard is
        // requested.
        binding.editSearch.postDelayed({ showKeyboard() }, 100)
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { finish() }
        setupRecyclerView()
        setupHistoryView()

        binding.editSearch.filters = arrayOf<InputFilter>(SpaceInputFilter())
        updateListWidth()
    }

    // Limits the width of the history and result lists on tablets
    private fun updateListWidth() {
        // On phones the lists keep the width from their layout.
        if (!ScreenConfig.isTablet(this)) return

        val widthPx = DpUtils.dpToPx(this, ScreenConfig.getMaxWidth(this))

        binding.layoutSearchHistory.layoutParams?.let {
            it.width = widthPx
            binding.layoutSearchHistory.layoutParams = it
        }

        binding.recyclerViewSearch.layoutParams?.let {
            it.width = widthPx
            binding.recyclerViewSearch.layoutParams = it
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewSearch.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSearch.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = this@SearchActivity.dp2px(20f)
                outRect.bottom = this@SearchActivity.dp2px(12f)

                val position = parent.getChildAdapterPosition(view)
                // Only the first row gets the extra top gap, so the list starts 15 dp below the
                // search bar while later rows are spaced only by the 12 dp bottom offset.
                if (position == 0) {
                    outRect.top = this@SearchActivity.dp2px(15f)
                }
            }
        })

        searchAdapter = object : BaseQuickAdapter<GameInfo, ItemViewHolder>() {
            override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: GameInfo?) {
                holder.setText(R.id.tv_game_name, item?.name)
                holder.getViewOrThrow<ImageView>(R.id.iv_game_icon).load(item?.logo) {
                    transformations(RoundedCornersTransformation(this@SearchActivity.dp2px(5f).toFloat()))
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemViewHolder {
                return ItemViewHolder(R.layout.item_search_result, parent)
            }
        }

        searchAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // A null name becomes an empty string, which saveSearchHistory ignores.
            saveSearchHistory(item?.name ?: "")
            // Navigation happens only when the item has a gameID; otherwise the listener returns
            // after saving history.
            GameDetailServiceProvider.toGameDetail(this@SearchActivity, item?.gameID ?: return@setOnItemClickListener)
        }

        searchAdapterHelper = QuickAdapterHelper.Builder(searchAdapter).setTrailingLoadStateAdapter(object :
            TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                loadMoreSearchGame()
            }

            override fun onFailRetry() {
                Logger.d("onFailRetry")
            }
        }).build()

        // The helper's adapter wraps searchAdapter and adds the trailing load-state row, so it is
        // the one set on the RecyclerView.
        binding.recyclerViewSearch.adapter = searchAdapterHelper.adapter

        binding.editSearch.setOnTextChangedListener {
            if (it.isNotEmpty()) {
                searchGame(it)
            } else {
                binding.recyclerViewSearch.visibility = View.INVISIBLE
                showSearchHistory()
                // Clearing the view model's keyword lets typing the same keyword again pass the
                // currentKeyword check in searchGame.
                searchViewModel.updateKeyword("")
            }
        }
        binding.editSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchGame(v.text.toString())
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            false
        }
    }


    private fun setupHistoryView() {
        binding.tvClearHistory.setOnClickListener { clearSearchHistory() }
        showSearchHistory()
    }

    private fun loadSearchHistory(): List<String> {
        val json = mmkv.decodeString(historyKey, "") ?: ""
        // Empty pieces are dropped, so a stored "a,,b" gives [a, b].
        return if (json.isEmpty()) emptyList() else json.split(",").filter { it.isNotEmpty() }
    }

    private fun saveSearchHistory(keyword: String) {
        if (keyword.isEmpty()) return

        val history = loadSearchHistory().toMutableList()
        // Removes an earlier copy and puts the keyword first, so each keyword appears once with
        // the newest at the front. For example, [a, b, c] with "b" becomes [b, a, c].
        history.remove(keyword)
        history.add(0, keyword)
        // With 10 keywords stored, an 11th pushes the list to 11 and the oldest one at index 10 is
        // cut off.
        if (history.size > maxHistorySize) {
            history.subList(maxHistorySize, history.size).clear()
        }

        mmkv.encode(historyKey, history.joinToString(separator = ","))
    }

    private fun showSearchHistory() {
        val history = loadSearchHistory()
        if (history.isEmpty()) {
            binding.layoutSearchHistory.visibility = View.GONE
            return
        }
        binding.layoutSearchHistory.visibility = View.VISIBLE
        // Old chips are removed first so calling this again does not add duplicates.
        binding.flexboxHistory.removeAllViews()
        history.forEach { text ->
            val tv = LayoutInflater.from(this)
                .inflate(
                    R.layout.item_search_history,
                    binding.flexboxHistory,
                    false
                ) as TextView
            tv.text = text
            tv.setOnClickListener {
                binding.editSearch.setText(text)
                // Moves the cursor to the end of the inserted keyword.
                binding.editSearch.setSelection(text.length)
                searchGame(text)
            }
            binding.flexboxHistory.addView(tv)
        }
    }

    private fun clearSearchHistory() {
        mmkv.remove(historyKey)
        // Existing chips stay in the hidden layout; the next showSearchHistory clears and rebuilds
        // them.
        binding.layoutSearchHistory.visibility = View.GONE
        Toaster.show("已清空搜索历史")
    }

    private fun loadMoreSearchGame() {
        lifecycleScope.launch {
            searchViewModel.loadMoreGames {
                // The error callback is not suspending, so the UI update is run blocking
                runBlocking(Dispatchers.Main) {
                    Toaster.show(it)
                    searchAdapterHelper.trailingLoadState = LoadState.Error(Error(it))
                }
            }.collect {
                // Each page is appended after the existing results.
                if (it.isNotEmpty())
                    searchAdapter.addAll(it)
                // A page of other than 10 items marks the end. For example, 7 items stop further
                // loading, while exactly 10 leave loading of the next page possible.
                searchAdapterHelper.trailingLoadState = LoadState.NotLoading(it.size != 10)
            }
        }
    }

    private fun searchGame(searchContent: String) {
        if (searchContent.isEmpty()) {
            Toaster.show("请输入搜索内容")
            return
        }
        // Skips a search when the keyword equals the one the view model already holds, so the text
        // change and the search action for the same text do not both reload.
        if (searchViewModel.currentKeyword() == searchContent) return

        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            searchViewModel.searchGames("", searchContent) {
                // The error callback launches a child coroutine to show its message from inside
                // the search job.
                launch {
                    Toaster.show(it)
                }
            }.collect {
                if (it.isNotEmpty()) {
                    // The list is replaced rather than appended, because a new keyword starts from
                    // its first page.
                    searchAdapter.submitList(it)
                    // The first non-empty result swaps the history for the list and dismisses the
                    // keyboard. Later results only refresh the list.
                    if (binding.recyclerViewSearch.visibility != View.VISIBLE) {
                        binding.recyclerViewSearch.visibility = View.VISIBLE
                        binding.layoutSearchHistory.visibility = View.GONE
                        hideKeyboard()
                    }
                    searchAdapterHelper.trailingLoadState = LoadState.NotLoading(it.size != 10)
                } else {
                    // An empty result shows a toast and leaves the current list and history as
                    // they are.
                    Toaster.show("暂无此游戏")
                }
            }
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing when no view has focus, since there is no window token to pass.
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    private fun showKeyboard() {
        // The field must have focus before showSoftInput can open the keyboard for it.
        binding.editSearch.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editSearch, InputMethodManager.SHOW_IMPLICIT)
    }
}
