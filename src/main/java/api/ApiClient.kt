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

/**
 * 游戏 API 客户端：封装所有 API 接口的调用。
 *
 * 使用 Sandwich 库包装响应，所有方法均为 suspend 函数，
 * 需在协程中调用。按业务模块组织：
 * - 用户：登录、登出、用户信息、手机绑定
 * - 游戏库：游戏列表、分类、详情、自定义键位、签名
 * - 云游戏：重连、机器列表
 * - 充值：创建订单、订单状态
 * - 账号注销：申请、撤销、查询
 * - 其他：公告、消息、活动、视频、文件上传等
 */
class ApiClient(private val service: WmApiService) {

    /** 检查用户是否可用。 */
    suspend fun checkUserExistsWhite(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.checkUserExistsWhite(body)

    /** 获取应用信息（clientType 未使用）。 */
    suspend fun getAppInfo(
        version: String,
        clientType: Int,
    ): ApiResponse<BaseResultV1<AppInfo>> =
        service.getAppInfo(version)

    /** 创建支付订单。 */
    suspend fun createPay(requestBody: RequestBody): ApiResponse<BaseResultV1<PayDto>> =
        service.createPay(requestBody)

    /** 绑定渠道。 */
    suspend fun bindChannel(token: String, body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.bindChannel(body)

    /** 绑定手机号。 */
    suspend fun bindPhone(token: String, body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.bindPhone(body)

    /** 发送取消注销申请。 */
    suspend fun cancelCancelRequest(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.cancelCancellation(body)

    /** 发送注销申请。 */
    suspend fun requestCancellation(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.submitCancellation(body)

    /** 查询注销状态。 */
    suspend fun queryCancellationStatus(body: RequestBody): ApiResponse<BaseResultV1<CancellationRetrieve>> =
        service.retrieveCancellation(body)

    /** 验证短信验证码。 */
    suspend fun verifySmsCode(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.checkSmsCode(body)

    /** 删除用户账号 */
    suspend fun deleteUser(): ApiResponse<BaseResultV1<Any>> =
        service.deleteUser()

    /** 查找可重连的云游戏会话 */
    suspend fun findGame(body: RequestBody): ApiResponse<BaseResultV2<ZennoRioReconnectState>> =
        service.findGame(body)

    /** 获取公告列表。 */
    suspend fun getNotices(): ApiResponse<BaseResultV1<AnnouncementListResponse>> =
        service.getAnnouncements()

    /** 检查应用版本升级信息。 */
    suspend fun getUpgradeInfo(body: RequestBody): ApiResponse<BaseResultV1<AppUpgrade>> =
        service.checkUpgrade(body)

    /** 获取客服联系方式 */
    suspend fun getContacts(token: String): ApiResponse<BaseResultV1<ContactResponse>> =
        service.getServiceContact()

    /** 获取存档资源 */
    suspend fun getArchiveResources(token: String, body: RequestBody): ApiResponse<BaseResultV1<ArchiveResResp>> =
        service.archivePlay(body)

    /** 查询签到状态。 */
    suspend fun queryCheckInStatus(activityID: String): ApiResponse<BaseResultV1<CheckInStatus>> =
        service.getCheckInStatus(activityID)

    /** 获取游戏详情 */
    suspend fun getGameInfo(gameId: String): ApiResponse<BaseResultV1<GameBean>> =
        service.getGameInfo(gameId)

    /** 获取运营配置 */
    suspend fun getConfig(): ApiResponse<BaseResultV1<ConfigResp>> =
        service.getConfig()

    /** 获取游戏自定义键位信息 */
    suspend fun getGameKeyInfo(gameId: String, keyType: String): ApiResponse<BaseResultV1<Any>> =
        service.getCustomInput(gameId, keyType)

    /** 获取游戏分类类型列表 */
    suspend fun getGameTags(): ApiResponse<BaseResultV1<GameType>> =
        service.getGameTags()

    /** 查询用户游戏历史。 */
    suspend fun getUserHistory(token: String, page: Int = 1, size: Int = 100): ApiResponse<BaseResultV1<GameRecordResponse>> =
        service.getUserHistory(page, size)

    /** 查询游戏库游戏列表 */
    suspend fun getGameList(
        pageCount: Int,
        pageSize: Int,
        type: String,
        keyword: String,
    ): ApiResponse<BaseResultV1<GameLibListResponse>> =
        service.getGameList(pageCount, pageSize, type, keyword)

    /** 游玩签名。 */
    suspend fun sign(token: String, body: RequestBody): ApiResponse<BaseResultV1<GameSignBean>> =
        service.signPlay(body)

    /** 获取热门游戏列表。 */
    suspend fun getHotGames(): ApiResponse<BaseResultV1<HotGames>> =
        service.getHotGames(page = 1, pageSize = 100)

    /** 获取活动列表。 */
    suspend fun getActivityList(): ApiResponse<BaseResultV1<ActivityListResponse>> =
        service.getActivityList()

    /** 获取键位列表 */
    suspend fun getHotkeyList(body: RequestBody): ApiResponse<BaseResultV1<List<KeyboardInfo>>> =
        service.getHotKeyDetailList(body)

    /** 获取机器与游戏列表信息 */
    suspend fun getAllMachineAndGame(body: RequestBody): ApiResponse<BaseResultV1<List<MachineDataBean>>> =
        service.getMachineList(body)

    /** 获取键位分类列表 */
    suspend fun getHotkeyTypeList(): ApiResponse<BaseResultV1<List<KeyboardCategory>>> =
        service.getHotKeyList()

    /** 获取更多游戏 */
    suspend fun getTopRankingGames(): ApiResponse<BaseResultV1<HotGames>> =
        service.getMoreGames(page = 1, pageSize = 200)

    /** 获取 Banner */
    suspend fun getBannerList(): ApiResponse<BaseResultV1<BannerListWrapper>> =
        service.getBanners()

    /** 处理消息 */
    suspend fun deleteMessage(id: Int): ApiResponse<BaseResultV1<Any>> =
        service.markMessageRead(id)

    /** 获取我的分享视频列表 */
    suspend fun getShareVideoList(): ApiResponse<BaseResultV1<ShareVideoListResponse>> =
        service.getMyShareVideos()

    /** 获取新游列表。 */
    suspend fun getNewGameList(): ApiResponse<BaseResultV1<GameListResponse>> =
        service.getNewGames()

    /** 获取支付入口信息 */
    suspend fun getPayEntrance(body: RequestBody): ApiResponse<BaseResultV1<PayEntranceAppBean>> =
        service.getPayEntranceApp(body)

    /** 查询支付入口订单状态 */
    suspend fun getPayEntranceOrderStatus(body: RequestBody): ApiResponse<BaseResultV1<PayEntranceOrderState>> =
        service.getPayEntranceOrderStatus(body)

    /** 获取用户最后一次游玩信息。 */
    suspend fun getLastPlay(token: String): ApiResponse<BaseResultV1<LastPlay>> =
        service.getLastPlay()

    /** 发送短信验证码 */
    suspend fun sendSms(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.sendSms(body)

    /** 登出用户 */
    suspend fun logout(token: String): ApiResponse<BaseResultV1<Any>> =
        service.logout()

    /** 用户登录 */
    suspend fun login(body: RequestBody): ApiResponse<BaseResultV1<LoginResponse>> =
        service.login(body)

    /** 登出远程设备 */
    suspend fun logoutRemote(body: RequestBody): ApiResponse<LogoutRemoteBean> =
        service.logoutRemote(body)

    /** 获取消息列表 */
    suspend fun getMessageList(): ApiResponse<BaseResultV1<MessageListResponse>> =
        service.getMessageList()

    /** 保存自定义按键 */
    suspend fun saveCustomKey(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.submitCustomInput(body)

    /** 提交分享视频 */
    suspend fun submitShareVideo(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.submitShareVideo(body)

    /** 签到 */
    suspend fun checkIn(body: RequestBody): ApiResponse<BaseResultV1<CheckInResult>> =
        service.checkIn(body)

    /** 删除自定义按键 */
    suspend fun deleteCustomKey(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.deleteCustomInput(body)

    /** 创建支付订单。 */
    suspend fun createOrder(body: RequestBody): ApiResponse<BaseResultV1<PayOrderInfo>> =
        service.getOrderInfo(body)

    /** 上传文件 */
    suspend fun uploadFile(file: MultipartBody.Part): ApiResponse<BaseResultV1<UploadFileResult>> =
        service.uploadFile(file)

    /** 保存键位配置 */
    suspend fun saveKeyConfig(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.uploadHotKey(body)

    /** 获取用户信息。 */
    suspend fun getUserInfo(token: String): ApiResponse<BaseResultV1<UserInfo>> =
        service.getUserInfo()

    /** 更新用户信息。 */
    suspend fun updateUserInfo(body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.postMessage(body)

    /** 验证用户。 */
    suspend fun verifyUser(token: String, body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.verifyUser(body)

    /** 一键登录。 */
    suspend fun authLogin(requestBody: RequestBody): ApiResponse<BaseResultV1<LoginResponse>> =
        service.authLogin(requestBody)

    /** Token 交换。 */
    suspend fun exchangeToken(token: String, body: RequestBody): ApiResponse<BaseResultV1<Any>> =
        service.exchange(body)
}
