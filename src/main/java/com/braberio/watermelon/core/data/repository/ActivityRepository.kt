package com.braberio.watermelon.core.data.repository

import com.braberio.watermelon.core.model.activity.ActivityItem
import com.braberio.watermelon.core.model.activity.CheckInResult
import com.braberio.watermelon.core.model.activity.CheckInStatus
import com.braberio.watermelon.core.model.activity.ShareVideoRecord
import kotlinx.coroutines.flow.Flow

/**
 * 活动仓库接口
 */
interface ActivityRepository {
    /**
     * 获取签到状态
     * @param activityId 活动ID
     */
    fun getCheckInStatus(activityId: Int): Flow<CheckInStatus>
    
    /**
     * 获取活动列表
     * @param onError 错误
     */
    fun getActivityList(
        onError: (String) -> Unit
    ): Flow<List<ActivityItem>>

    /**
     * 获取签到结果
     * @param activityId 活动ID
     */
    fun getCheckInResult(activityId: Int): Flow<CheckInResult>

    /**
     * 上传分享视频封面
     * @param activityId 活动ID
     * @param shareUrl 分享视频链接
     */
    fun shareVideo(
        activityId: Int, shareUrl: String,
        onError: (String) -> Unit
    ): Flow<Boolean>

    /**
     * 分享记录
     * @param onError 错误
     */
    fun getShareVideoRecords(
        onError: (String) -> Unit
    ):Flow<List<ShareVideoRecord>>

}
