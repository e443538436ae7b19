/*
 * Shares one AppUpgrade, null until set, visible across threads through @Volatile.
 */
package app.storage

import com.braberio.watermelon.core.model.game.AppUpgrade

// 单例中提供方法，供外部传入 AppUpgrade 数据
object AppUpgradeHolder {

    @Volatile
    var upgrade: AppUpgrade? = null
}
