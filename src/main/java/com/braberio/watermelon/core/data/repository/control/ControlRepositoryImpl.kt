package com.braberio.watermelon.core.data.repository.control

import api.ApiClient
import app.connect.dao.DispatchStateStore
import app.room.RoomManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 控制仓库实现类
 * 负责处理与控制相关的数据操作
 * @property currentConnectConfigDao 当前连接配置数据访问对象
 * @property serverRoomManage 服务器房间管理器
 * @property client API客户端
 * @property ioDispatcher IO调度器
 */
class ControlRepositoryImpl(
    private val currentConnectConfigDao: DispatchStateStore,
    private val serverRoomManage: RoomManager,
    private val client: ApiClient,
    // 注入IO调度器
    private val ioDispatcher: CoroutineDispatcher
) : BaseControlRepository {}
