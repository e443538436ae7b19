package com.braberio.watermelon.core.data.repository.control

/**
 * 控制仓库接口
 */
interface BaseControlRepository {}
