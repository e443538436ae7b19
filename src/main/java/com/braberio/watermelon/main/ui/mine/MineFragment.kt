/*
 * Renders the "mine" screen: the user's ID, masked phone number, nickname, avatar and remaining
 * assets, plus a menu list whose rows open pages chosen by each item's tag. User data enters in
 * two ways: the UserManager LiveData observer calls refreshUserInfo, and each onResume fetches
 * fresh info through the view model and stores it with UserManager. The menu adapter is built in
 * onViewCreated before anything else reads it. Later, onResume, the EventBus badge handler and the
 * version and store-rating helpers change single rows in that adapter in place. EventBus
 * registration is tied to the view's lifetime: it starts in onViewCreated and ends in
 * onDestroyView.
 */
package com.braberio.watermelon.main.ui.mine

import com.alibaba.android.arouter.launcher.ARouter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bar.DpUtils
import app.bar.ScreenConfig
import app.bar.SystemBarUtils
import app.device.DeviceIdManager
import app.router.openRecharge
import app.router.openWebPage
import app.storage.AppUpgradeHolder
import app.storage.TokenStore
import app.storage.UserManager
import coil.load
import coil.util.CoilUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.core.model.config.MineRedBadgeStatus
import com.braberio.watermelon.core.model.login.UserInfo
import com.braberio.watermelon.login.ui.BindPhoneActivity
import com.braberio.watermelon.main.MainActivity
import com.braberio.watermelon.core.base.ui.fragment.BaseFragment
import com.braberio.watermelon.main.databinding.FragmentMineBinding
import com.braberio.watermelon.main.ui.mine.viewmodel.MineFragmentViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger
import com.hjq.toast.Toaster
import app.mine.entity.MineItemEntity
import app.mine.adapter.MineItemAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import decoration.DividerItemDecoration
import org.greenrobot.eventbus.ThreadMode

class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {
    /**
     * Created lazily on first access and scoped to this fragment, so it survives view recreation
     * while the fragment lives.
     */
    private val viewModel by viewModels<MineFragmentViewModel>()
    /**
     * Assigned in setupServiceList. onResume and onMineRedBadgeStatus read it, so it must be set
     * before either runs.
     */
    private lateinit var serviceAdapter: MineItemAdapter

    private fun adjustAssetLayoutWidth() {
        // On non-tablet screens both layouts keep their XML width.
        if (!ScreenConfig.isTablet(requireActivity())) {
            return
        }
        // getMaxWidth is in dp, so it is converted to pixels before being applied to both asset
        // rows.
        val widthPx =
            DpUtils.dpToPx(requireActivity(), ScreenConfig.getMaxWidth(requireActivity()))
        val layoutParams = binding.llMyAssets.layoutParams
        // Reassigning layoutParams, rather than only mutating the object, is what makes the view
        // lay itself out again. Null params are skipped.
        layoutParams?.let {
            it.width = widthPx
            binding.llMyAssets.layoutParams = it
        }
        val layoutParams1 = binding.llNewPlay.layoutParams
        layoutParams1?.let {
            it.width = widthPx
            binding.llNewPlay.layoutParams = it
        }
    }


    private fun setupServiceList() {
        // Every onViewCreated builds a fresh adapter from this list, so earlier in-place edits
        // such as removed rows or badges start over.
        val serviceItems = viewModel.buildMenuItems()

        serviceAdapter = MineItemAdapter(serviceItems.toMutableList())
        serviceAdapter.setOnItemClickListener { _, _, position ->
            val item = serviceAdapter.getItem(position)
            // getItem returns null for a position that is out of range, and that click is then
            // ignored.
            item?.let {
                when (it.tag) {
                    "pangda_coin" -> {
                        openWebPage("/appH5/index.html#/coinGoods")
                    }

                    "bind_channel" -> {
                        val channelCode = UserManager.getUserInfo()?.channelCode
                        // Users with a non-empty channel code only get a toast. Null or empty
                        // codes open the bind page.
                        if (!channelCode.isNullOrEmpty()) {
                            Toaster.show("已绑定渠道码")
                        } else {
                            ARouter.getInstance().build("/main/activity/bind_channel")
                                .navigation(requireActivity())
                        }
                    }

                    "system_setting" -> {
                        ARouter.getInstance().build("/main/activity/system_setting")
                            .navigation(requireActivity())
                    }

                    "card_mall" -> {
                        openWebPage("/h5Android/index.html#/shopCard")
                    }

                    "feedback" -> {
                        ARouter.getInstance().build("/main/activity/feedback")
                            .navigation(requireActivity())
                    }

                    "test" -> {
                        ARouter.getInstance().build("/main/activity/test")
                            .navigation(requireActivity())
                    }

                    "redemption_code" -> {
                        ARouter.getInstance().build("/main/activity/redemption_code")
                            .navigation(requireActivity())
                    }

                    "exit_login" -> {
                        // Stored token and cached user are cleared before the main entry is
                        // reopened, so the next screen starts without credentials.
                        TokenStore.clear()
                        UserManager.clearUserInfo()
                        activity?.finish()
                        MainServiceProvider.toMain(requireActivity())
                    }

                    "store_rating" -> {
                        ARouter.getInstance().build("/main/activity/store_rating")
                            .navigation(requireActivity())
                    }

                    "bind_phone" -> {
                        BindPhoneActivity.start(requireActivity(), false)
                    }

                    "task_center" -> {
                        ToastUtils.showShort("付费后开启")
                    }

                    "contact_customer_service" -> {
                        ARouter.getInstance().build("/main/activity/customer_service")
                            .navigation(requireActivity())
                    }

                    else -> {
                        ARouter.getInstance().build("/control/kaopuyun")
                            .navigation(activity, 123456)
                    }
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewMoreService.layoutManager = linearLayoutManager
        // Items are edited in place or removed one at a time, and none of that changes the
        // RecyclerView's own size.
        binding.recyclerViewMoreService.setHasFixedSize(true)
        binding.recyclerViewMoreService.adapter = serviceAdapter
        binding.recyclerViewMoreService.addItemDecoration(DividerItemDecoration(requireActivity()))
    }

    @JvmName("fragmentViewModel")
    private fun getViewModel(): MineFragmentViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pushes the toolbar below the status bar.
        activity?.let { activity -> SystemBarUtils.applyTopOffset(activity, binding.toolBar) }
        binding.buttonPay.setOnClickListener {
            // Whether OAID is supported is passed to the recharge route.
            openRecharge(DeviceIdManager.getInstance().isOaidSupported())
        }
        binding.ivSystemMessage.setOnClickListener {
            ARouter.getInstance().build("/main/activity/message_center")
                .navigation(requireActivity())
        }
        binding.ivCopyUserId.setOnClickListener {
            copyUserId()
        }
        binding.tvUserId.setOnClickListener {
            copyUserId()
        }
        // Must come before EventBus registration. A sticky MineRedBadgeStatus may be delivered
        // during register and reads serviceAdapter.
        setupServiceList()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. Null user info
        // is ignored.
        UserManager.getUserInfoLiveData().observe(viewLifecycleOwner, Observer {
            it?.let { userInfo ->
                refreshUserInfo(userInfo)
            }
        })
        // Matched by the unregister call in onDestroyView.
        EventBus.getDefault().register(this)
        adjustAssetLayoutWidth()
    }


    override fun onResume() {
        Logger.d("MineFragment onResume")
        super.onResume()
        activity?.let { SystemBarUtils.setLightStatusBar(it, false) }
        // Version subtitle and store-rating visibility are checked again on each resume, because
        // upgrade info and the hide flag can change while the screen is away.
        updateVersionItem()
        hideStoreRatingIfNeeded()
        val tokenInfo = TokenStore.getTokenInfo()

        // Without a stored token no request is made, and the screen keeps showing whatever it
        // already has.
        tokenInfo?.let {
            lifecycleScope.launch {
                // Errors go to the lambda and are shown as a toast. Each collected UserInfo is
                // only stored through UserManager, and this block does not touch the views.
                getViewModel().fetchUserInfo(tokenInfo) {
                    Toaster.show(it)
                }.collect {
                    UserManager.setUserInfo(it)
                    Logger.d("MineFragment onResume.getUserInfo: $it")
                }
            }
        }
        // When hosted in MainActivity, back switches to the home tab. The handler returns true.
        registerBackPressHandler(this.viewLifecycleOwner) {
            val mainActivity: MainActivity? = (activity as? MainActivity)
            mainActivity?.selectHomeTab()
            true
        }

    }


    override fun onRefreshData() {
        // Redraws from the cached user without a network call. Nothing happens when no user is
        // cached.
        UserManager.getUserInfo()?.let {
            refreshUserInfo(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending avatar load so it cannot finish into a destroyed view.
        binding.ivAvatar.let { CoilUtils.clear(it) }
        binding.tvUserPhone.text = null
        binding.tvUserNickname.text = null
        // Detaching the adapters lets the RecyclerViews drop their references to them.
        binding.recyclerViewMoreService.adapter = null
        binding.recyclerViewNewPlay.adapter = null
        EventBus.getDefault().unregister(this)
    }

    private fun refreshUserInfo(userInfo: UserInfo) {
        // 手机号中间四位打码
        val maskedPhone = userInfo.phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        binding.tvUserId.text = "ID: ${userInfo.userId}"
        binding.tvUserPhone.text = maskedPhone
        binding.tvUserNickname.text = userInfo.nickname
        Logger.d("MineFragment refreshUserInfo: $userInfo")
        // duration is in minutes, as formatDuration expects.
        val hasDuration = userInfo.duration > 0
        if (hasDuration) {
            binding.tvRemainingTime.visibility = View.VISIBLE
            binding.tvRemainingTime.text =
                "剩余时长：${formatDuration(userInfo.duration)}"
        } else {
            binding.tvRemainingTime.visibility = View.GONE
        }
        // expires is compared with the current epoch time in milliseconds. A past or zero value
        // hides the day-card row.
        val hasDayCard = userInfo.expires > System.currentTimeMillis()
        if (hasDayCard) {
            binding.tvDayCard.visibility = View.VISIBLE
            binding.tvDayCard.text = "天卡：${formatExpireTime(userInfo.expires)}"
        } else {
            binding.tvDayCard.visibility = View.GONE
        }
        // This check runs after both branches and reuses tvRemainingTime, so a view hidden just
        // above becomes visible again with the recharge hint.
        val noProperty = !hasDuration && !hasDayCard
        if (noProperty) {
            binding.tvRemainingTime.visibility = View.VISIBLE
            binding.tvRemainingTime.text = "资产不足，请充值~"
        }


        // A null or empty avatar leaves the current image in place.
        userInfo.avatar?.let {
            if (it.isNotEmpty()) {
                binding.ivAvatar.load(it)
            }
        }
    }

    private fun copyUserId() {
        val userInfo = UserManager.getUserInfo()
        // Nothing is copied or toasted when there is no cached user or no userId.
        userInfo?.userId?.let { userId ->
            val clipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("用户ID", userId)
            clipboardManager.setPrimaryClip(clipData)

            Toaster.show("ID已复制")

            Logger.d("用户ID已复制: $userId")
        }
    }

    /**
     * Sticky delivery means the latest event posted before registration arrives during register.
     * MAIN thread delivery lets it touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMineRedBadgeStatus(event: MineRedBadgeStatus) {
        if (event.systemMessage) {
            binding.viewBadge.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the badge's space so the icon layout does not shift.
            binding.viewBadge.visibility = View.INVISIBLE
        }
        // The task-center row is found by tag. If it is missing, only the message badge is
        // updated.
        val index = serviceAdapter.items
            .indexOfFirst { (it as MineItemEntity).tag == "task_center" }
        if (index != -1) {
            val item = serviceAdapter.items[index] as MineItemEntity
            // The entity is mutated in place, and notifyItemChanged makes the adapter redraw that
            // single row.
            item.showRedBadge = event.taskCenter
            serviceAdapter.notifyItemChanged(index)
        }

    }

    /**
     * 更新版本显示
     */
    private fun updateVersionItem() {
        val serviceItems = serviceAdapter.items
        val upgradeInfo = AppUpgradeHolder.upgrade
        // Only the row tagged "system_setting" carries the version subtitle.
        val index = serviceItems.indexOfFirst { it.tag == "system_setting" }
        if (index >= 0) {
            val item = serviceItems[index]
            // Any non-null upgrade info adds the new-version marker, e.g. "v1.2.0" becomes
            // "v1.2.0(有新版本)".
            val newSubtitle = if (upgradeInfo != null) {
                "v${AppUtils.getAppVersionName()}(有新版本)"
            } else {
                "v${AppUtils.getAppVersionName()}"
            }
            // The row is redrawn only when the text actually changes, which avoids a redraw on
            // every resume.
            if (item.subtitle != newSubtitle) {
                item.subtitle = newSubtitle
                serviceAdapter.notifyItemChanged(index)
            }

        }
    }

    private fun hideStoreRatingIfNeeded() {
        val mmkv = MMKV.defaultMMKV()
        // A missing key counts as false, which keeps the rating row.
        val hide = mmkv.decodeBool("store_rating_hide", false)
        if (!hide) return
        val index = serviceAdapter.items
            .indexOfFirst { (it as MineItemEntity).tag == "store_rating" }
        if (index >= 0) {
            // Only the first matching row is removed. Later resumes then find no match and do
            // nothing until the list is rebuilt.
            serviceAdapter.removeAt(index)
        }
    }

    /**
     * Counts down from now. For example, 36 hours left gives days=1 and "还剩1天", 5.5 hours gives
     * hours=5, 30 minutes gives "不足1小时", and any past time gives "已过期".
     */
    fun formatExpireTime(expireMillis: Long): String {
        val now = System.currentTimeMillis()
        val diff = expireMillis - now

        if (diff <= 0) return "已过期"

        val oneDay = 24 * 60 * 60 * 1000L
        val days = diff / oneDay
        // Hours are taken from the part left over after whole days, but they are shown only when
        // days is 0.
        val hours = (diff % oneDay) / (60 * 60 * 1000L)

        return when {
            days >= 1 -> "还剩${days}天"
            hours >= 1 -> "还剩${hours}小时"
            else -> "不足1小时"
        }
    }


    /**
     * Splits minutes into hours and minutes: 135 gives "2小时15分钟", 120 gives "2小时", 45 gives
     * "45分钟", and 0 gives "0分钟".
     */
    fun formatDuration(minutes: Int): String {
        val hours = minutes / 60
        val mins = minutes % 60

        return when {
            hours > 0 && mins > 0 -> "${hours}小时${mins}分钟"
            hours > 0 -> "${hours}小时"
            else -> "${mins}分钟"
        }
    }

}
