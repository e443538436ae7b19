/*
 * Holds one SDK video view and the current game state in a process-wide singleton. Callers run
 * initSdk, then createVideoView, then startGame or playGame, which turns the signed userInfo JSON
 * and sign fields into a Bundle for play. Every call that targets the view does nothing when no
 * view exists. releaseVideoView and destroyVideoView both drop the reference so that a later
 * createVideoView builds a fresh view.
 */
package app.bar

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.braberio.watermelon.core.model.game.GameBean
import com.braberio.watermelon.core.model.game.SignInfo
import com.media.atkit.PriviLioManager
import com.media.atkit.Constants
import com.media.atkit.beans.UserInfo
import com.media.atkit.widgets.PriviLioVideoView
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * 安童来源封装
 */
object PriviLioGameController {
    /**
     * The JVM getter is renamed so it does not clash with the explicit getVideoView(); gameBean
     * does the same for getGameBean().
     */
    @get:JvmName("videoView")
    var videoView: PriviLioVideoView? = null
        private set
    private const val TAG: String = "PriviLioSdk"
    /**
     * These three fields are written only by startGame.
     */
    private var userId: String = ""
    private var userToken: String = ""
    private var sessionId: String = ""
    private var gameId: String? = null
    @get:JvmName("gameBean")
    var gameBean: GameBean? = null
        private set

    /** The controller itself, for callers that reach it through an instance. */
    val instance: PriviLioGameController
        get() = this

    /**
     * 释放AnTong的VideoView控件
     */
    fun releaseVideoView() {
        // Unlike destroyVideoView, onDestroy runs only when the view is attached to a ViewGroup; a
        // detached view is just dropped.
        val parent = videoView?.parent
        if (parent is ViewGroup) {
            videoView?.onDestroy()
            parent.removeView(videoView)
        }
        videoView = null
    }

    /**
     * 获取VideoView，未创建返回null
     * @return PriviLioVideoView? 返回视频窗口
     */
    fun getVideoView(): PriviLioVideoView? {
        return videoView
    }

    fun getGameBean(): GameBean? {
        return gameBean
    }

    /**
     * 创建VideoView
     * @param context 上下文
     */
    fun createVideoView(context: Context) {
        // Keeps the first view, so later calls with another context have no effect until the view
        // is released or destroyed.
        if (videoView == null) {
            videoView = PriviLioVideoView(context)
        }
    }

    /**
     * 初始化安同SDK
     * @param context 上下文
     */
    fun initSdk(context: Context) {
        // The flags are set before init runs. appId may be null.
        Constants.IS_DEBUG = true
        Constants.AK_DEBUG = false
        Constants.IS_TV = false
        val appId: String? = AppMetaData.getAppId(context)
        PriviLioManager.getInstance().init(context, "mjb", appId)
    }

    /**
     * 销毁视频窗口
     */
    fun destroyVideoView() {
        videoView?.onDestroy()
        val parent = videoView?.parent

        (parent as? ViewGroup)?.let {
            videoView?.let { it1 -> it.removeView(it1) }
        }

        videoView = null
    }

    /**
     * 离开排队
     */
    fun leaveQueue() {
        videoView?.leaveQueue()
    }

    /**
     * 解析签名中的userInfo，设置到安童视图并开始播放
     * @param sign 签名
     */
    fun playGame(sign: SignInfo) {
        // userInfo must be non-null JSON with userID and an integer flag, or this throws before
        // anything plays; userToken is optional.
        val userInfo = sign.userInfo!!
        val userInfoObj = JSONObject(userInfo)

        val uInfo = UserInfo()
        uInfo.userId = userInfoObj.getString("userID")

        if (userInfoObj.has("userToken")) {
            uInfo.userToken = userInfoObj.getString("userToken")
        }
        uInfo.flag = userInfoObj.getInt("flag")

        // If no view has been created, setUserInfo here and play below are skipped.
        videoView?.setUserInfo(uInfo)


        val bundle = Bundle()
        // 2147483647 is Int.MAX_VALUE.
        bundle.putInt("playingtime", 2147483647)
        bundle.putInt("viewResolutionWidth", 1920)
        bundle.putInt("viewResolutionHeight", 1080)
        bundle.putBoolean("isArchive", false)
        bundle.putString("protoData", sign.protoData)
        bundle.putBoolean("autoPlayAudio", true)
        bundle.putString("businessGameId", sign.businessGameId)
        bundle.putInt("resolutionId", 4)
        bundle.putString("extraId", "")
        bundle.putString("pinCode", "")
        bundle.putString("playToken", "")
        bundle.putString("appChannel", "mjb")
        bundle.putBoolean("isPortrait", false)
        bundle.putString("sign", sign.sign)
        bundle.putInt("noInputTimeout", 600)
        bundle.putString("pkgName", sign.gameID)
        bundle.putString("signType", "at")
        // timeStamp must be non-null here.
        bundle.putLong("timestamp", sign.timeStamp!!.toLong())

        Logger.d("gameDetail: bundle:$bundle")
        videoView?.play(bundle)
    }

    /**
     * 开始游戏，传入游戏基础信息
     * @param userId 用户ID
     * @param userToken 玩家Token
     * @param sign 签名
     */
    fun startGame(userId: String, userToken: String, sign: SignInfo) {
        // These are stored but not passed on; playGame reads only the sign.
        this.userId = userId
        this.userToken = userToken
        this.gameId = sign.gameID
        playGame(sign)
    }

    /**
     * 恢复游戏进程
     */
    fun resumeGame() {
        videoView?.resumeGameProcess()
    }

    /**
     * 设置游戏信息
     * @param bean 游戏信息
     */
    fun setGameBean(bean: GameBean?) {
        gameBean = bean
    }

    /**
     * 停止本次游戏
     */
    fun stopGame() {
        videoView?.stopGame()
    }
}
