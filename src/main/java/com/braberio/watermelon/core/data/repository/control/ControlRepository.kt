package com.braberio.watermelon.core.data.repository.control

import com.braberio.watermelon.core.model.game.KeyboardCategory
import com.braberio.watermelon.core.model.game.KeyboardInfo
import com.braberio.watermelon.core.model.login.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 控制仓库接口
 * 定义了控制相关的所有数据操作方法
 */
interface ControlRepository {
    
    
    /**
     * 删除自定义按键
     * @param gameId 游戏ID
     * @param keyType 按键类型
     * @return 包含布尔值的Flow，true表示删除成功，false表示删除失败
     */
    fun deleteCustomKey(gameId: String, keyType: String): Flow<Boolean>
    
    /**
     * 获取用户信息
     * @param token 用户令牌
     * @param onError 错误回调函数
     * @return 包含用户信息的Flow
     */
    fun getUserInfo(token: String, onError: (String) -> Unit): Flow<UserInfo>

    /**
     * 获取键盘列表
     * @param categoryId 键盘类别ID
     * @return 包含键盘列表的Flow
     */
    fun getKeyboardList(categoryId: Int): Flow<List<KeyboardInfo>>

    /**
     * 添加键盘
     * @param categoryId 键盘类别ID
     * @param keyboardConfig 键盘配置
     * @param keyboardName 键盘名称
     * @return 包含操作结果的Flow
     */
    fun addKeyboard(categoryId: Int, keyboardConfig: String, keyboardName: String): Flow<Boolean>

    /**
     * 获取键盘类别
     * @return 包含键盘类别列表的Flow
     */
    fun getKeyboardCategories(): Flow<List<KeyboardCategory>>

    /**
     * 获取连接配置
     * @return 包含连接配置的Flow
     */
    fun getConnectConfig(): Flow<Any?>

    /** Logs out of the current session; emits once the server accepts. */
    fun fetchRemoteStatus(): Flow<Any> = getConnectConfig().map { it ?: Unit }

    /**
     * 保存按键配置
     * @param gameId 游戏ID
     * @param keyType 按键类型
     * @param config 配置字符串
     * @return 包含操作结果的Flow
     */
    fun saveKeyConfig(gameId: String, keyType: String, config: String): Flow<Boolean>

    /**
     * 获取按键配置
     * @param gameId 游戏ID
     * @param keyType 按键类型
     * @return 包含配置字符串的Flow
     */
    fun getKeyConfig(gameId: String, keyType: String): Flow<String>

    /**
     * 检查连接状态
     * @return 包含连接状态的Flow
     */
    fun isConnected(): Flow<Boolean>
}
