/*
 * Mutable holder for one game session's connection status, archives, platform, retry count,
 * messages and room code, starting from zero, null or empty strings.
 */
package app.event

import com.braberio.watermelon.core.model.game.Archives
import platform.PlatformType

class GameSessionState {
    /** 连接状态 */
    var connectStatus: Int = 0

    /** 游戏档案 */
    var archives: Archives? = null

    /** 平台类型 */
    var platformType: PlatformType? = null

    /** 重试次数 */
    var retryCount: Int = 0

    /** 最后一条消息 */
    var lastMessage: String = ""

    /** 错误信息 */
    var errorMessage: String = ""

    /** 房间号 */
    var roomCode: String = ""

    companion object
}
