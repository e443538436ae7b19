/*
 * Builds the JSON text of each client command, with one stateless function per command and nothing
 * shared between calls. Every function creates a fresh JSONObject with a "cmd" name, adds "cmd_id"
 * only for the commands that take one, and nests any arguments under "body". It then returns the
 * object serialised as a string.
 */
package app.protocol

import org.json.JSONObject

/**
 * 协议消息构建器
 * 
 * 统一管理各种协议消息的构建逻辑
 */
object ProtocolMessageBuilder {
    
    /**
     * 构建心跳消息
     */
    fun buildHeartbeat(cmdId: Int = 9999): String {
        // With no argument cmdId is 9999, so buildHeartbeat() gives an object holding only cmd
        // "heartbeat" and cmd_id 9999.
        val json = JSONObject().apply {
            put("cmd", "heartbeat")
            put("cmd_id", cmdId)
        }
        return json.toString()
    }
    
    /**
     * 构建 check_dc_list 请求
     */
    fun buildCheckDcList(cmdId: Int = 9999, gameId: Int = 0): String {
        val json = JSONObject().apply {
            put("cmd", "check_dc_list")
            put("cmd_id", cmdId)
            // game_id lives inside body rather than at top level, and the default 0 is still sent.
            put("body", JSONObject().apply {
                put("game_id", gameId)
            })
        }
        return json.toString()
    }
    
    /**
     * 构建创建会话消息
     */
    fun buildCreateSession(): String {
        val json = JSONObject().apply {
            put("cmd", "create_session")
        }
        return json.toString()
    }
    
    /**
     * 构建退出消息
     */
    fun buildGoodbye(cmdId: Int = 9999): String {
        val json = JSONObject().apply {
            put("cmd", "goodbye")
            put("cmd_id", cmdId)
        }
        return json.toString()
    }
    
    /**
     * 构建设备握手消息
     * 
     * @param isClodPc 是否是云电脑
     * @param gameId 游戏ID
     */
    fun buildDeviceHandshake(
        isClodPc: Boolean,
        gameId: Int,
        modelName: String,
        sn: String,
        cpuName: String,
    ): String {
        val json = JSONObject().apply {
            put("cmd", "handshake")
            put("body", JSONObject().apply {
                put("dev", "android")
                put("type", 1)
                
                // 非云电脑时才带 game_id 字段
                put("is_cloud_game", !isClodPc)
                if (!isClodPc) {
                    put("game_id", gameId)
                }
                
                // 设备信息JSON
                put("dev_info_json", JSONObject().apply {
                    put("model_name", modelName)
                    put("sn", sn)
                    put("cpu", cpuName)
                }.toString())
            })
        }
        return json.toString()
    }
    
    /**
     * 构建 Token 握手消息（用户认证）
     */
    fun buildTokenHandshake(
        token: String,
        userId: String,
        platform: String = "android",
        business: Int,
        cmdId: Int = 9999,
        modelName: String,
        sn: String,
        cpuName: String,
    ): String {
        // Unlike the device handshake, this one carries cmd_id and user credentials, and it sends
        // no dev, type or game fields.
        val json = JSONObject().apply {
            put("cmd", "handshake")
            put("cmd_id", cmdId)
            put("body", JSONObject().apply {
                put("token", token)
                put("user_id", userId)
                put("platform", platform)
                // business is written as a number; platform is "android" unless the caller
                // overrides it.
                put("business", business)
                
                // 设备信息JSON
                put("dev_info_json", JSONObject().apply {
                    put("model_name", modelName)
                    put("sn", sn)
                    put("cpu", cpuName)
                }.toString())
            })
        }
        return json.toString()
    }
    
    /**
     * 构建登录消息
     */
    fun buildLogin(token: String, userId: String): String {
        // Sends token and user_id without cmd_id, while the coin charge message built from the
        // same two values does include one.
        val json = JSONObject().apply {
            put("cmd", "login")
            put("body", JSONObject().apply {
                put("token", token)
                put("user_id", userId)
            })
        }
        return json.toString()
    }
    
    /**
     * 构建登出消息
     */
    fun buildLogout(): String {
        val json = JSONObject().apply {
            put("cmd", "logout")
        }
        return json.toString()
    }
    
    /**
     * 构建扣除金币消息
     */
    fun buildChargeUseCoin(cmdId: Int = 9999, token: String, userId: String): String {
        val json = JSONObject().apply {
            put("cmd", "user_charge2_use_coin")
            put("cmd_id", cmdId)
            put("body", JSONObject().apply {
                put("token", token)
                put("user_id", userId)
            })
        }
        return json.toString()
    }
    
    /**
     * 构建获取第三方 Token 消息
     */
    fun buildGetThirdPartyToken(): String {
        val json = JSONObject().apply {
            // Carries no body or cmd_id, so the request is only the command name.
            put("cmd", "get_third_party_token")
        }
        return json.toString()
    }
}
