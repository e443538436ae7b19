/*
 * Declares the backend endpoints as Retrofit suspend functions, each wrapped in Sandwich's
 * ApiResponse so callers branch on success or failure instead of reading a raw body. Most payloads
 * come back inside BaseResultV1. The exceptions are logoutRemote, which returns LogoutRemoteBean
 * directly, and findGame, which uses BaseResultV2. The "Domain-Name" header picks the target host:
 * "wm_open" on most methods, "LogoutRemote" on the remote logout, and none on the cloud_pc and
 * hot-key calls. Bodies arrive as prebuilt okhttp RequestBody objects, so encoding and content
 * type are the caller's job; only checkSmsCode pins its own Content-Type. Every path starts with
 * "/", so Retrofit resolves it against the base URL's host and drops any path segment the base URL
 * might carry.
 */
package api

import com.braberio.watermelon.core.model.BaseResultV1
import com.braberio.watermelon.core.model.BaseResultV2
import com.braberio.watermelon.core.model.UploadFileResult
import com.braberio.watermelon.core.model.activity.ActivityListResponse
import com.braberio.watermelon.core.model.activity.CheckInResult
import com.braberio.watermelon.core.model.activity.CheckInStatus
import com.braberio.watermelon.core.model.activity.ShareVideoListResponse
import com.braberio.watermelon.core.model.config.AnnouncementListResponse
import com.braberio.watermelon.core.model.config.MachineDataBean
import com.braberio.watermelon.core.model.dispatch.ZennoRioReconnectState
import com.braberio.watermelon.core.model.dispatch.LogoutRemoteBean
import com.braberio.watermelon.core.model.game.AppUpgrade
import com.braberio.watermelon.core.model.game.ArchiveResResp
import com.braberio.watermelon.core.model.game.BannerListWrapper
import com.braberio.watermelon.core.model.game.ConfigResp
import com.braberio.watermelon.core.model.game.GameBean
import com.braberio.watermelon.core.model.game.GameLibListResponse
import com.braberio.watermelon.core.model.game.GameListResponse
import com.braberio.watermelon.core.model.game.GameRecordResponse
import com.braberio.watermelon.core.model.game.GameSignBean
import com.braberio.watermelon.core.model.game.GameType
import com.braberio.watermelon.core.model.game.HotGames
import com.braberio.watermelon.core.model.game.KeyboardCategory
import com.braberio.watermelon.core.model.game.KeyboardInfo
import com.braberio.watermelon.core.model.game.LastPlay
import com.braberio.watermelon.core.model.login.AppInfo
import com.braberio.watermelon.core.model.login.LoginResponse
import com.braberio.watermelon.core.model.login.UserInfo
import com.braberio.watermelon.core.model.message.MessageListResponse
import com.braberio.watermelon.core.model.pay.PayDto
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.core.model.pay.PayEntranceOrderState
import com.braberio.watermelon.core.model.pay.PayOrderInfo
import com.braberio.watermelon.core.model.user.CancellationRetrieve
import com.braberio.watermelon.core.model.user.ContactResponse
import com.skydoves.sandwich.ApiResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * WM 业务后端 Retrofit 接口定义。
 *
 * 使用 @Headers 注解控制 baseUrl 切换。
 */
interface WmApiService {

    // ========== 认证 ==========

    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/base/login")
    suspend fun login(@Body params: RequestBody): ApiResponse<BaseResultV1<LoginResponse>>

    /**
     * Shares login's host and its LoginResponse payload, so one success handler can serve both
     * sign-in routes. The two calls differ only in endpoint path and in whatever fields the caller
     * puts into the body.
     */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/base/login/auth")
    suspend fun authLogin(@Body requestBody: RequestBody): ApiResponse<BaseResultV1<LoginResponse>>

    /**
     * The payload type is Any, so callers can only act on the BaseResultV1 envelope (its status
     * and message), not on typed data. The same holds for every other endpoint below that returns
     * BaseResultV1<Any>.
     */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/base/sms/send")
    suspend fun sendSms(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /**
     * This call has no Domain-Name header, unlike sendSms, so it is not routed to the wm_open
     * host. The explicit Content-Type header sits beside the body's own type; the body passed in
     * must therefore really hold JSON for the header to be accurate.
     */
    @POST("/api/v1/cloud_pc/check_sms_code_v2")
    @Headers("Content-Type: application/json")
    suspend fun checkSmsCode(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/base/loginout")
    suspend fun logout(): ApiResponse<BaseResultV1<Any>>

    // ========== 游戏列表 ==========

    /** 游戏库列表，按标签与关键词筛选。 */
    @GET("/api/v1/game/list")
    @Headers("Domain-Name: wm_open")
    suspend fun getGameList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tags") tags: String,
        @Query("keyword") keyword: String
    ): ApiResponse<BaseResultV1<GameLibListResponse>>

    /**
     * Pages are requested by page number and page size. It returns HotGames, the same type as
     * getHotGames, so one parser and one list adapter can handle both feeds. For example, page=2
     * with pageSize=20 asks the server for the second block of twenty entries, under whatever page
     * indexing the server uses.
     */
    @GET("/api/v1/game/more")
    @Headers("Domain-Name: wm_open")
    suspend fun getMoreGames(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<BaseResultV1<HotGames>>

    /**
     * The signature and result type match getMoreGames exactly, so swapping one call for the other
     * changes only the endpoint path. Both integers are sent as query parameters even when they
     * are zero.
     */
    @GET("/api/v1/game/hot")
    @Headers("Domain-Name: wm_open")
    suspend fun getHotGames(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<BaseResultV1<HotGames>>

    /**
     * This call sits under the /operation path rather than /game and takes no paging arguments, so
     * the whole list arrives in one response. It yields GameListResponse rather than HotGames, so
     * its result cannot be fed to code written for the hot or more feeds.
     */
    @GET("/api/v1/operation/game/new")
    @Headers("Domain-Name: wm_open")
    suspend fun getNewGames(): ApiResponse<BaseResultV1<GameListResponse>>

    /**
     * There are no parameters, so every call fetches the same banner set for the current session.
     * The list arrives inside BannerListWrapper rather than as a bare list in the data field.
     */
    @GET("/api/v1/operation/banners")
    @Headers("Domain-Name: wm_open")
    suspend fun getBanners(): ApiResponse<BaseResultV1<BannerListWrapper>>

    /**
     * The tag set arrives as a single GameType object inside the envelope, not as a list at the
     * data level.
     */
    @GET("/api/v1/game/tags")
    @Headers("Domain-Name: wm_open")
    suspend fun getGameTags(): ApiResponse<BaseResultV1<GameType>>

    /**
     * The id is a String query value, which Retrofit URL-encodes before sending. A null data field
     * in the envelope would mean no GameBean came back for that id.
     */
    @GET("/api/v1/game/info")
    @Headers("Domain-Name: wm_open")
    suspend fun getGameInfo(
        @Query("id") id: String
    ): ApiResponse<BaseResultV1<GameBean>>

    // ========== 游戏记录 / 历史 ==========

    @GET("/api/v1/user/history")
    @Headers("Domain-Name: wm_open")
    suspend fun getUserHistory(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<BaseResultV1<GameRecordResponse>>

    /**
     * This is a POST with an empty body even though it only reads data. A caller that switches it
     * to GET would hit a different route on the server.
     */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/play/userLast")
    suspend fun getLastPlay(): ApiResponse<BaseResultV1<LastPlay>>

    // ========== 公告 / 消息 ==========

    /** 公告列表 */
    @GET("/api/v1/announcement/list")
    @Headers("Domain-Name: wm_open")
    suspend fun getAnnouncements(): ApiResponse<BaseResultV1<AnnouncementListResponse>>

    /** 消息列表 */
    @GET("/api/v1/user/message/list")
    @Headers("Domain-Name: wm_open")
    suspend fun getMessageList(): ApiResponse<BaseResultV1<MessageListResponse>>

    /** 发送消息 */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/user/message")
    suspend fun postMessage(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /** 标记消息已读 */
    @GET("/api/v1/user/message/read")
    @Headers("Domain-Name: wm_open")
    suspend fun markMessageRead(@Query("id") id: Int): ApiResponse<BaseResultV1<Any>>

    // ========== 游戏存档 ==========

    /** 归档游戏存档 */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/play/archive")
    suspend fun archivePlay(@Body params: RequestBody): ApiResponse<BaseResultV1<ArchiveResResp>>

    // ========== 游戏签名 ==========

    /** 游戏签名 */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/play/sign")
    suspend fun signPlay(@Body params: RequestBody): ApiResponse<BaseResultV1<GameSignBean>>

    // ========== 文件上传 ==========

    /**
     * 上传文件。
     *
     * @param file 文件
     */
    @Headers("Domain-Name: wm_open")
    @Multipart
    @POST("/api/v1/upload/file")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part
    ): ApiResponse<BaseResultV1<UploadFileResult>>

    // ========== 客服 / 联系方式 ==========

    /**
     * 获取客服 / 官方联系方式。
     */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/user/service")
    suspend fun getServiceContact(): ApiResponse<BaseResultV1<ContactResponse>>

    // ========== 绑定手机号 ==========

    /**
     * 绑定手机号（WM 后端）。
     */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/user/bind/phone")
    suspend fun bindPhone(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /**
     * 获取当前用户的 UserInfo（WM 后端）。
     */
    @GET("/api/v1/user/info")
    @Headers("Domain-Name: wm_open")
    suspend fun getUserInfo(): ApiResponse<BaseResultV1<UserInfo>>

    /**
     * 删除用户账号（WM 后端 — /api/v1/user/delete）。
     */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/user/delete")
    suspend fun deleteUser(): ApiResponse<BaseResultV1<Any>>

    /**
     * 注销账号 — 提交注销请求。
     */
    @POST("/api/v1/cloud_pc/app/cancellation_submit")
    suspend fun submitCancellation(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /**
     * 注销账号 — 取消注销申请。
     */
    @POST("/api/v1/cloud_pc/app/cancellation_cancel")
    suspend fun cancelCancellation(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /**
     * 注销账号 — 找回注销账号。
     */
    @POST("/api/v1/cloud_pc/app/cancellation_retrieve")
    suspend fun retrieveCancellation(@Body params: RequestBody): ApiResponse<BaseResultV1<CancellationRetrieve>>

    /**
     * 检查手机号是否在注销账号白名单中。
     */
    @POST("/api/v1/cloud_pc/app/check_user_exists_white")
    suspend fun checkUserExistsWhite(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /**
     * 获取云电脑机型列表。
     */
    @POST("/api/v1/cloud_pc/app/machine_list")
    suspend fun getMachineList(@Body params: RequestBody): ApiResponse<BaseResultV1<List<MachineDataBean>>>

    /**
     * 获取支付入口配置。
     */
    @POST("/api/v1/cloud_pc/app/pay_entrance_app")
    suspend fun getPayEntranceApp(@Body params: RequestBody): ApiResponse<BaseResultV1<PayEntranceAppBean>>

    /**
     * 获取支付入口订单状态。
     */
    @POST("/api/v1/cloud_pc/app/pay_entrance_order_status")
    suspend fun getPayEntranceOrderStatus(@Body params: RequestBody): ApiResponse<BaseResultV1<PayEntranceOrderState>>

    /**
     * 创建支付订单。
     */
    @POST("/api/v1/cloud_pc/app/pay")
    suspend fun createPay(@Body params: RequestBody): ApiResponse<BaseResultV1<PayDto>>

    /**
     * 获取支付补单信息。
     */
    @POST("/api/v1/cloud_pc/app/order_info")
    suspend fun getOrderInfo(@Body params: RequestBody): ApiResponse<BaseResultV1<PayOrderInfo>>

    // ========== 玩家数据 ==========

    /** 获取用户自定义键鼠映射（GET） */
    @GET("/api/v1/game/custom/input")
    @Headers("Domain-Name: wm_open")
    suspend fun getCustomInput(
        @Query("gameID") gameID: String,
        @Query("keyType") keyType: String
    ): ApiResponse<BaseResultV1<Any>>

    /** 提交用户自定义键鼠映射（POST） */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/game/custom/input")
    suspend fun submitCustomInput(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /** 删除用户自定义键鼠映射（POST） */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/game/custom/delete")
    suspend fun deleteCustomInput(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /** 用户校验 */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/user/verifier")
    suspend fun verifyUser(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    // ========== 快捷键管理 ==========
    @POST("/api/v1/cloud_pc/app/hot_key/list")
    suspend fun getHotKeyList(): ApiResponse<BaseResultV1<List<KeyboardCategory>>>

    /**
     * Like the other hot-key calls, this one carries no Domain-Name header, so it goes to the same
     * host as getHotKeyList. The request body is passed through unchanged, and the result is an
     * untyped envelope.
     */
    @POST("/api/v1/cloud_pc/app/hot_key/upload")
    suspend fun uploadHotKey(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /**
     * This is a POST with a body, unlike getHotKeyList, which sends no body. It returns a list of
     * KeyboardInfo entries rather than KeyboardCategory groups, so the two results need separate
     * handling.
     */
    @POST("/api/v1/cloud_pc/app/hot_key_detail/list")
    suspend fun getHotKeyDetailList(@Body params: RequestBody): ApiResponse<BaseResultV1<List<KeyboardInfo>>>

    // ========== 兑换码 ==========

    /** 兑换码兑换 */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/user/exchange")
    suspend fun exchange(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    // ========== 版本 / 签到 / 绑定 ==========

    /** 检查 APP 版本升级 */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/version/upgrade")
    suspend fun checkUpgrade(@Body params: RequestBody): ApiResponse<BaseResultV1<AppUpgrade>>

    /** 获取 APP 信息，请求头携带客户端版本 */
    @GET("/api/v1/base/appinfo")
    @Headers("Domain-Name: wm_open")
    suspend fun getAppInfo(@Header("X-Client-Version") version: String): ApiResponse<BaseResultV1<AppInfo>>

    /** 获取 APP 配置信息 */
    @GET("/api/v1/base/config")
    @Headers("Domain-Name: wm_open")
    suspend fun getConfig(): ApiResponse<BaseResultV1<ConfigResp>>

    /** 用户签到 */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/activity/check_in")
    suspend fun checkIn(@Body params: RequestBody): ApiResponse<BaseResultV1<CheckInResult>>

    /**
     * 绑定渠道信息。
     */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/user/bind/channel")
    suspend fun bindChannel(@Body params: RequestBody): ApiResponse<BaseResultV1<Any>>

    /**
     * 获取活动签到状态。
     */
    @Headers("Domain-Name: wm_open")
    @GET("/api/v1/activity/check_in/status")
    suspend fun getCheckInStatus(
        @Query("activityID") activityID: String
    ): ApiResponse<BaseResultV1<CheckInStatus>>

    /** 活动列表 */
    @GET("/api/v1/activity/list")
    @Headers("Domain-Name: wm_open")
    suspend fun getActivityList(): ApiResponse<BaseResultV1<ActivityListResponse>>

    // ========== Token 刷新 ==========

    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/base/refresh")
    suspend fun refreshToken(@Body params: RequestBody): ApiResponse<BaseResultV1<Map<String, String>>>

    // ========== 分享视频 ==========

    /** 提交分享视频 */
    @Headers("Domain-Name: wm_open")
    @POST("/api/v1/activity/share_video/submit")
    suspend fun submitShareVideo(@Body body: RequestBody): ApiResponse<BaseResultV1<Any>>

    /** 获取当前用户的分享视频列表 */
    @GET("/api/v1/activity/share_video/my")
    @Headers("Domain-Name: wm_open")
    suspend fun getMyShareVideos(): ApiResponse<BaseResultV1<ShareVideoListResponse>>

    /**
     * 远程登出，域显示名为 "LogoutRemote"。
     */
    @POST("/irdc/query/logout?from=obnodex.cn")
    @Headers("Domain-Name: LogoutRemote")
    suspend fun logoutRemote(@Body body: RequestBody): ApiResponse<LogoutRemoteBean>

    // ========== 云电脑主机操作 ==========

    /**
     * 游戏重连。
     * POST /api/v2/cloud_pc/server/game/findgame
     */
    @POST("/api/v2/cloud_pc/server/game/findgame")
    suspend fun findGame(@Body params: RequestBody): ApiResponse<BaseResultV2<ZennoRioReconnectState>>
}
