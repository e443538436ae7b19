package app.connect.dao

import app.dispatch.model.DispatchState

// 存储、读取调度接口状态
interface DispatchStateStore {
    // 保存调度接口状态到本地
    fun save(state: DispatchState)

    // 读取本地调度接口状态
    fun load(): DispatchState
}
