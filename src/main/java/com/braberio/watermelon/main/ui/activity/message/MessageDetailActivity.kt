/*
 * Shows one message handed over by the router: its text, time, status label, a grid of attached
 * images and a list of replies with copyable exchange codes. The router injects the message in
 * initView, and nothing below the toolbar setup runs without it. While the screen lives, it also
 * collects the view model's read-state flow for that message's id. Each list gets its own adapter,
 * built inline and filled once with submitList.
 */
package com.braberio.watermelon.main.ui.activity.message

import com.chad.library.adapter4.BaseQuickAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import com.braberio.watermelon.main.R
import com.braberio.watermelon.main.databinding.ActivityMessageDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import app.viewholder.ItemViewHolder
import kotlinx.coroutines.launch
import app.bar.SystemBarUtils
import com.hjq.toast.Toaster

@Route(path = "/main/activity/message_detail")
@AndroidEntryPoint
class MessageDetailActivity : Hilt_MessageDetailActivity<ActivityMessageDetailBinding>() {

    private val viewModel: MessageCenterViewModel by viewModels()

    @JvmField
    @Autowired
    var messageItem: com.braberio.watermelon.core.model.message.MessageItem? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before messageItem is read; otherwise the field is still null and the method
        // returns early.
        ARouter.getInstance().inject(this)
        val toolbar = binding.toolbar
        SystemBarUtils.applyTopOffset(this, toolbar)
        SystemBarUtils.setLightStatusBar(this, false)
        binding.toolbarBack.setOnClickListener { finish() }

        // With no message, only the toolbar and back button are set up, and every content view
        // keeps its layout defaults.
        val msg = messageItem ?: return

        // The collector is tied to lifecycleScope, so it stays active until the activity is
        // destroyed and is cancelled then.
        lifecycleScope.launch {
            // Values emitted by the flow are ignored.
            viewModel.observeReadState(msg.id).collect { }
        }

        binding.tvContent.text = msg.content
        // The pattern gives minute precision; seconds in createdTime are dropped.
        binding.tvTime.text = TimeUtils.millis2String(msg.createdTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
        // Statuses 3 and 4 mean the message has been answered.
        binding.tvStatus.text = if (msg.status == 3 || msg.status == 4) "已回复" else "处理中"

        loadImages(msg.image)
        showReplies(msg.replies)
    }

    private fun loadImages(imagesJson: String) {
        // The string is treated as comma-separated paths, and empty pieces are removed, so
        // "a.jpg,,b.jpg" gives two paths and an empty string gives none.
        val paths = imagesJson.split(",").filter { it.isNotBlank() }
        // With no paths, the grid keeps the visibility set in the layout.
        if (paths.isEmpty()) return

        binding.rvImages.visibility = View.VISIBLE
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        val adapter = object :
            BaseQuickAdapter<String, ItemViewHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
                // Cells are built in code rather than inflated. Each one fills its column's width
                // and is 100 dp high, and its padding of 4 is in pixels.
                val iv = ImageView(context).apply {
                    layoutParams = android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(100f)
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setPadding(4, 4, 4, 4)
                }
                return ItemViewHolder(iv)
            }

            override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: String?) {
                // Skips binding if the item view is not the ImageView created above.
                val iv = holder.itemView as? ImageView ?: return
                iv.load(item)
            }
        }
        binding.rvImages.adapter = adapter
        adapter.submitList(paths)
    }

    private fun showReplies(replies: List<com.braberio.watermelon.core.model.message.ReplyItem>) {
        // Only the no-reply label is shown here; the reply title and list keep the visibility set
        // in the layout.
        if (replies.isEmpty()) {
            binding.tvNoReply.visibility = View.VISIBLE
            return
        }
        binding.tvReplyTitle.visibility = View.VISIBLE
        binding.rvReplies.visibility = View.VISIBLE
        binding.tvNoReply.visibility = View.GONE
        binding.rvReplies.layoutManager = LinearLayoutManager(this)
        val adapter = object : BaseQuickAdapter<com.braberio.watermelon.core.model.message.ReplyItem, ItemViewHolder>() {
            override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: com.braberio.watermelon.core.model.message.ReplyItem?) {
                item ?: return
                holder.setText(R.id.tv_reply_content, item.content)
                holder.setText(R.id.tv_reply_time, TimeUtils.millis2String(item.createdTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")))
                // Both branches set the code row's visibility, because a recycled row could
                // otherwise still show an earlier reply's code.
                if (item.exchangeCode.isNotBlank()) {
                    holder.setVisible(R.id.layout_exchange_code, true)
                    holder.setText(R.id.tv_exchange_code, "兑换码：${item.exchangeCode}")
                    // The listener is replaced on every bind, so it always copies the code of the
                    // reply currently bound to this row.
                    holder.getViewOrThrow<View>(R.id.tv_copy).setOnClickListener {
                        copyToClipboard(item.exchangeCode)
                    }
                } else {
                    holder.setVisible(R.id.layout_exchange_code, false)
                }
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
                return ItemViewHolder(R.layout.item_reply, parent)
            }
        }
        binding.rvReplies.adapter = adapter
        adapter.submitList(replies)
    }

    private fun copyToClipboard(code: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is only the clip's label; the exchange code itself is the copied
        // text.
        clipboard.setPrimaryClip(ClipData.newPlainText("兑换码", code))
        Toaster.show("兑换码已复制")
    }
}
