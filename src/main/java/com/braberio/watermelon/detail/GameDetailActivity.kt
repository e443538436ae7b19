/*
 * Shows one game's detail page and runs its quick-play launch. The game id comes in as the
 * "game_id" intent extra and goes to GameDetailViewModel through an injected factory. LiveData
 * from the view model fills the cover, type label, tag lists and a WebView description, and
 * switches the play, reconnect and logout buttons. A quick-play tap passes login and identity
 * checks, then a coroutine that fetches config, signature and last-game state. It then either
 * rejoins a running session or starts a new one through PriviLioGameController. The
 * fastPlayRunning flag is cleared on every exit of that path, and onDestroy stops the game and
 * tears down the WebView.
 */
package com.braberio.watermelon.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.bar.PriviLioGameController
import app.bar.DpUtils
import app.bar.ScreenConfig
import app.bar.SystemBarUtils
import app.device.DeviceIdManager
import app.dialog.InsufficientBalanceDialog
import coil.transform.RoundedCornersTransformation
import com.orhanobut.logger.Logger
import app.router.ControlRouter
import app.router.openRecharge
import app.storage.TokenStore
import app.storage.UserManager
import com.hjq.toast.Toaster
import app.viewholder.ItemViewHolder
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.provider.LoginServiceProvider
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.core.model.game.Archive
import com.braberio.watermelon.core.model.game.GameBean
import com.braberio.watermelon.core.model.game.SignInfo
import com.braberio.watermelon.detail.databinding.ActivityGameDetailBinding
import com.braberio.watermelon.detail.ui.dialog.ZennoRioReconnectDialog
import com.braberio.watermelon.detail.ui.dialog.ErrorDialog
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Registered under a router path as well as the explicit start() helper; whichever launcher is
 * used must put a "game_id" string extra, because the view model factory requires it.
 */
@Route(path = "/game_detail/activity/home")
@AndroidEntryPoint

class GameDetailActivity : Hilt_GameDetailActivity<ActivityGameDetailBinding>() {


    /**
     * Injected by Hilt and read lazily inside the viewModels factory block, so viewModel must not
     * be touched before injection has run.
     */
    @Inject
    lateinit var viewModelFactory: GameDetailViewModel.ViewModelFactory
    /**
     * The game_id extra is force-unwrapped here, so a launch without it throws
     * NullPointerException the first time viewModel is accessed.
     */
    private val  viewModel by viewModels<GameDetailViewModel>{
        GameDetailViewModel.provideFactory(viewModelFactory,intent?.getStringExtra("game_id")!!)
    }
    private var tagAdapter: BaseQuickAdapter<String, ItemViewHolder>? = null
    /**
     * Assigned only by the game-detail observer; bindGameViews and the last-game check in
     * handleFastPlayClick read it, so they depend on that emission having arrived.
     */
    private lateinit var game: GameBean
    private var inputMethodAdapter: BaseQuickAdapter<String, ItemViewHolder>? = null


    companion object {
        /**
         * Builds the intent that the viewModels factory reads back through the same "game_id" key.
         */
        fun start(context: Context, gameId: String) {
            val intent = Intent(context, GameDetailActivity::class.java).apply {
                putExtra("game_id", gameId)
            }
            context.startActivity(intent)
        }
    }


    /**
     * Observers are attached before the adapters exist, and tablet width limits are applied last,
     * after the views they resize are bound.
     */
    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolBarLayout)
        observeViewModel()


        setupRecyclerViews()
        binding.back.setOnClickListener {
            finish()
        }

        binding.btnFastPlay.setOnClickListener {
        handleFastPlayClick()
         }

        // ✅ 平板适配放在最后
        if (ScreenConfig.isTablet(this)) {
            applyWindowInsets()
        }

    }
/**
 * Set true only once the login and identity gates pass; every return and catch in the launch
 * coroutine, requestPriviLioDeviceNew and onDestroy set it back to false, so a path that skipped
 * the reset would block all later taps.
 */
private var fastPlayRunning = false

    /**
     * The login and identity gates return before the flag is set, so failing either one leaves the
     * button free for the next tap.
     */
    private fun handleFastPlayClick() {

        // 双重保护（防止重复点击）
        if (fastPlayRunning) {
            Logger.t("handleFastPlayClick").d("游戏正在启动中，忽略重复点击")
            return
        }
        // 1️⃣ 登录拦截
        if (!LoginServiceProvider.isLogin()) {

            LoginServiceProvider.login(this)
            return
        }
        // 2️⃣ 实名认证检查
        val userInfo = UserManager.getUserInfo()
        // A null user, a null idCard and an empty idCard all count as unverified.
        if (userInfo?.idCard.isNullOrEmpty()) {
            Logger.t("handleFastPlayClick").d("用户未实名认证，弹出认证弹窗")
            MainServiceProvider.showAuthenticationDialog(this)
            return
        }
        fastPlayRunning=true
        // 2️⃣ 到这里说明：已登录 + 已实名认证
        showLoading("获取游戏配置中")
        // Runs on lifecycleScope, so the sequence is cancelled when the activity is destroyed;
        // each step returns a Kotlin Result that is checked for failure and then for a null value
        // before moving on.
        lifecycleScope.launch(Dispatchers.Main) {

            try {

                // 3️⃣ 获取游戏配置
                val configResult = viewModel.getConfigResult()
                configResult.exceptionOrNull()?.let { e ->

                    dismissLoading()
                    fastPlayRunning = false

                    showErrorDialog("获取配置失败：${e.message ?: "未知错误"}")
                    return@launch
                }

                val configResp = configResult.getOrNull()

                if (configResp == null) {
                    dismissLoading()
                    fastPlayRunning = false
                    showErrorDialog("获取配置为空")
                    return@launch
                }
                // 3.1️⃣ 用户时长校验
                val userInfo = UserManager.getUserInfo()

                // Missing user info defaults both values to zero, which always fails the check
                // below and sends the user to recharge.
                val duration = userInfo?.duration ?: 0
                val expires = userInfo?.expires ?: 0L

                // Recharge is needed only when both sources are used up. With duration 0, expires
                // 1000 and configResp.time 1200, the user is sent to recharge. With expires 1500,
                // or with any positive duration, the launch continues.
                if (duration <= 0 && expires <= configResp.time) {
                    dismissLoading()
                    fastPlayRunning = false
                    Logger.i(
                        "gameDetail: need recharge")
                    openRecharge(
                        DeviceIdManager.getInstance().isOaidSupported()
                    )
                    return@launch
                }

                // 4️⃣ 获取游戏签名
                val signInfoResult = viewModel.getGameSignResult()

                // 错误提前处理
                signInfoResult.exceptionOrNull()?.let { e ->

                    dismissLoading()
                    fastPlayRunning = false


                    showErrorDialog(e.message ?: "未知错误")
                    return@launch
                }

                // 3️⃣ 正常取值
                val signInfo = signInfoResult.getOrNull()

                if (signInfo == null) {
                    dismissLoading()
                    fastPlayRunning = false

                    showErrorDialog("签名为空")
                    return@launch
                }





                val userLastGameResult = viewModel.getUserLastResult()
                userLastGameResult.exceptionOrNull()?.let { e ->

                    dismissLoading()
                    fastPlayRunning = false

                    showErrorDialog("获取用户最后游戏记录失败：${e.message ?: "未知错误"}")
                    return@launch
                }

                // 3️⃣ 正常取值
                val userLastGameInfo = userLastGameResult.getOrNull()
                // The "null" strings feed only the log line below; the branch decision uses
                // userLastGameInfo directly.
                val lastId = userLastGameInfo?.gameID ?: "null"
                val lastStatus = userLastGameInfo?.status ?: "null"
                var curID=game.gameID

                Logger.d("check game status: lastId: $lastId,lastStatus:$lastStatus,curID:$curID")

                // Same game with status 1 rejoins the running session, and the same game with
                // status 2 only shows a wait toast. A different game, any other status or no
                // record falls through to a new session.
                if(userLastGameInfo!=null){
                    if(userLastGameInfo.gameID==game.gameID){
                        if(userLastGameInfo.status==1){
                            Logger.d("Game is running, reconnecting...")
                            PriviLioGameController.createVideoView(this@GameDetailActivity)
                            var cloudUserInfo = UserManager.getUserInfo()
                            val userId = cloudUserInfo?.userId ?: ""
                            // A missing token throws here, which lands in the generic catch below
                            // and is shown as a launch failure.
                            var userToken=TokenStore.getTokenInfo()!!
                            PriviLioGameController.startGame( userId, userToken,signInfo)
                            dismissLoading()
                            fastPlayRunning = false
                            // ✅ 这里才跳转
                            ControlRouter.navigateToPrivilio(this@GameDetailActivity, true)
                            return@launch
                        }else if(userLastGameInfo.status==2){
                            dismissLoading()
                            fastPlayRunning = false
                            Toaster.show("游戏正在释放中，请稍等")
                            return@launch
                        }
                    }
                }



                // Starts a fresh session with no archives; loading, the flag and navigation are
                // handled inside that method.
                requestPriviLioDeviceNew(signInfo,emptyList())




            } catch (e: CancellationException) {
                // Cancellation comes from the lifecycle scope closing. The UI is reset and the
                // exception is rethrown so the coroutine ends as cancelled instead of being
                // reported as an error.
                Logger.d("handleFastPlayClick was cancelled (Activity closing)")
                dismissLoading()
                fastPlayRunning = false
                throw e // 🚨 必须再次抛出，让协程系统知道它被取消了
            } catch (e: Exception) {

                // Any other failure, including a null force-unwrap in the steps above, ends here
                // with the loading dialog closed and the flag cleared.
                Logger.e(e, "handleFastPlayClick error: ${e.message}")


                dismissLoading()
                fastPlayRunning = false
                showErrorDialog("游戏启动失败：${e.message ?: "未知错误"}")
                return@launch
            }
        }
    }


    private fun observeViewModel() {

        // Each emission stores the game, hands it to PriviLioGameController and rebinds every
        // view, including a fresh description WebView; a null emission throws at the force-unwrap.
        viewModel.getGameDetail().observe(this) { game ->
            this.game = game!!
            PriviLioGameController.setGameBean(game)
            bindGameViews()

        }
        // Messages that still want the loading dialog are ignored. Otherwise the dialog is closed
        // and the text is toasted.
        viewModel.getMessages().observe(this) {
            if (!it.loadingDialogShow) {
                dismissLoading()
                Toaster.show(it.message)
            }
        }
        // Status 1 shows reconnect and logout in place of quick play, and 2 restores quick play.
        // Status 3 closes loading and asks the user to pick a device. Other values leave the
        // buttons as they are.
        viewModel.getSignStatus().observe(this){
            when(it){
                1->{
                   binding.btnReconnect.isVisible=true
                    binding.btnLogout.isVisible=true
                    binding.btnFastPlay.isVisible=false
                }
                2->{
                    binding.btnReconnect.isVisible=false
                    binding.btnLogout.isVisible=false
                    binding.btnFastPlay.isVisible=true
                }
                3->{
                    dismissLoading()
                    showReconnectDialog()
                }
            }
        }
    }

    private fun showErrorDialog(message: String) {
        ErrorDialog.show(this, message)
    }
    /**
     * Both lists use the same item_tag layout and bind each String straight into tv_tag; they
     * differ only in which RecyclerView they feed.
     */
    private fun setupRecyclerViews() {
        tagAdapter = object : BaseQuickAdapter<String, ItemViewHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
                return ItemViewHolder(R.layout.item_tag, parent)
            }

            override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: String?) {
                val tvTag = holder.getViewOrThrow<TextView>(R.id.tv_tag)
                tvTag.text = item
            }
        }
        // 横向间隔
        binding.recyclerViewTags.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds 5dp to the right of every item, including the last; the value is recomputed
                // on each offset pass.
                val rightSpace = DpUtils.dpToPx(this@GameDetailActivity, 5)
                outRect.set(0, 0, rightSpace, 0)
            }
        })
        binding.recyclerViewTags.setHasFixedSize(true)
        binding.recyclerViewTags.adapter =  tagAdapter

        inputMethodAdapter = object : BaseQuickAdapter<String, ItemViewHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
                return ItemViewHolder(R.layout.item_tag, parent)
            }

            override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: String?) {
                val tvTag = holder.getViewOrThrow<TextView>(R.id.tv_tag)
                tvTag.text = item
            }
        }
        // 横向间隔
        binding.recyclerViewInput.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val rightSpace = DpUtils.dpToPx(this@GameDetailActivity, 5)
                outRect.set(0, 0, rightSpace, 0)
            }
        })
        binding.recyclerViewInput.setHasFixedSize(true)
        binding.recyclerViewInput.adapter = inputMethodAdapter
    }

    /**
     * Created by initDescription and nulled in onDestroy; renderDescription returns early while it
     * is null.
     */
    private var webView:WebView?=null



    @SuppressLint("SetJavaScriptEnabled")
    /**
     * 功能说明：
     * - 根据内容类型动态渲染 WebView 页面
     * - 支持三种模式：
     *   1）视频直链（自动用 HTML5 video 播放）
     *   2）纯文本（自动包一层 <p>）
     *   3）已经是 HTML（直接使用，不重复包）
     *
     * 最终统一交给 wrapHtml() 美化渲染
     */
    private fun renderDescription(raw: String?) {

        // ---------- 1. 安全兜底 ----------
        // 防止 WebView 未创建或内容为空时崩溃
        val webView =  this.webView ?: return
        // Content that isEmptyContent treats as empty, such as "<p><br/></p>", is replaced by the
        // placeholder text before branching.
        val content = if (isEmptyContent(raw)) {
            "暂无游戏介绍"
        } else {
            raw!!
        }

        // ---------- 2. WebView 基础配置 ----------
        webView.settings.apply {
            javaScriptEnabled = true            // 允许 JS
            domStorageEnabled = true            // 支持 localStorage / sessionStorage
            mediaPlaybackRequiresUserGesture = false // 允许视频自动播放
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 允许 http + https 混合资源
            loadWithOverviewMode = true         // 自动缩放以适配屏幕
            useWideViewPort = true              // 使用响应式宽屏
        }

        // ---------- 3. 根据内容类型，包装成完整 HTML ----------
        val htmlContent = content.trim().let { input ->

            when {
                // ✅ 情况一：直接给的是视频地址
                input.startsWith("http") && (
                        input.endsWith(".mp4") ||
                                input.endsWith(".m3u8") ||
                                input.endsWith(".webm")
                        ) -> {

                    """
                <html>
                  <body style="margin:0;padding:0;background-color:#000;">
                    <video controls autoplay playsinline style="width:100%;height:100%;object-fit:contain;">
                      <source src="$input" type="video/mp4">
                    </video>
                  </body>
                </html>
            """.trimIndent()
                }

                // ✅ 情况二：已经是 HTML 内容
                // 包含常见标签，直接交给 WebView 渲染
                input.contains("<p") ||
                        input.contains("<img") ||
                        input.contains("<div") ||
                        input.contains("<video") -> {

                    // Reached when the video-URL test fails but one of the four tag prefixes
                    // appears anywhere; the match is case-sensitive. For example, "see <img
                    // src=a.png>" passes through unchanged, while "a <b>b</b>" or "<P>x</P>" falls
                    // to the plain-text branch.
                    input
                }

                // ✅ 情况三：纯文本
                else -> {

                    "<p>$input</p>"
                }
            }
        }

        // ---------- 4. 真正加载到 WebView ----------
        this.webView?.loadDataWithBaseURL(
            null,                 // baseUrl 设为 null
            wrapHtml(htmlContent),// 统一包一层美化样式
            "text/html",          // MIME 类型
            "utf-8",              // 编码
            null
        )
    }

    /**
     * Shows the device choice with an empty game name; both choices show the default loading
     * dialog before calling the view model.
     */
    private fun showReconnectDialog(){
        ZennoRioReconnectDialog.show(
            context = this,
            gameName = ""
        ).setListener(object : ZennoRioReconnectDialog.ReconnectListener {
            // Asks the view model for a new device instead of the previous one.
            override fun onSwitch() {
                // 创建新云机
                showDefaultLoading()
                viewModel.switchDevices()

            }

            // Asks the view model to reconnect to the previous device.
            override fun onBack() {
                // 返回历史云机
                showDefaultLoading()
                viewModel.reconnectHistoryDevice()

            }
        })
    }
    /**
     * Loads the cover through Coil with 8dp rounded corners into ivGameIcon. gameType 1 to 3 set
     * the label text, and any other value keeps whatever the label already showed.
     */
    private fun bindGameViews() {
        val imageLoader = Coil.imageLoader(binding.ivGameIcon.context)
        val request = ImageRequest.Builder(binding.ivGameIcon.context)
            .data(game.coverImage)
            .target(binding.ivGameIcon)
            .transformations(RoundedCornersTransformation(DpUtils.dpToPx(this, 8).toFloat())) // 圆角

            .build()
        imageLoader.enqueue(request)
        when(game.gameType){
            1->{
                binding.tvTag.text="用户"
            }
            2->{
                binding.tvTag.text="Steam"
            }
            3->{
                binding.tvTag.text="Wegame"
            }
        }
        // 下架
        if(game.status.toInt()==2){
            // Status 2 and status 3 make the play button unclickable and relabel it; other
            // statuses leave the button unchanged.
            binding.btnFastPlay.isClickable=false
            binding.btnFastPlay.text="已下架"
        }else if (game.status.toInt()==3){
            // 维护中
            binding.btnFastPlay.isClickable=false
            binding.btnFastPlay.text="维护中"
        }
        binding.tvGameName.text = game.name
        tagAdapter?.submitList(game.tags)
        inputMethodAdapter?.submitList(game.inputMethods)
        // Every bind builds a new description WebView and loads the current game's content into
        // it.
        initDescription(game)
    }

    /**
     * Tablet-only layout: caps the main content and the bottom bar at ScreenConfig's maximum
     * width, converted from dp, and centres them with bias 0.5.
     */
    private fun applyWindowInsets() {
        // 计算主内容容器的最大宽度
        val maxWidth = DpUtils.dpToPx(this,ScreenConfig.getMaxWidth(this))

        // Takes the second root child as the main scroll view; if its params are not
        // ConstraintLayout params, the cast yields null and nothing changes.
        val mainScrollView = binding.root.getChildAt(1)

        mainScrollView?.let { view ->
            val lp = view.layoutParams as? ConstraintLayout.LayoutParams

            // 限制最大宽度并水平居中
            lp?.apply {
                // The max width takes effect only for a match-constraint width; both parent edges
                // are set so the 0.5 bias centres the capped view.
                matchConstraintMaxWidth = maxWidth
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                horizontalBias = 0.5f

                // Reassigning the params is what makes the changed constraints apply.
                view.layoutParams = this
            }


        }
        // 3. 处理封面图最大高度
        binding.ivGameIcon.apply {
            adjustViewBounds = true
            // With adjustViewBounds set, the cover keeps its aspect ratio while capped at 260dp
            // tall.
            maxHeight = DpUtils.dpToPx(this@GameDetailActivity,260)

        }
        // 4. 底部控制栏同样限制宽度并居中
        val controlLp = binding.layoutBottomControl.layoutParams as? ConstraintLayout.LayoutParams
        controlLp?.apply {
            matchConstraintMaxWidth = maxWidth

            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

            horizontalBias = 0.5f

            binding.layoutBottomControl.layoutParams = this
        }





    }


    /**
     * Adds a full-size WebView to descContainer, then sizes the container to the page once it
     * finishes loading. Rendering starts only after the client is set, so onPageFinished is not
     * missed.
     */
    fun  initDescription(gameBean:GameBean) {
        webView = WebView(this)

        webView?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.descContainer.addView(webView)
        // Kept for dpToPx inside the anonymous client, where this refers to the client.
        val activity=this
        webView?.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {

                super.onPageFinished(view, url)
                if (view == null) return
                // Waits 300ms after load, then reads document.body.scrollHeight through JavaScript
                // so the container can grow to fit the content.
                view.postDelayed({

                    view.evaluateJavascript(
                        "(function() { return document.body.scrollHeight; })()"
                    ) { heightStr ->

                        try {
                            // The result arrives as a JSON value, for example "\"1200\""; with the
                            // quotes stripped and a scale of 2.0 this becomes 2400px. A
                            // non-numeric result such as null throws and is ignored below.
                            val raw = heightStr.replace("\"", "")
                            val webViewHeight = (raw.toFloat() * view.scale).toInt()
                            // 🔥 强制最小高度
                            val minHeight = DpUtils.dpToPx(activity, 300)
                            // The container is never smaller than 300dp, for example 900px at
                            // density 3, even for short text.
                            val finalHeight = maxOf(webViewHeight, minHeight)




                            val layoutParams = binding.descContainer.layoutParams
                            layoutParams.height = finalHeight
                            binding.descContainer.layoutParams = layoutParams

                        } catch (e: Exception) {
                            // 高度解析失败时保持原高度
                        }
                    }
                }, 300)
            }
        }

        //  RichText 内容
        renderDescription(gameBean.content)
    }

    /**
     * 判断游戏介绍内容是否为空
     *
     * 兼容场景：
     * 1. null
     * 2. ""
     * 3. 空白字符串
     * 4. <p></p>
     * 5. <br />
     * 6. <p><br/></p>
     * 7. 含 \n \t 空格组合
     */
    fun isEmptyContent(html: String?): Boolean {
        // Null and blank input count as empty before any regex work is done.
        if (html == null) {  return true   }
        if (html.isBlank()) { return true }

        // 去掉所有空白字符
        val tmp = html
            .replace("\\s+".toRegex(), "")

        // 常见空标签 + 无意义标签
        val cleaned = tmp
            .replace("<p>", "", ignoreCase = true)
            .replace("</p>", "", ignoreCase = true)
            .replace("<br>", "", ignoreCase = true)
            .replace("<br/>", "", ignoreCase = true)
            .replace("<br />", "", ignoreCase = true)

        // Whitespace is stripped first, then p and br tags are removed case-insensitively. "<p>
        // <br/> </p>\n" reduces to "" and counts as empty, while "<p>&nbsp;</p>" leaves "&nbsp;"
        // and "<div></div>" is kept, so both count as content.
        return cleaned.isBlank()
    }
     /**
      * Creates the video view before startGame, then closes loading, clears fastPlayRunning and
      * navigates on the main thread. A missing token throws, and when called from
      * handleFastPlayClick that falls into its catch.
      */
     fun requestPriviLioDeviceNew(info: SignInfo, archivelist:List<Archive>) {
        PriviLioGameController.createVideoView(this)
         var userInfo = UserManager.getUserInfo()
         val userId = userInfo?.userId ?: ""
         var userToken=TokenStore.getTokenInfo()!!
         Logger.i("gameDetail 启动游戏:userId:"+userId+",info:"+info+",")
        PriviLioGameController.startGame( userId, userToken,info)
        lifecycleScope.launch(Dispatchers.Main) {
            dismissLoading()
            fastPlayRunning = false
            ControlRouter.navigateToPrivilio(this@GameDetailActivity)
        }
    }
    /**
     * Wraps content in a dark styled page. Tablets get 16px text with 12px padding, and other
     * devices get 40px text with 20px padding. The inner style block is trimmed and inserted into
     * the head.
     */
    fun wrapHtml(content: String): String {
        val textSize = if(ScreenConfig.isTablet(this) ) "16px" else "40px"
        val padding = if(ScreenConfig.isTablet(this) ) "12px" else "20px"


        return """
        <html>
        <head>${"""
        <style>
            body {
                background-color: #000000; /* 纯黑背景 */
                color: #d1d5db;            /* 浅灰文字，对应 Tailwind 的 text-gray-300 */
                margin: 0;
                padding: $padding;
                font-size: $textSize;
                line-height: 1.8;
                word-break: break-word;
            }
            p {
                text-align: left;
                margin: 0 0 1em 0;
            }
            img {
                max-width: 100%;
                height: auto;
                border-radius: 6px;
            }
            a {
                color: #60a5fa;            /* 蓝色链接 */
                text-decoration: none;
            }
            a:hover {
                text-decoration: underline;
            }
        </style>
    """.trimIndent()}</head>
        <body>$content</body>
        </html>
    """.trimIndent()
    }

    override fun onRoomClosed() {
    }

    override fun onForcedClose() {
    }

    override fun onForcedLogout() {

    }

    /**
     * When play time runs out, a balance dialog is shown over this activity.
     */
    override fun onRunOutOfTime() {
        InsufficientBalanceDialog()
            .show(this)
            .showByClassName()

    }


    /**
     * Stops the game session first, then removes the WebView from its container before destroying
     * it. After super.onDestroy it cancels the Coil request on the cover and detaches both
     * adapters.
     */
    override fun onDestroy() {

        PriviLioGameController.stopGame()
        // ===== 彻底销毁 WebView =====
        webView?.let { wv ->
            binding.descContainer.removeView(wv) // 1. 从容器中移除

            wv.stopLoading()               // 2. 停止内部可能还在运行的视频解析或网络请求

            wv.settings.javaScriptEnabled = false // 3. 关闭 JS

            wv.clearHistory()              // 4. 清除历史记录

            wv.removeAllViews()            // 5. 移除所有子视图

            wv.destroy()                   // 6. 销毁

        }

        webView = null
        fastPlayRunning = false
        super.onDestroy()
        binding.ivGameIcon.let { imageView ->
            // 取消该 View 上的异步图片请求（如果有）
            CoilUtils.clear(imageView)
        }
        binding.tvGameName.text = null
        binding.recyclerViewTags.adapter = null
        binding.recyclerViewInput.adapter = null

    }

    /**
     * Pauses the WebView along with the activity, so timers and media in the description stop
     * while in the background.
     */
    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    /**
     * Resumes the WebView and calls viewModel.getUserInfo() every time the screen comes back to
     * the front.
     */
    override fun onResume() {
        webView?.onResume()
        viewModel.getUserInfo()
        super.onResume()
    }
}
