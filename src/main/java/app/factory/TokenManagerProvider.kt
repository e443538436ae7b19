package app.factory

import app.storage.TokenStore

/**
 * Token 管理单例
 * 提供全局唯一的 Token 管理实例
 */
object TokenManagerProvider {

    /**
     * 获取 TokenManager 实例
     */
    fun getTokenManager(): TokenStore {
        // Returns the TokenStore object itself, so every caller gets the same instance.
        return TokenStore
    }
}
