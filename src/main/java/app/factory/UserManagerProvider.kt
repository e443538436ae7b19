package app.factory

import app.storage.UserManager

/**
 * 用户管理器单例
 * 提供全局唯一的用户管理实例
 */
object UserManagerProvider {

    /**
     * 获取 UserManager 实例
     */
    fun getUserManager(): UserManager {
        // Returns the UserManager object itself, so every caller gets the same instance.
        return UserManager
    }
}
