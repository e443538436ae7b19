/*
 * Shows the feedback messages from the activity-scoped `MessageCenterViewModel`, split into
 * pending and processed sets by two filter buttons. `loadData` collects `getMessages` into
 * `messages`, and `filterAndSubmit` derives the visible subset from that field and
 * `showProcessed`, then hands it to `FeedbackAdapter` and toggles the empty view. The filter
 * buttons only flip `showProcessed`, restyle, and refilter the cached list, with no new fetch.
 * Data loads in `onViewCreated` and again on every later `onResume`; tapping a row routes to the
 * message detail screen with the item attached.
 */
package com.braberio.watermelon.main.ui.activity.message

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.braberio.watermelon.core.model.message.MessageItem
import com.braberio.watermelon.main.R
import com.braberio.watermelon.main.databinding.FragmentFeedbackBinding
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch

/**
 * 反馈信息子页面
 * 展示用户发布的反馈，支持点击进入详情查看回复
 */
class FeedbackFragment : Hilt_FeedbackFragment() {

    companion object {
        fun create(): FeedbackFragment = FeedbackFragment()
    }

    /**
     * Cleared in `onDestroyView` because the fragment outlives its view. The `binding` getter
     * throws outside the `onCreateView`–`onDestroyView` window.
     */
    private var _binding: FragmentFeedbackBinding? = null
    private val binding get() = _binding!!

    /**
     * `activityViewModels` returns the same instance to every fragment of the hosting activity.
     */
    private val viewModel: MessageCenterViewModel by activityViewModels()
    private lateinit var adapter: FeedbackAdapter

    /**
     * Last list received, kept so that switching filters needs no reload.
     */
    private var messages: List<MessageItem> = emptyList()
    private var showProcessed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows navigate to the detail route and pass the tapped item as a Parcelable under
        // "messageItem".
        adapter = FeedbackAdapter { item ->
            ARouter.getInstance().build("/main/activity/message_detail")
                .withParcelable("messageItem", item)
                .navigation()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.btnPending.setOnClickListener {
            showProcessed = false
            updateFilterButtons()
            filterAndSubmit()
        }
        binding.btnProcessed.setOnClickListener {
            showProcessed = true
            updateFilterButtons()
            filterAndSubmit()
        }

        // Styles the buttons before any data arrives, so pending appears selected to match
        // `showProcessed` being false.
        updateFilterButtons()
        loadData()
    }

    private var firstResume = true

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because `onViewCreated` has just called `loadData`. Every
        // later resume reloads.
        if (firstResume) {
            firstResume = false
        } else {
            // 非首次显示时重新加载数据
            loadData()
        }
    }

    private fun loadData() {
        // Scoped to the view lifecycle, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getMessages().collect { list ->
                messages = list
                filterAndSubmit()
            }
        }
    }

    private fun filterAndSubmit() {
        // The two filters are exact complements. For example, status 4 goes to processed and
        // status 1 to pending.
        val filtered = if (showProcessed) {
            messages.filter { it.status == 3 || it.status == 4 }
        } else {
            messages.filter { it.status != 3 && it.status != 4 }
        }
        adapter.submitList(filtered)
        // Uses a null-safe binding access instead of the throwing getter.
        _binding?.tvEmpty?.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateFilterButtons() {
        // The flags are negations of each other, so exactly one button is styled as selected.
        styleFilterButton(binding.btnPending, !showProcessed)
        styleFilterButton(binding.btnProcessed, showProcessed)
    }

    private fun styleFilterButton(btn: TextView, selected: Boolean) {
        if (selected) {
            btn.setBackgroundResource(R.drawable.bg_filter_selected)
            btn.setTextColor(Color.parseColor("#0D0D0D"))
            btn.typeface = Typeface.DEFAULT_BOLD
        } else {
            btn.setBackgroundResource(R.drawable.bg_filter_unselected)
            btn.setTextColor(Color.parseColor("#80FFFFFF"))
            btn.typeface = Typeface.DEFAULT
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
