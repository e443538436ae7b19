/*
 * Runs a WebSocket session with a dispatch server and walks it through a fixed chain of commands.
 * connect() loads the stored DispatchState, and the listener then sends the device handshake. A
 * server "handshake" leads to login, a successful login starts the heartbeat and for one platform
 * type asks for a third-party token. The token reply leads to create_session, and a successful
 * session is saved and announced with ConnectSuccessEvent. Failures close the socket with code 456
 * or 457 and a reason string, which notifyRoomClosed turns into ConnectFailedEvent. connectConfig
 * is shared by all handlers and is changed and saved as replies arrive, so connect() must run
 * before anything else.
 */
package app.room

import android.os.Build
import app.connect.dao.DispatchStateStore
import app.dispatch.model.DispatchState
import app.event.ConnectFailedEvent
import app.event.ConnectSuccessEvent
import app.event.EventPayload
import app.protocol.ProtocolMessageBuilder
import app.storage.TokenStore
import app.storage.UserManager
import com.blankj.utilcode.util.DeviceUtils
import com.braberio.watermelon.core.database.entity.KaoPuCloudExtra
import org.greenrobot.eventbus.EventBus
import com.orhanobut.logger.Logger
import org.json.JSONObject
import platform.PlatformType
import com.hjq.toast.Toaster
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class RoomManager(
    private val tokenManager: TokenStore,
    private val userManager: UserManager,
    private val configDao: DispatchStateStore,
) {

    private val tag = "ServerRoomManage"
    /**
     * Holds a single-thread scheduler while the heartbeat runs, and is null otherwise.
     */
    private var heartbeatExecutor: ScheduledExecutorService? = null
    /**
     * Assigned only in connect(); any handler that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectConfig: DispatchState
    private var webSocket: WebSocket? = null
    /**
     * Set by logout() and read when the server's "logout" reply arrives, so the close frame
     * carries the caller's reason; it is never cleared.
     */
    private var closeReason = ""

    /**
     * Closes with 456 only if the socket is open; with the default reason notifyRoomClosed posts
     * ConnectFailedEvent("close").
     */
    fun reportUnexpect(reason: String = "close") {
        closeWebSocket(456, reason)
    }

    fun connect() {
        connectConfig = configDao.load()
        // gameId supplies the host part of the URL, so an empty value fails here before any socket
        // is created.
        if (connectConfig.gameId.isEmpty()) throw IllegalArgumentException("irdcWSAddress is null or empty")
        val url = "ws://${connectConfig.gameId}/ws"
        Logger.d("$tag connectIRDC: $url")
        // The 5000 is the connect timeout in milliseconds. The listener is attached before
        // connect() so that onConnected fires for this socket.
        webSocket = WebSocketFactory().createSocket(url, 5000).addListener(webSocketListener).connect()
    }

    /**
     * Only sends the logout request; the socket closes later, when the server answers with
     * "logout".
     */
    fun logout(reason: String = "logout") {
        this.closeReason = reason
        sendMessage(ProtocolMessageBuilder.buildLogout())
    }

    /**
     * When there is no socket or it is not OPEN, the message is only logged and then dropped.
     * Empty messages are logged but never sent.
     */
    fun sendMessage(message: String) {
        if (webSocket?.state == WebSocketState.OPEN) {
            Logger.d("$tag sendMessage: $message")
            if (message.isNotEmpty()) {
                webSocket?.sendText(message)
            }
        } else {
            Logger.d("$tag sendMessage error: $message")
        }
    }

    private val webSocketListener = object : WebSocketAdapter() {

        override fun onTextMessage(websocket: WebSocket, text: String?) {
            Logger.d("$tag onTextMessage : $text")
            if (text == null || text.isEmpty()) return
            // Malformed or unexpected messages are ignored.
            runCatching {
                val json = JSONObject(text)
                // A missing "cmd" key throws here and the message is dropped; an unknown cmd
                // matches no branch.
                val cmd = json.getString("cmd")
                when (cmd) {
                    "handshake" -> handleHandshake(json)
                    "login" -> handleLogin(json)
                    "get_third_party_token" -> handleThirdPartyToken(json)
                    "create_session" -> handleCreateSession(json)
                    "hangup", "change_bitrate" -> handleForwardMessage(cmd, json)
                    "unexpect" -> reportUnexpect("un_expect")
                    "logout" -> {
                        // Closes with the reason given to logout(). For example,
                        // logout("create_session_timeout_logout") leads to the toast branch in
                        // notifyRoomClosed.
                        if (closeReason.isNotEmpty()) {
                            closeWebSocket(457, closeReason)
                        } else {
                            closeWebSocket(457, "logout")
                        }
                    }
                }
            }
        }

        override fun onConnected(websocket: WebSocket, headers: MutableMap<String, MutableList<String>>?) {
            // The device handshake is the first outbound message and is sent before any server
            // command arrives.
            handleDeviceInfo()
        }

        override fun onDisconnected(
            websocket: WebSocket,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean,
        ) {
            stopHeartbeat()
            // Only the client's close frame is read, so the code and reason come from
            // closeWebSocket; with no client frame the code is -1.
            val closeCode = clientCloseFrame?.closeCode ?: -1
            val closeReason = clientCloseFrame?.closeReason ?: ""
            Logger.d("$tag onDisconnected closedByServer: $closedByServer closeCode: $closeCode closeReason: $closeReason")
            // Closes started by the server post nothing here.
            if (closedByServer.not()) {
                notifyRoomClosed(closeCode, closeReason)
            }
        }

        override fun onStateChanged(websocket: WebSocket, newState: WebSocketState) {
            Logger.d("$tag onStateChanged: $newState")
            // Runs on every move to CLOSED, whoever closed the socket, and posts
            // ConnectFailedEvent("close") in addition to anything onDisconnected posts.
            if (newState === WebSocketState.CLOSED) {
                notifyRoomClosed(456, "close")
            }
        }
    }

    private fun handleLogin(json: JSONObject) {
        // A body code of 0 means success. A missing body or code throws, and runCatching in the
        // listener drops the message.
        if (json.getJSONObject("body").getInt("code") == 0) {
            handlePlatformType()
            startHeartbeat()
        } else {
            closeWebSocket(456, "login_error")
        }
    }

    /**
     * Only an OPEN socket is disconnected; in any other state nothing is sent, so no close
     * notification follows.
     */
    private fun closeWebSocket(closeCode: Int, closeReason: String) {
        Logger.i("$tag closeWebSocket: $closeCode $closeReason")
        val webSocketState = webSocket?.state
        if (webSocketState == WebSocketState.OPEN) {
            webSocket?.disconnect(closeCode, closeReason)
        } else {
            Logger.d("$tag closeWebSocket failed, webSocketState: $webSocketState")
        }
    }

    private fun notifyRoomClosed(closeCode: Int, closeReason: String) {
        // Only codes 456 and 457 are handled. Reasons not listed, such as "logout",
        // "create_session_error" or "get_third_party_token_error", post no event.
        if (closeCode == 456 || closeCode == 457) {
            when (closeReason) {
                "close", "login_error", "un_expect" -> EventBus.getDefault().post(ConnectFailedEvent(closeReason))
                "create_session_timeout_logout" -> {
                    Toaster.show("机器超时已经被释放, 请重新连接")
                    EventBus.getDefault().post(ConnectFailedEvent(closeReason))
                }

                else -> {}
            }
        }
    }

    private fun handlePlatformType() {
        // queueState holds the platform type; for every other type, login leads to the heartbeat
        // only.
        val platformType = connectConfig.queueState
        Logger.d("platformType: $platformType")
        when (platformType) {
            PlatformType.KAO_PU_PLAYER_CLOUD_GAME -> sendMessage(ProtocolMessageBuilder.buildGetThirdPartyToken())
            else -> {}
        }
    }

    private fun handleCreateSession(json: JSONObject) {
        val result = json.getJSONObject("body")
        if (result.getInt("code") == 0) {
            val platformType = connectConfig.queueState
            when (platformType) {
                PlatformType.KAO_PU_PLAYER_CLOUD_GAME -> {
                    val hostname = result.getString("hostname")
                    val session = result.getString("server_session")
                    val isUseBefore = result.getBoolean("is_use_before")
                    connectConfig.queueTip = hostname
                    connectConfig.isEnabled = isUseBefore
                    val kaoPuCloudExtra = connectConfig.kaoPuCloudExtra
                    // With no stored extra, the token is requested again, and that reply leads
                    // back to create_session.
                    if (kaoPuCloudExtra != null) {
                        kaoPuCloudExtra.kaoPuSession = session
                        configDao.save(connectConfig)
                        // The success event is posted only after the updated state has been saved.
                        EventBus.getDefault().post(ConnectSuccessEvent(platformType))
                    } else {
                        sendMessage(ProtocolMessageBuilder.buildGetThirdPartyToken())
                    }
                }

                else -> {}
            }
        } else if (result.getInt("code") == 14) {
            logout("create_session_timeout_logout")
        } else {
            logout("create_session_error")
        }
    }

    private fun handleForwardMessage(cmd: String, json: JSONObject) {
        // The cast throws if body is not an object. On code 0 the body's JSON text is posted
        // together with the cmd.
        val result = json.get("body") as JSONObject
        if (result.getInt("code") == 0) {
            val eventMessage = json.getJSONObject("body").toString()
            EventBus.getDefault().post(EventPayload(cmd, eventMessage))
        }
    }

    private fun handleHandshake(json: JSONObject) {
        // Throws if no token or user is stored; the error is swallowed in onTextMessage, and login
        // is never sent.
        val token = tokenManager.tokenInfo!!
        val user = userManager.userInfo!!
        val userId = user.userId.orEmpty()
        sendMessage(ProtocolMessageBuilder.buildLogin(token, userId))
    }

    private fun handleDeviceInfo() {
        // totalNum is sent as the orientation value, and the first handshake argument is always
        // false.
        val orientation = connectConfig.totalNum
        val os = DeviceUtils.getModel() + " " + DeviceUtils.getSDKVersionName()
        val user = userManager.userInfo!!
        val userId = user.userId.orEmpty()
        val videoSource = Build.HARDWARE
        sendMessage(ProtocolMessageBuilder.buildDeviceHandshake(false, orientation, os, userId, videoSource))
    }

    private fun handleThirdPartyToken(json: JSONObject) {
        val result = json.getJSONObject("body")
        if (result.getInt("code") == 0) {
            val platformType = connectConfig.queueState
            when (platformType) {
                PlatformType.KAO_PU_PLAYER_CLOUD_GAME -> {
                    // A fresh extra holding only the token replaces any earlier one, so an earlier
                    // session value is dropped before create_session.
                    val kaoPuCloudExtra = KaoPuCloudExtra()
                    val token = result.getString("token")
                    kaoPuCloudExtra.kaoPuToken = token
                    connectConfig.kaoPuCloudExtra = kaoPuCloudExtra
                    configDao.save(connectConfig)
                    sendMessage(ProtocolMessageBuilder.buildCreateSession())
                }

                else -> {}
            }
        } else {
            // This reason is not mapped in notifyRoomClosed, so this close posts no failure event
            // from onDisconnected.
            closeWebSocket(456, "get_third_party_token_error")
        }
    }

    private fun startHeartbeat() {
        // Stopping first keeps a repeated login from leaving two schedulers running.
        stopHeartbeat()
        heartbeatExecutor = Executors.newScheduledThreadPool(1)
        // The first heartbeat goes out at once and then one every 10 seconds; sendMessage drops
        // them while the socket is not OPEN.
        heartbeatExecutor?.scheduleAtFixedRate({ sendMessage(ProtocolMessageBuilder.buildHeartbeat()) }, 0, 10, TimeUnit.SECONDS)
    }

    private fun stopHeartbeat() {
        // shutdown() lets a run in progress finish but schedules no further runs.
        heartbeatExecutor?.shutdown()
        heartbeatExecutor = null
    }
}
