/*
 * Lists the user's video share records. initView sets up the toolbar, the adapter and the LiveData
 * observers, and onAfterCreate asks the view model to load records. Each emitted list switches
 * between the empty placeholder and the list. Tapping a row opens its video URL through ARouter's
 * web route. Non-empty error messages appear as toasts.
 */
package com.braberio.watermelon.main.ui.videoshare

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.main.databinding.ActivityVideoShareRecordBinding
import app.bar.SystemBarUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster

/**
 * 视频分享记录页
 */
@Route(path = "/main/activity/video_share_record")
class VideoShareRecordActivity :
    Hilt_VideoShareRecordActivity<ActivityVideoShareRecordBinding>() {

    private val viewModel: VideoShareRecordViewModel by viewModels()

    /**
     * Assigned in setupRecyclerView, which initView calls before observeViewModel, because the
     * records observer submits to this adapter.
     */
    private lateinit var adapter: ExchangeCodeAdapter

    override fun initView(savedInstanceState: Bundle?) {
        // 工具栏
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        // Passing false here, unlike the settings screen's true, picks the other status-bar icon
        // style for this page's toolbar.
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { finish() }

        setupRecyclerView()
        observeViewModel()
    }

    override fun onAfterCreate() {
        viewModel.loadRecords()
    }

    private fun setupRecyclerView() {
        adapter = ExchangeCodeAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // 点击条目预览视频
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // The raw record URL is passed to the web route unchanged.
            val url = item.videoURL

            // Opens the web page route with the record's URL, a visible toolbar and a fixed
            // preview title.
            ARouter.getInstance()
                .build("/main/activity/web")
                .withString("web_url", url)
                .withBoolean("show_toolbar", true)
                .withString("title", "视频预览")
                .navigation()
        }
    }

    private fun observeViewModel() {
        viewModel.records.observe(this) { list ->
            if (list.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
                // An empty list only toggles visibility and submits nothing, so the adapter keeps
                // its previous items behind the hidden list.
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.submitList(list)
            }
        }

        // 不处理加载状态
        viewModel.loading.observe(this) { }

        // Null or empty error values are ignored, so clearing the error does not show a blank
        // toast.
        viewModel.error.observe(this) { error ->
            if (!error.isNullOrEmpty()) {
                Toaster.show(error)
            }
        }
    }
}
