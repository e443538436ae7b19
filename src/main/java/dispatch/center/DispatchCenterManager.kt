/*
 * Runs the client side of a dispatch signalling session over a WebSocket, from connecting through
 * queueing to handing off a granted machine. createSocket loads the stored DispatchState and
 * connects. onConnected sends the handshake, and a successful handshake reply starts the heartbeat
 * and the dispatch request. The server's check_dc_list, on_queue and dev_success frames then
 * update and save that state and post EventBus events. Ending a session is a round trip:
 * disconnectWithReason records closeReason and sends goodbye, the server's goodbye frame triggers
 * the local close, and onDisconnected routes the recorded reason through handleCloseReason.
 */
package dispatch.center

import android.os.Build
import app.connect.dao.DispatchStateStore
import app.dispatch.model.DispatchState
import app.dispatch.model.toQueueStatus
import app.event.ConnectFailedEvent
import app.event.GameSessionState
import app.event.QueueDialogEvent
import app.event.QueueDialogEventType
import app.protocol.ProtocolMessageBuilder
import app.room.RoomManager
import app.storage.TokenStore
import app.storage.UserManager
import com.blankj.utilcode.util.DeviceUtils
import com.braberio.watermelon.core.model.dispatch.DispatchDevSuccessInfo
import com.braberio.watermelon.core.model.dispatch.DispatchMachineInfo
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.orhanobut.logger.Logger
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import platform.PlatformType
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class DispatchCenterManager(
    private val tokenManager: TokenStore,
    private val configDao: DispatchStateStore,
    private val serverRoomManage: RoomManager,
) {
    private var webSocket: WebSocket? = null
    /**
     * Replaced by each startHeartbeat call, and shut down and cleared by stopHeartbeat on every
     * disconnect.
     */
    private var heartbeatExecutor: ScheduledExecutorService? = null
    private val logTag = "DisPatchCenterManage"
    /**
     * Loaded in createSocket and read by sendHandshake and every frame handler, so createSocket
     * must run before any frame arrives; handlers change it and save it back through configDao.
     */
    private lateinit var connectConfig: DispatchState
    /**
     * Carries the reason across the goodbye round trip: it is set before goodbye is sent or the
     * socket is closed, then read in onDisconnected to choose the follow-up action.
     */
    private var closeReason: String = "goodbye"

    /**
     * 信令 Frame 为 JSON object：cmd 标识信令类型，body 存放信令数据。
     */
    private val socketListener: WebSocketAdapter = object : WebSocketAdapter() {

        override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
            super.onConnectError(websocket, exception)
            EventBus.getDefault().post(ConnectFailedEvent("on_connect_error"))
            Logger.e("$logTag onConnectError: ${exception?.message}")
        }

        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            Logger.d("onTextMessage : $text")
            if (text.isNullOrEmpty()) return
            // Any exception from parsing or from a handler, such as a frame without cmd or body,
            // is swallowed here, so a bad frame is dropped without closing the socket; a cmd not
            // listed below is ignored.
            runCatching {
                val json = JSONObject(text)
                when (json.getString("cmd")) {
                    "handshake" -> {
                        onHandshake(json)
                    }

                    "check_dc_list" -> {
                        onCheckDcList(json)
                    }

                    "dev_success" -> {
                        onDevSuccess(json)
                    }

                    "unexpect" -> {
                        disconnectWithReason("un_expect")
                    }

                    "run_out_of_time" -> {
                        // Closes locally without a goodbye exchange; handleCloseReason then posts
                        // ConnectFailedEvent with this reason.
                        closeWebSocket(reason = "run_out_of_time")
                    }

                    "on_queue" -> {
                        onQueue(json)
                    }

                    "goodbye" -> {
                        // This is the server's reply to our goodbye; passing the stored
                        // closeReason makes the close, and so onDisconnected, carry the reason
                        // chosen when goodbye was sent.
                        closeWebSocket(reason = closeReason)
                    }
                }
            }
        }

        override fun onConnected(websocket: WebSocket?, headers: Map<String, List<String>>?) {
            Logger.i("$logTag onConnected")
            // The handshake is the first frame on a new connection; no dispatch request is sent
            // until its reply returns code 0.
            sendHandshake()
        }

        override fun onDisconnected(
            websocket: WebSocket?,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {

            val closeCode = clientCloseFrame?.closeCode ?: -1
            // This local value shadows the field and is only logged; the dispatch below uses the
            // field, so a client-initiated close acts on the reason recorded before closing.
            val closeReason = clientCloseFrame?.closeReason ?: ""
            stopHeartbeat()
            Logger.e("$logTag onDisconnected closeCode: $closeCode closeReason: $closeReason closedByServer: $closedByServer")
            // Only closes started by this side are acted on; a server-initiated close just stops
            // the heartbeat and logs.
            if (!closedByServer) {
                handleCloseReason(closeCode, this@DispatchCenterManager.closeReason)
            }
        }

        override fun onStateChanged(websocket: WebSocket?, newState: WebSocketState?) {
            Logger.e("$logTag onStateChanged: $newState")
        }
    }

    private fun disconnectWithReason(
        reason: String,
    ) {
        // Must be set before sending, since the server's goodbye reply reads it; if the socket is
        // not open, sendMessage drops the goodbye but the reason stays recorded.
        closeReason = reason
        sendMessage(ProtocolMessageBuilder.buildGoodbye())
    }

    /**
     * 握手成功后按 waitSecond 类型发送调度请求。
     */
    private fun sendDispatchRequest() {
        // waitSecond selects the business type: 1 asks for the dc list, passing totalNum as
        // gameId, and values other than 1 and 2 send nothing.
        when (connectConfig.waitSecond) {
            1 -> {
                sendMessage(
                    ProtocolMessageBuilder.buildCheckDcList(
                        gameId = connectConfig.totalNum
                    )
                )
            }

            2 -> {
                throw NotImplementedError("暂时不支持云电脑")
            }
        }
    }

    /**
     * The default code 456 is used for every close except an empty dc list; the resulting
     * onDisconnected reports closedByServer as false, so handleCloseReason runs with this reason.
     */
    private fun closeWebSocket(closeCode: Int = 456, reason: String = "close") {
        Logger.w("$logTag closeWebSocket: $closeCode $reason")
        closeReason = reason
        webSocket?.disconnect(closeCode, reason)
    }

    private fun handleCloseReason(code: Int, reason: String) {
        Logger.d("$logTag, closeCode: $code closeReason: $reason")
        // Reasons not listed, such as the default "close", lead to no action beyond the heartbeat
        // stop already done in onDisconnected.
        when (reason) {
            "un_expect",
            "run_out_of_time",
            "empty_dc_list" -> {
                EventBus.getDefault().post(ConnectFailedEvent(reason))
            }

            "exit_queue" -> {
                onExitQueue()
            }

            "goodbye_close_ws" -> {

            }

            "goodbye_retry_connect" -> {
                // Reconnects from scratch: createSocket reloads the saved state and opens a new
                // socket, which handshakes again.
                createSocket()
            }

            "goodbye_after_connect_irdc" -> {
                //队列详情弹窗
                EventBus.getDefault()
                    .post(QueueDialogEvent(QueueDialogEventType.QUEUE_DIALOG_DISMISS))
                // The queue dialog is dismissed first, then the room manager takes over for the
                // granted device.
                serverRoomManage.connect()
            }
        }
    }

    private fun onExitQueue() {}

    private fun onDevSuccess(json: JSONObject) {
        val body = json.getJSONObject("body")
        val devSuccess = Moshi.Builder().add(KotlinJsonAdapterFactory())
            .build().adapter(DispatchDevSuccessInfo::class.java).fromJson(body.toString())
        if (devSuccess != null) {
            // lastUpdateTime is stamped only when an earlier on_queue frame set isNeedsRefresh, in
            // whole seconds, e.g. 12_345_678 ms becomes 12_345.
            if (connectConfig.isNeedsRefresh) {
                connectConfig.lastUpdateTime = System.currentTimeMillis() / 1000
            }
            connectConfig.queueTip = devSuccess.hostname
            connectConfig.gameId = devSuccess.wsAddress
            connectConfig.title = devSuccess.wsBakAddress
            connectConfig.remark = devSuccess.webrtcAddress
            connectConfig.message = devSuccess.webrtcBakAddress
            // The platform fields are filled only for business type 1; for other types queueState
            // keeps its stored value, which still decides the branch below.
            if (connectConfig.waitSecond == 1) {
                connectConfig.fastQueueNum = devSuccess.configId
                connectConfig.waitNum = devSuccess.id
                // Unlisted dcType values fall to BUKA_CLOUD_GAME: for example, 2 gives
                // HAI_MA_PLAYER_CLOUD_GAME and 5 gives BUKA_CLOUD_GAME.
                val platformType = when (devSuccess.dcType) {
                    1 -> PlatformType.TENCENT_CLOUD_GAME
                    3 -> PlatformType.EASY_PLAYER_CLOUD_GAME
                    4 -> PlatformType.KAO_PU_PLAYER_CLOUD_GAME
                    2 -> PlatformType.HAI_MA_PLAYER_CLOUD_GAME
                    6 -> PlatformType.AN_TONG_PLAYER_CLOUD_GAME
                    else -> PlatformType.BUKA_CLOUD_GAME
                }
                connectConfig.queueState = platformType
            }
            connectConfig.host = devSuccess.coturn
            // Saved before any event is posted, so the stored state already holds the new
            // addresses when the goodbye round trip ends.
            configDao.save(connectConfig)
            // These two platforms get a GameSessionState posted and the socket simply closes;
            // every other platform goes through goodbye_after_connect_irdc, which connects the
            // room manager.
            if (connectConfig.queueState == PlatformType.HAI_MA_PLAYER_CLOUD_GAME || connectConfig.queueState == PlatformType.AN_TONG_PLAYER_CLOUD_GAME) {
                val result = GameSessionState().apply {
                    platformType = connectConfig.queueState
                    retryCount = connectConfig.totalNum
                    if (connectConfig.queueState == PlatformType.HAI_MA_PLAYER_CLOUD_GAME) {
                        // HAI_MA_PLAYER_CLOUD_GAME fills lastMessage from hmcpExtra, while the
                        // other platform fills errorMessage and roomCode from priviLioExtra;
                        // missing extras give empty strings.
                        lastMessage = connectConfig.hmcpExtra?.packageName ?: ""
                    } else {
                        errorMessage = connectConfig.priviLioExtra?.packageName ?: ""
                        roomCode= connectConfig.priviLioExtra?.param ?: ""
                    }
                    archives=connectConfig.archives
                    connectStatus=1
                }
                EventBus.getDefault().post(result)
                disconnectWithReason("goodbye_close_ws")
            } else {
                disconnectWithReason("goodbye_after_connect_irdc")
            }
        }
    }

    private fun onQueue(json: JSONObject) {
        val queueInfo: DispatchQueueInfo? = Moshi.Builder().add(KotlinJsonAdapterFactory())
            .build().adapter(DispatchQueueInfo::class.java).fromJson(json.getString("body"))
        // A body that parses to null is ignored; otherwise the queue status is saved and the
        // dialog is told.
        if (queueInfo != null) {
            val needsRefresh = connectConfig.isNeedsRefresh
            val totalNum = connectConfig.totalNum
            // isNeedsRefresh marks that queueing has begun. The first on_queue frame sets it,
            // stamps timestamp in seconds and shows the dialog, and later frames only replace
            // queueStatus and send a data update; the flag is saved with the state.
            if (!needsRefresh) {
                connectConfig.isNeedsRefresh = true
                connectConfig.timestamp = System.currentTimeMillis() / 1000
                connectConfig.queueStatus = queueInfo.toQueueStatus()
                configDao.save(connectConfig)
                EventBus.getDefault()
                    .post(
                        QueueDialogEvent(
                            QueueDialogEventType.QUEUE_DIALOG_SHOW,
                            queueInfo,
                            totalNum
                        )
                    )
            } else {
                connectConfig.queueStatus = queueInfo.toQueueStatus()
                configDao.save(connectConfig)
                EventBus.getDefault()
                    .post(
                        QueueDialogEvent(
                            QueueDialogEventType.QUEUE_DIALOG_DATA_UPDATE,
                            queueInfo,
                            totalNum
                        )
                    )
            }

        }
    }

    private fun onCheckDcList(json: JSONObject) {
        val body = json.getJSONObject("body")
        // A malformed or missing dc_list becomes an empty list, so a parse failure ends like an
        // empty list: a close with code 3121 and empty_dc_list, which posts ConnectFailedEvent.
        val dispatches = runCatching {
            val jsonAdapter = Moshi.Builder().build().adapter<List<DispatchMachineInfo>>(
                Types.newParameterizedType(
                    List::class.java, DispatchMachineInfo::class.java
                )
            )
            jsonAdapter.fromJson(body.getString("dc_list"))
        }.getOrElse { arrayListOf() }
        if (!dispatches.isNullOrEmpty()) {
            when (connectConfig.waitSecond) {
                1 -> {
                    // Replies with the nice_dc_list frame built by buildDcListMessage.
                    sendMessage(buildDcListMessage(dispatches, "at").toString())
                }

                2 -> {
                    throw NotImplementedError("暂时不支持云电脑")
                }
            }
        } else {
            closeWebSocket(3121, "empty_dc_list")
        }
    }

    private fun buildDcListMessage(
        dispatchMachineInfoList: List<DispatchMachineInfo>,
        target: String
    ): JSONObject {
        return buildNiceDcListMessage(JSONArray(), JSONObject())

    }

    /**
     * Wraps the two payloads in the signalling envelope: cmd nice_dc_list, a fixed cmd_id of 9999,
     * and a body holding dc_list and easyplayer_list.
     */
    private fun buildNiceDcListMessage(
        dcListJson: JSONArray, easyPlayerList: JSONObject
    ): JSONObject {
        val body = JSONObject()
        body.put("dc_list", dcListJson)
        body.put("easyplayer_list", easyPlayerList)
        val message = JSONObject()
        message.put("cmd", "nice_dc_list")
        message.put("cmd_id", 9999)
        message.put("body", body)
        return message
    }

    private fun onHandshake(json: JSONObject) {
        // A missing body or code throws and is swallowed by onTextMessage; any non-zero code
        // leaves the session idle with no heartbeat and no dispatch request.
        val code = json.getJSONObject("body").getInt("code")
        // code 0:成功
        if (code == 0) {
            startHeartbeat()
            sendDispatchRequest()
        }
    }

    /**
     * 每 10 秒发送一次心跳指令。
     */
    private fun startHeartbeat() {
        heartbeatExecutor = Executors.newScheduledThreadPool(1)
        // With an initial delay of 0, the first heartbeat goes out immediately and then every 10
        // seconds on one thread; sendMessage drops any beat sent while the socket is not open.
        heartbeatExecutor?.scheduleAtFixedRate({
            sendMessage(ProtocolMessageBuilder.buildHeartbeat())
        }, 0, 10, TimeUnit.SECONDS)

    }

    /**
     * 连接成功后先进行鉴权 发送token uid排队类型
     */
    private fun sendHandshake() {
        // A missing token or user falls back to an empty string; the user id is sent both as
        // userId and as sn, and waitSecond is sent as business.
        val tokenInfo = tokenManager.tokenInfo ?: ""
        val userId = UserManager.userInfo?.userId ?: ""
        val waitSecond = connectConfig.waitSecond
        // modelName is the manufacturer and model joined by a space; only the message length is
        // logged.
        val version = "${DeviceUtils.getManufacturer()} ${DeviceUtils.getModel()}"
        val cpuName = Build.HARDWARE
        val handshakeMessage = ProtocolMessageBuilder.buildTokenHandshake(
            token = tokenInfo,
            userId = userId,
            business = waitSecond,
            modelName = version,
            sn = userId,
            cpuName = cpuName
        )
        Logger.d("handshakeMessage built, length: ${handshakeMessage.length}")
        sendMessage(handshakeMessage)
    }

    private fun stopHeartbeat() {
        // shutdown stops further scheduled runs, and clearing the field lets the next
        // startHeartbeat create a fresh executor.
        heartbeatExecutor?.shutdown()
        heartbeatExecutor = null
    }


    fun createSocket() {
        // Reads the stored state fresh on every call, including reconnects from handleCloseReason,
        // and throws if it has no dispatchAddress.
        connectConfig = configDao.load()
        val dispatchEntity =
            connectConfig.dispatchAddress ?: throw NullPointerException("dispatchEntity is null")
        val websocketUrl = "ws://${dispatchEntity.dispatchAddress}/signal"
        Logger.d("createSocket websocketUrl: $websocketUrl")
        // Uses a 5000 ms connection timeout; the connect runs in the background and its results
        // arrive through socketListener.
        webSocket = WebSocketFactory().createSocket(websocketUrl, 5000)
            .addListener(socketListener)
            .connectAsynchronously()
    }

    fun disconnect(reason: String) {
        disconnectWithReason(reason)
    }

    fun disconnectGracefully() {
        disconnect("goodbye_close_ws")
    }

    fun retryConnect() {
        // Only an open socket is asked to reconnect; the new connection is made once the goodbye
        // round trip closes this one.
        if (webSocket?.state == WebSocketState.OPEN) {
            disconnect("goodbye_retry_connect")
        }
    }

    fun sendMessage(message: String) {
        // Frames are dropped, not queued, when the socket is not open, and an empty message is
        // also skipped.
        if (webSocket?.state == WebSocketState.OPEN) {
            Logger.d("$logTag sendMessage, length: ${message.length}")
            if (message.isNotEmpty()) {
                webSocket?.sendText(message)
            }
        } else {
            Logger.d("$logTag socketState error, length: ${message.length}")
        }
    }

}
