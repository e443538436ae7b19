/*
 * Builds a DispatchCenterManager or a RoomManager by passing the given stores and managers
 * straight to their constructors. Nothing is cached, so each call makes a new instance. A
 * RoomManager from createServerRoomManager fits the serverRoomManage parameter.
 */
package app.factory

import app.connect.dao.DispatchStateStore
import app.room.RoomManager
import app.storage.TokenStore
import app.storage.UserManager
import dispatch.center.DispatchCenterManager

/**
 * 管理器创建工厂
 */
object ManagerFactory {

    /**
     * 创建游戏会话管理器
     */
    fun createGameSessionManager(
        tokenManager: TokenStore,
        configDao: DispatchStateStore,
        serverRoomManage: RoomManager
    ): DispatchCenterManager {
        return DispatchCenterManager(tokenManager, configDao, serverRoomManage)
    }

    /**
     * 创建服务器房间管理器
     */
    fun createServerRoomManager(
        tokenManager: TokenStore,
        userManager: UserManager,
        configDao: DispatchStateStore
    ): RoomManager {
        return RoomManager(tokenManager, userManager, configDao)
    }
}
