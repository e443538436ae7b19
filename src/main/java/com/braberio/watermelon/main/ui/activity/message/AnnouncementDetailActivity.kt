/*
 * Shows one announcement on a full screen. The companion start method packs the title, body,
 * publish time and type code into the launching intent, and initView reads them back under the
 * same key strings to fill the toolbar and text views. Those keys appear in both places, so
 * renaming one means renaming it in both.
 */
package com.braberio.watermelon.main.ui.activity.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bar.SystemBarUtils
import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import com.braberio.watermelon.main.databinding.ActivityAnnouncementDetailBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AnnouncementDetailActivity : BaseActivity<ActivityAnnouncementDetailBinding>() {

    companion object {
        /**
         * Callers pass publishTime as epoch milliseconds; a value of zero or less leaves the time
         * line blank.
         */
        fun start(context: Context, title: String, content: String, publishTime: Long, msgType: Int) {
            val intent = Intent(context, AnnouncementDetailActivity::class.java).apply {
                putExtra("extra_title", title)
                putExtra("extra_content", content)
                putExtra("extra_publish_time", publishTime)
                putExtra("extra_msg_type", msgType)
            }
            context.startActivity(intent)
        }
    }

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    /**
     * Codes 1 to 4 map to fixed labels; any other code, such as 0 or 5, shows the generic label.
     */
    private fun messageTypeLabel(msgType: Int): String = when (msgType) {
        1 -> "系统公告"
        2 -> "维护通知"
        3 -> "活动通知"
        4 -> "定向公告"
        else -> "公告"
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)

        binding.toolbarBack.setOnClickListener { finish() }

        val title = intent.getStringExtra("extra_title") ?: ""
        val content = intent.getStringExtra("extra_content") ?: ""
        val publishTime = intent.getLongExtra("extra_publish_time", 0L)
        // A missing type falls back to 1, and missing text extras fall back to empty strings, so
        // the screen still opens, just with blank fields.
        val msgType = intent.getIntExtra("extra_msg_type", 1)

        binding.toolbarTitle.text = messageTypeLabel(msgType)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvTime.text = if (publishTime > 0) timeFormat.format(Date(publishTime)) else ""
    }
}
