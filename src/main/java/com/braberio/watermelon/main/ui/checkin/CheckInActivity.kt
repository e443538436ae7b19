/*
 * Shows a day-by-day check-in challenge for one activity, taking an ActivityItem from the intent
 * extra set by start. initView reads the reward minutes per day from the item's rules JSON, or
 * uses the built-in list if that fails, then sets up a four-column grid and the check-in button.
 * onAfterCreate asks the view model for status using the activityId that initView stored. The
 * status, result and loading observers then refresh the counters, the button and the grid.
 */
package com.braberio.watermelon.main.ui.checkin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.braberio.watermelon.core.model.activity.ActivityItem
import com.braberio.watermelon.main.databinding.ActivityCheckInBinding
import com.braberio.watermelon.main.ui.activity.message.AnnouncementDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import app.bar.SystemBarUtils
import com.hjq.toast.Toaster

@AndroidEntryPoint
class CheckInActivity : Hilt_CheckInActivity<ActivityCheckInBinding>() {

    private val viewModel: CheckInViewModel by viewModels()
    private lateinit var dayAdapter: CheckInDayAdapter
    /**
     * Stays 0 when the intent carries no ActivityItem, and that 0 is then passed to both view
     * model calls.
     */
    private var activityId = 0
    private var rewardDurations: List<Int> = emptyList()

    /** 接口未给签到时长时的默认梯度（14 天挑战） */
    private val defaultRewards = listOf(20, 20, 30, 30, 40, 50, 60, 30, 30, 40, 40, 40, 60, 60)

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)

        val activityItem = intent.getParcelableExtra<ActivityItem>(EXTRA_ACTIVITY_ITEM)
        activityId = activityItem?.id ?: 0

        // 从活动 rules 解析签到时长梯度，失败时回退到默认梯度
        rewardDurations = parseRewards(activityItem?.rules) ?: defaultRewards

        // Without a name the title counts the days, so the default list gives a 14-day title.
        binding.toolbarTitle.text = activityItem?.name
            ?: "${rewardDurations.size}天连续签到挑战"
        binding.toolbarBack.setOnClickListener { finish() }

        // 规则说明：用公告详情页展示活动的 description
        val ruleText = activityItem?.description.orEmpty()
        binding.btnRules.setOnClickListener {
            AnnouncementDetailActivity.start(
                context = this,
                title = activityItem?.name ?: "签到规则",
                content = ruleText,
                0L,
                0
            )
        }

        dayAdapter = CheckInDayAdapter()
        // Four columns, so the 14 default days fill three full rows and a fourth row of two.
        binding.rvCheckInDays.layoutManager = GridLayoutManager(this, 4)
        binding.rvCheckInDays.adapter = dayAdapter

        binding.btnCheckIn.setOnClickListener {
            viewModel.doCheckIn(activityId)
        }

        observeViewModel()
        // Draws the grid with zero progress before any status arrives, which marks day 1 as today.
        dayAdapter.submitList(buildDayItems(0, false))
    }

    override fun onAfterCreate() {
        viewModel.loadCheckInStatus(activityId)
    }

    /**
     * Example: consecutiveDays 3 and not checked today marks days 1–3 checked and day 4 as today.
     * When today is checked, the matching day is already signed, so the !signed guard leaves no
     * day flagged as today.
     */
    private fun buildDayItems(consecutiveDays: Int, todayChecked: Boolean): List<CheckInDayItem> {
        // consecutiveDays 是他已完成签到的连续天数 -> 已完成到第 consecutiveDays 天
        return rewardDurations.mapIndexed { index, duration ->
            val day = index + 1
            val signed = day <= consecutiveDays
            val isToday = if (todayChecked) day == consecutiveDays
            else day == consecutiveDays + 1   // 今天还没签 → 下一天是"今天"
            CheckInDayItem(dayNum = day, reward = duration, isChecked = signed, isToday = isToday && !signed)
        }
    }

    private fun observeViewModel() {
        viewModel.status.observe(this) { status ->
            status ?: return@observe
            val consecutive = status.consecutiveDays
            val todayChecked = status.todayChecked

            binding.tvConsecutiveDays.text = consecutive.toString()
            binding.tvTotalDuration.text = "本轮累计获得 ${status.totalDuration} 分钟"

            // The reward in both texts comes from status.todayReward, not from the rewardDurations
            // list.
            if (todayChecked) {
                binding.btnCheckIn.text = "今日已签到 +${status.todayReward}分钟"
                binding.btnCheckIn.isEnabled = false
                binding.btnCheckIn.alpha = 0.5f
            } else {
                binding.btnCheckIn.text = "立即签到 +${status.todayReward}分钟"
                binding.btnCheckIn.isEnabled = true
                binding.btnCheckIn.alpha = 1f
            }

            dayAdapter.submitList(buildDayItems(consecutive, todayChecked))
        }

        viewModel.result.observe(this) { result ->
            result ?: return@observe
            Toaster.show("签到成功！获得 ${result.duration} 分钟游戏时长")
        }

        // This also writes isEnabled, so whichever of status and loading emits last decides
        // whether the button is enabled.
        viewModel.loading.observe(this) { loading ->
            binding.btnCheckIn.isEnabled = !loading
        }
    }

    /** 解析活动 rules 中的 rewards 时长数组，例如 {"rewards":[{"duration":20}]} */
    private fun parseRewards(rules: String?): List<Int>? {
        // Null or blank rules return null, so the caller falls back to defaultRewards.
        if (rules.isNullOrBlank()) return null
        return try {
            // A missing "rewards" key, a non-object entry or a missing or non-integer duration
            // throws and yields null. An empty array returns an empty list, which gives an empty
            // grid.
            val arr = JSONObject(rules).getJSONArray("rewards")
            (0 until arr.length()).map { arr.getJSONObject(it).getInt("duration") }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val EXTRA_ACTIVITY_ITEM = "extra_activity_item"

        /**
         * Only the ActivityItem is passed as an extra. The activity reads everything else from
         * that item or the view model.
         */
        fun start(context: Context, activityItem: ActivityItem) {
            context.startActivity(Intent(context, CheckInActivity::class.java).apply {
                putExtra(EXTRA_ACTIVITY_ITEM, activityItem)
            })
        }
    }
}
