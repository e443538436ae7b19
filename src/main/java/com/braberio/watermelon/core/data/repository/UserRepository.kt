/*
 * Defines the user-side data contract: app and user info, messages, redemption codes, payment
 * entrances and orders, account cancellation, announcements, channel binding, identity checks and
 * account deletion. Most methods return a cold Flow and report errors through a callback, and
 * getPayEntranceOrderStatus is the one suspend call returning a plain Boolean. The second half of
 * the interface is default aliases: each one forwards to an abstract method, sometimes under a
 * different parameter name. Several aliases share a target, so their callers get identical flows.
 */
package com.braberio.watermelon.core.data.repository

import com.braberio.watermelon.core.model.config.Announcement
import com.braberio.watermelon.core.model.game.AppUpgrade
import com.braberio.watermelon.core.model.login.AppInfo
import com.braberio.watermelon.core.model.login.UserInfo
import com.braberio.watermelon.core.model.message.MessageItem
import com.braberio.watermelon.core.model.pay.PayDto
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.core.model.pay.PayOrderInfo
import com.braberio.watermelon.core.model.user.ContactResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/**
 * Implementations only need to provide the abstract methods; every default member below resolves
 * to one of them.
 */
interface UserRepository {
    //获取app信息
    fun getAppInfo(onError: (String) -> Unit): Flow<AppInfo?>

    //获取用户信息
    fun getUserInfo(token: String, onError: (String) -> Unit): Flow<UserInfo>

    //获取消息通知列表
    fun getMessageNotifyList(): Flow<List<MessageItem>>

    //获取兑换码
    fun redeemCode(redemptionCode: String, onError: (String) -> Unit): Flow<String>

    //获取支付入口
    fun getPayEntranceApp(payEntrancePosition: Int): Flow<PayEntranceAppBean>

    /**
     * 检查用户注销状态
     */
    fun checkCancellationState(onError: (String) -> Unit): Flow<Boolean>

    /**
     * 检测撤销申请
     */
    fun cancellationCancel(): Flow<Boolean>

    /**
     * 标记已读
     */
    fun messageRead(id: Int): Flow<Boolean>

    /**
     * 撤销申请
     */
    fun cancellationSubmit(): Flow<Boolean>

    /**
     * 点击更新
     */
    fun getAppUpdate(
        version: String
    ): Flow<AppUpgrade>

    /**
     * 客服信息
     */
    fun getAppService(token: String, onError: (String) -> Unit): Flow<ContactResponse?>

    /**
     * 提交支付
     */
    fun appPay(
        paramsInfo: JSONObject,
        onError: (String) -> Unit
    ): Flow<PayDto?>


    /**
     * 获取充值入口是否下单
     */
    suspend fun getPayEntranceOrderStatus(positionId: Int): Boolean

    /**
     * 获取公告列表
     */
    fun getAnnouncementList(): Flow<List<Announcement>>


    /**
     * 绑定渠道信息
     */
    fun bindChannel(channelCode: String, onError: (String) -> Unit): Flow<String>

    /**
     * 提交用户认证信息
     */
    fun checkUserAuthentication(
        name: String,
        idCard: String,
        onError: (String) -> Unit
    ): Flow<Any?>

    /**
     * 查询订单状态
     */
    fun queryOrderState(orderId: String, onError: (String?) -> Unit): Flow<PayOrderInfo>

    /**
     * 删除用户
     */
    fun deleteUser(callback: (String) -> Unit): Flow<Any?>

    // The names the screens call, each on the method above that does the work.
    fun appInfo(onError: (String) -> Unit): Flow<AppInfo?> = getAppInfo(onError)

    /**
     * Forwards to getMessageNotifyList, which takes no error callback, so failures are not
     * reported through this alias either.
     */
    fun getMessages(): Flow<List<MessageItem>> = getMessageNotifyList()

    /**
     * getAnnouncements and announcement below both forward to getAnnouncementList, so either name
     * yields the same flow.
     */
    fun getAnnouncements(): Flow<List<Announcement>> = getAnnouncementList()

    fun announcement(): Flow<List<Announcement>> = getAnnouncementList()

    /**
     * Forwards the message id to messageRead and emits whatever Boolean that flow emits.
     */
    fun markRead(id: Int): Flow<Boolean> = messageRead(id)

    /**
     * Suspends until getPayEntranceOrderStatus returns; the Boolean is passed through with no
     * extra handling.
     */
    suspend fun checkAvailable(positionId: Int): Boolean = getPayEntranceOrderStatus(positionId)

    /**
     * The JSON parameters are passed through untouched; the keys they must hold are set by the
     * appPay implementation.
     */
    fun createPayment(paramsInfo: JSONObject, onError: (String) -> Unit): Flow<PayDto?> =
        appPay(paramsInfo, onError)

    /**
     * orderNumber becomes the orderId argument of queryOrderState; the nullable callback type
     * matches that method.
     */
    fun queryOrderStatus(orderNumber: String, onError: (String?) -> Unit): Flow<PayOrderInfo> =
        queryOrderState(orderNumber, onError)

    /** A null result of a successful delete is emitted as Unit. */
    fun deleteAccount(onError: (String?) -> Unit): Flow<Any> = deleteUser(onError).map { it ?: Unit }

    /**
     * Forwards to checkCancellationState, so the flow emits that method's Boolean and nothing is
     * submitted.
     */
    fun cancelAccount(onError: (String) -> Unit): Flow<Boolean> = checkCancellationState(onError)

    /** Withdraws the cancellation request. */
    fun observeLoginStatus(): Flow<Boolean> = cancellationCancel()

    /** Submits the cancellation request. */
    fun observeCancelResult(): Flow<Boolean> = cancellationSubmit()

    /**
     * The version string is passed unchanged to getAppUpdate.
     */
    fun checkAppUpgrade(version: String): Flow<AppUpgrade> = getAppUpdate(version)

    /**
     * Forwards the name, idCard and callback to checkUserAuthentication in the same order.
     */
    fun verifyIdentity(name: String, idCard: String, onError: (String) -> Unit): Flow<Any?> =
        checkUserAuthentication(name, idCard, onError)

    /**
     * getPayEntrance and payEntranceFlow below both call getPayEntranceApp with the position
     * unchanged.
     */
    fun getPayEntrance(position: Int): Flow<PayEntranceAppBean> = getPayEntranceApp(position)

    fun payEntranceFlow(position: Int): Flow<PayEntranceAppBean> = getPayEntranceApp(position)
}
