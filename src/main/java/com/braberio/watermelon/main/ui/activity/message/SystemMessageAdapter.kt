/*
 * Shows a list of SystemMessage entries in a RecyclerView, picking one of six row layouts from
 * each message's type field. The init block registers types 1 to 6 with BaseMultiItemAdapter. Each
 * registration pairs a type with a listener that inflates a view-binding layout into its own
 * holder class and hands binding to one private update method. Four of the rows compare createTime
 * against the start of the current month, so recent rows drop the year. The like and reply rows do
 * this through the shared bindTimeAndAvatar helper. The feedback-received row builds a styled
 * string whose trailing span opens customer service when tapped.
 */
package com.braberio.watermelon.main.ui.activity.message

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.core.model.user.SystemMessage
import com.braberio.watermelon.core.res.R
import com.braberio.watermelon.main.databinding.ItemAccountOrderNotificationBinding
import com.braberio.watermelon.main.databinding.ItemGameDetailMessageLikeBinding
import com.braberio.watermelon.main.databinding.ItemGameDetailMessageReplyBinding
import com.braberio.watermelon.main.databinding.ItemMessageNotifyBinding
import com.braberio.watermelon.main.databinding.ItemProblemFeedbackNotificationBinding
import com.braberio.watermelon.main.databinding.ItemReceiveProblemFeedbackBinding
import navigation.CustomerServiceNavigator
import coil.transform.CircleCropTransformation
import java.util.Calendar

/**
 * The initial list goes straight to the base adapter. A row's layout is chosen only through the
 * type mapping set up in init, so a new message kind needs a new addItemType entry, a holder class
 * and a bind method.
 */
class SystemMessageAdapter(data: List<SystemMessage>) :
    BaseMultiItemAdapter<SystemMessage>(data) {

    companion object {}

    init {
        // Each key passed to addItemType must equal the value onItemViewType returns for an item.
        // Type 1 rows use the generic notification layout filled by bindNotifyMessage.
        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemMessageNotifyVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): ItemMessageNotifyVH {
                // attachToRoot is false because RecyclerView adds the holder's root view to the
                // parent itself. Passing true would attach it early, and RecyclerView rejects a
                // child that already has a parent.
                val binding = ItemMessageNotifyBinding.inflate(LayoutInflater.from(context),
                    parent,
                    false)
                return ItemMessageNotifyVH(binding)
            }

            override fun onBind(
                holder: ItemMessageNotifyVH,
                position: Int,
                item: SystemMessage?,
            ) {
                bindNotifyMessage(holder, position, item)
            }
        }).addItemType(
            2,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemReceiveProblemFeedbackVH> {
                // Type 2 rows show the fixed "feedback received" notice with its tappable
                // customer-service link.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): ItemReceiveProblemFeedbackVH {
                    val binding = ItemReceiveProblemFeedbackBinding.inflate(LayoutInflater.from(
                        context),
                        parent,
                        false)
                    return ItemReceiveProblemFeedbackVH(binding)
                }

                override fun onBind(
                    holder: ItemReceiveProblemFeedbackVH,
                    position: Int,
                    item: SystemMessage?,
                ) {
                    updateReceiveProblemFeedbackItem(holder, position, item)
                }
            })

            .addItemType(
                3,
                object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemProblemFeedbackNotificationVH> {
                    // Type 3 rows show a feedback-result notification: timestamp and content only.
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int,
                    ): ItemProblemFeedbackNotificationVH {
                        val binding = ItemProblemFeedbackNotificationBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false)
                        return ItemProblemFeedbackNotificationVH(binding)
                    }

                    override fun onBind(
                        holder: ItemProblemFeedbackNotificationVH,
                        position: Int,
                        item: SystemMessage?,
                    ) {
                        updateProblemFeedbackItem(holder, item)
                    }
                })
            .addItemType(4,
                object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemAccountOrderNotifyVH> {
                    // Type 4 rows show an account-order notification with timestamp, title and
                    // result text.
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int,
                    ): ItemAccountOrderNotifyVH {
                        val binding = ItemAccountOrderNotificationBinding.inflate(LayoutInflater.from(
                            context),
                            parent,
                            false)
                        return ItemAccountOrderNotifyVH(binding)
                    }

                    override fun onBind(
                        holder: ItemAccountOrderNotifyVH,
                        position: Int,
                        item: SystemMessage?,
                    ) {
                        updateAccountOrderItem(holder,
                            item)
                    }
                })
            .addItemType(5,
                object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemGameDetailMessageReplyVH> {
                    // Type 5 rows show someone's reply next to the user's own message, plus the
                    // avatar, time and unread dot.
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int,
                    ): ItemGameDetailMessageReplyVH {
                        val binding = ItemGameDetailMessageReplyBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false)
                        return ItemGameDetailMessageReplyVH(binding)
                    }

                    override fun onBind(
                        holder: ItemGameDetailMessageReplyVH,
                        position: Int,
                        item: SystemMessage?,
                    ) {
                        updateGameDetailReplyItem(holder,
                            item)
                    }
                })
            .addItemType(6,
                object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SystemMessage, ItemGameDetailMessageLikeVH> {
                    // Type 6 rows show a like notification with a capped count, plus the avatar,
                    // time and unread dot.
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int,
                    ): ItemGameDetailMessageLikeVH {
                        val binding = ItemGameDetailMessageLikeBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false)
                        return ItemGameDetailMessageLikeVH(binding)
                    }

                    override fun onBind(
                        holder: ItemGameDetailMessageLikeVH,
                        position: Int,
                        item: SystemMessage?,
                    ) {
                        updateGameDetailLikeItem(holder, item)
                    }
                }).onItemViewType { position, list ->
                val item = list[position]
                // The message's own type value picks the layout, so it has to be one of the keys 1
                // to 6 registered above.
                item.type
            }
    }

    /**
     * Fills an order notification row. createTime is parsed with a zone-less pattern, so it is
     * read in the device's default time zone before being compared with the month cutoff.
     */
    private fun updateAccountOrderItem(
        holder: ItemAccountOrderNotifyVH,
        item: SystemMessage?,
    ) {
        val temp = item?.createTime
        val timeMillis = TimeUtils.string2Millis(temp, "yyyy-MM-dd'T'HH:mm:ss")
        val calendar = Calendar.getInstance()
        // Adding zero months leaves the calendar on the current month. The sets that follow move
        // it to midnight on the 1st, which gives the start of this month in local time.
        calendar.add(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Example: a message from the 3rd of this month at 14:05 falls after the cutoff and shows
        // as month-day 14:05. One from any earlier month also shows its year. The comparison is
        // strict, so a message stamped exactly at midnight on the 1st gets the year too.
        if (timeMillis > calendar.getTimeInMillis()) {
            holder.binding.dateTime.setText(TimeUtils.millis2String(timeMillis, "MM-dd HH:mm"))
        } else {
            holder.binding.dateTime.setText(TimeUtils.millis2String(timeMillis, "yyyy-MM-dd HH:mm"))
        }
        holder.binding.title.text = item?.title
        holder.binding.resultDes.text = item?.content
    }

    /**
     * Fills a like notification row. Nothing is written when item is null.
     */
    private fun updateGameDetailLikeItem(
        holder: ItemGameDetailMessageLikeVH,
        item: SystemMessage?,
    ) {
        if (item != null) {
            val dateTime = holder.binding.dateTime
            val viewRedPoint = holder.binding.viewRedPoint
            val ivUserAvatar = holder.binding.ivUserAvatar
            // Time, avatar and unread dot go through the same helper that the reply row uses.
            bindTimeAndAvatar(dateTime, viewRedPoint, ivUserAvatar, item)

            // The displayed count is likeCount plus one, capped at 99. So 5 becomes 6, 98 becomes
            // 99, and 99 or more stays 99.
            val like_Count = if (item.likeCount < 99)
                item.likeCount + 1 else 99

            holder.binding.tvUserNameInfo.apply {
                // The plain "赞了我" form appears only when that count is below 1, which requires a
                // negative likeCount. A likeCount of 0 already reads as the title followed by
                // "等1+人赞了我".
                text = if (like_Count < 1)
                    item.title +
                        "赞了我"
                else
                    item.title +
                        "等$like_Count+人赞了我"
            }
            // Colour and size are applied on every bind, so a recycled holder never keeps styling
            // from an earlier row.
            holder.binding.tvUserNameInfo.apply {
                setTextColor(ContextCompat.getColor(context, R.color.color_0d))
                setTextSize(13f)
            }
        }
    }

    /**
     * Uses the same month-cutoff time formatting as the order row, then sets only the content
     * text. No title is written for this row.
     */
    private fun updateProblemFeedbackItem(
        holder: ItemProblemFeedbackNotificationVH,
        item: SystemMessage?,
    ) {
        val temp = item?.createTime
        val timeMillis = TimeUtils.string2Millis(temp, "yyyy-MM-dd'T'HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        if (timeMillis > calendar.getTimeInMillis()) {
            holder.binding.dateTime.setText(TimeUtils.millis2String(timeMillis, "MM-dd HH:mm"))
        } else {
            holder.binding.dateTime.setText(TimeUtils.millis2String(timeMillis, "yyyy-MM-dd HH:mm"))
        }
        holder.binding.resultDes.text = item?.content
    }

    /**
     * Builds the same fixed notice on every bind, whatever the item holds, and styles only the
     * final link segment. The TextView gets LinkMovementMethod so that taps reach
     * ContactServiceSpan. Without it the blue text is drawn but never responds.
     */
    private fun updateReceiveProblemFeedbackItem(
        holder: ItemReceiveProblemFeedbackVH,
        position: Int,
        item: SystemMessage?,
    ) {
        val spannableString = "你反馈的问题已经提交给技术人员处理，预计3-5个工作日给出处理结果，若问题较为紧急，可点击此处联系客服>"
        // Indices 47 to 52 cover the last five characters. 52 is the full length of the string, so
        // the link ends at the end of the text. Changing the wording means recounting both bounds;
        // otherwise setSpan styles the wrong characters or throws for an end past the length.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the style.
        val spannable = SpannableStringBuilder(spannableString)
        // 突出显示“联系客服>”部分（第47到52个字符）

        // 设置样式和点击事件
        spannable.setSpan(
            ContactServiceSpan(),
            47,
            52,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置颜色
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#0091FF")),
            47,
            52,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 使支持点击
        holder.binding.receiveProblemFeedback.movementMethod = LinkMovementMethod.getInstance()

        // 设置文本
        holder.binding.receiveProblemFeedback.text = spannable
    }

    /**
     * A tap on the span calls CustomerServiceNavigator.open(). It is created fresh on each bind of
     * a type 2 row.
     */
    inner class ContactServiceSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            CustomerServiceNavigator.open()
        }

        override fun updateDrawState(ds: TextPaint) {
            // super runs first because ClickableSpan's default draw state turns the underline on.
            // Clearing it afterwards overrides that.
            super.updateDrawState(ds)
            // 设置不显示下划线
            ds.isUnderlineText = false
        }
    }


    /**
     * Each holder class just keeps its view binding, so the update methods can reach child views
     * directly. The holder's itemView is the binding's root.
     */
    class ItemReceiveProblemFeedbackVH(viewBinding: ItemReceiveProblemFeedbackBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class ItemProblemFeedbackNotificationVH(
        viewBinding: ItemProblemFeedbackNotificationBinding,
    ) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class ItemAccountOrderNotifyVH(viewBinding: ItemAccountOrderNotificationBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class ItemGameDetailMessageLikeVH(viewBinding: ItemGameDetailMessageLikeBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class ItemGameDetailMessageReplyVH(viewBinding: ItemGameDetailMessageReplyBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class ItemMessageNotifyVH(viewBinding: ItemMessageNotifyBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    /**
     * Shared by the like and reply rows. It formats createTime against the start of the current
     * month, as the other rows do, loads the avatar with a circle crop, and sets the unread dot's
     * visibility.
     */
    private fun bindTimeAndAvatar(
        dateTime: TextView,
        viewRedPoint: View,
        ivUserAvatar: ImageView,
        item: SystemMessage,
    ) {
        val timeMillis = TimeUtils.string2Millis(item.createTime, "yyyy-MM-dd'T'HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        if (timeMillis > calendar.timeInMillis) {
            dateTime.text = TimeUtils.millis2String(timeMillis, "MM-dd HH:mm")
        } else {
            dateTime.text = TimeUtils.millis2String(timeMillis, "yyyy-MM-dd HH:mm")
        }

        // Coil's load ties the request to this ImageView and replaces any earlier request on it. A
        // recycled avatar view therefore ends up with this row's image.
        ivUserAvatar.load(item.avatar) {
            transformations(CircleCropTransformation())
        }
        // Only a readStatus of 0 shows the dot. Any other value hides it with GONE, so it takes no
        // layout space.
        viewRedPoint.visibility =
            if (item.readStatus == 0) View.VISIBLE else View.GONE
    }

    /**
     * Fills a reply row. The reply text, the user's own message and the name label are written
     * even when item is null; time and avatar are not.
     */
    private fun updateGameDetailReplyItem(
        holder: ItemGameDetailMessageReplyVH,
        item: SystemMessage?,
    ) {
        holder.binding.tvOtherUserReply.text = item?.content
        holder.binding.tvOtherUserReply.apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_1c))
            setTextSize(13f)
        }
        holder.binding.tvMyMessage.text = item?.myMessage
        holder.binding.tvMyMessage.apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
            setTextSize(12f)
        }

        holder.binding.tvUserNameInfo.apply {
            // If item is null, Kotlin's nullable plus writes the text "null" before the suffix.
            // Otherwise the label is the title followed by "回复了我".
            text = item?.title + "回复了我"
        }
        holder.binding.tvUserNameInfo.apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            setTextSize(13f)
        }

        // Time, avatar and dot are set only for a non-null item, through the same helper the like
        // row uses.
        item?.apply {
            val dateTime = holder.binding.dateTime
            val viewRedPoint = holder.binding.viewRedPoint
            val ivUserAvatar = holder.binding.ivUserAvatar
            bindTimeAndAvatar(dateTime, viewRedPoint, ivUserAvatar, this)
        }
    }

    /**
     * Fills a type 1 row. tvStartTime shows createTime exactly as received, unlike the other rows,
     * which reformat it.
     */
    fun bindNotifyMessage(
        holder: ItemMessageNotifyVH,
        position: Int,
        item: SystemMessage?,
    ) {
        holder.binding.tvStartTime.text = item?.createTime
        // A type of 0 shows the typed-message card and hides the regular one. Anything else,
        // including a null item, shows the regular card. Both branches set both cards' visibility,
        // so a recycled holder never keeps the wrong card visible.
        if (item != null && item.type == 0) {
            holder.binding.cardViewMessage.visibility = View.GONE
            holder.binding.cardViewTypeMessage.visibility = View.VISIBLE
            holder.binding.tvMessageTypeDescription.text = item.content
            holder.binding.tvMessageTypeTitle.text = item.title
        } else {
            holder.binding.cardViewMessage.visibility = View.VISIBLE
            holder.binding.cardViewTypeMessage.visibility = View.GONE
            // tvMessageTitle and tvMessageDescription are written in both icon branches, so a
            // recycled holder never keeps the text it showed last.
            if (item?.icon.isNullOrEmpty()) {
                // 图片地址为空时隐藏图片视图
                holder.binding.ivMessageIcon.visibility = View.GONE
                // isNullOrEmpty treats a null item, a null icon and an empty string alike: in all
                // three cases the icon view is hidden with GONE.
                holder.binding.tvMessageTitle.text = item?.title
                holder.binding.tvMessageDescription.text = item?.content
            } else {
                // 图片地址不为空时显示图片视图并加载图片，同时设置标题和描述
                holder.binding.ivMessageIcon.visibility = View.VISIBLE

                holder.binding.ivMessageIcon.apply {
                    visibility = View.VISIBLE
                    val iconUrl = item?.icon
                    // This branch runs only for a non-empty icon string, so Coil always receives
                    // an actual URL here.
                    load(iconUrl)
                }

                holder.binding.tvMessageTitle.text = item?.title
                holder.binding.tvMessageDescription.text = item?.content
            }
        }

    }
}
