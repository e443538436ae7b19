/*
 * Shows a list of activities in a RecyclerView, driven by LiveData from ActivityTabViewModel, and
 * sizes a spacer view to the status bar height. Clicks on expired items show a toast, while live
 * items open either a routed video-share screen or CheckInActivity, depending on their type. The
 * list, progress bar and toast messages follow the view model's observables, and onBindingReady
 * asks the view model to load the list.
 */
package com.braberio.watermelon.main.ui.activity_tab

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bar.SystemBarUtils
import com.braberio.watermelon.main.databinding.FragmentActivityTabBinding
import com.braberio.watermelon.main.ui.checkin.CheckInActivity
import com.hjq.toast.Toaster

class ActivityTabFragment : Hilt_ActivityTabFragment<FragmentActivityTabBinding>() {
    private val viewModel by viewModels<ActivityTabViewModel>()

    /**
     * Assigned in onSetupView before the activities observer that calls submitList is registered.
     */
    private lateinit var adapter: ActivityAdapter // 声明adapter

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // 获取状态栏对应的View，布局属性
            val statusBar = viewStatusBar
            val layoutParams = viewStatusBar.layoutParams
            // When no activity is attached, the height keeps its layout value, but the params are
            // still set back below.
            activity?.let { activity ->
                layoutParams.height = SystemBarUtils.getStatusBarHeight(activity)
            }
            // 设置View的属性
            statusBar.layoutParams = layoutParams

            // 初始化adapter点击事件
            adapter = ActivityAdapter { item ->
                // 不仅判断type，还要判断时间
                if (System.currentTimeMillis() > item.endTime) {
                    // Checked before the type, so an expired item never navigates; at exactly
                    // endTime the item still counts as open.
                    Toaster.show("该活动已结束")
                    return@ActivityAdapter
                }
                // Null description or rules are sent as empty strings; types other than these two
                // do nothing on click.
                if (item.type == "share_video") {
                    ARouter.getInstance().build("/main/activity/video_share")
                        .withInt("activityId", item.id)
                        .withString("activityName", item.name)
                        .withString("activityDesc", item.description ?: "")
                        .withString("activityRules", item.rules ?: "")
                        .navigation()
                } else if (item.type == "check_in") {
                    CheckInActivity.start(requireContext(),item)
                }
            }



            rvActivityList.layoutManager = LinearLayoutManager(requireContext())
            rvActivityList.adapter = adapter

            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; an empty
            // list is still submitted, clearing old rows.
            viewModel.activities.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
                // 空状态控制
                tvEmpty.isVisible = list.isEmpty()
            }

            viewModel.loading.observe(viewLifecycleOwner) { loading ->
                progressBar.isVisible = loading
            }

            viewModel.message.observe(viewLifecycleOwner) { msg ->
                if (!msg.isNullOrEmpty()) {
                    Toaster.show(msg)
                }
            }
        }
    }

    override fun onBindingReady() {
        with(viewModel) {
            // Results reach the screen only through the observers registered in onSetupView.
            loadActivityList()
        }
    }
}
