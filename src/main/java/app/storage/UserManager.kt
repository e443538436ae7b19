package app.storage

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braberio.watermelon.core.model.login.AppInfo
import com.braberio.watermelon.core.model.login.UserInfo
import com.tencent.mmkv.MMKV

object UserManager {
    /** Callers that hold UserManager like a singleton class reach this same object. */
    val instance: UserManager get() = this

    /**
     * Every read and write below shares this default MMKV instance.
     */
    private var mmkv: MMKV = MMKV.defaultMMKV()

    // 使用可变 LiveData 来定义公共访问的 LiveData
    private val _userInfoLiveData = MutableLiveData<UserInfo>()
    val userInfoLiveData: LiveData<UserInfo> @JvmName("userInfoLiveData") get() = _userInfoLiveData

    fun getUserInfoLiveData(): LiveData<UserInfo> = _userInfoLiveData

    private val _appInfoLiveData = MutableLiveData<AppInfo>()
    fun getAppInfoLiveData(): LiveData<AppInfo> = _appInfoLiveData

    /** The stored user, read and written both as userInfo and through getUserInfo/setUserInfo. */
    var userInfo: UserInfo?
        @JvmName("userInfo") get() = getUserInfo()
        @JvmName("userInfo") set(value) = setUserInfo(value)

    fun getUserInfo(): UserInfo? {
        // Yields null when no parcelable is stored under user_info_data.
        var userInfo = mmkv.decodeParcelable("user_info_data", UserInfo::class.java)
        Log.d("MMKV", "UserManager.getUserInfo: $userInfo")
        return userInfo
    }

    // 设置 UserInfo
    fun setUserInfo(userInfo: UserInfo?) {
        // The value is stored before observers are updated, and the update follows whether or not
        // encode succeeded.
        var isEncode = mmkv.encode("user_info_data", userInfo);
        Log.d(
            "getUserInfo", "encode result = $isEncode"
        );

        // Observers are updated along with the stored copy.
        _userInfoLiveData.postValue(userInfo)

    }

    fun clearUserInfo() {
        // Removes the value under the same key, then sends null as setUserInfo does.
        mmkv.removeValueForKey("user_info_data")
        _userInfoLiveData.postValue(null)
    }

    // 获取 AppInfo
    fun getAppInfo(): AppInfo? {
        var appInfo = mmkv.decodeParcelable("app_info_data", AppInfo::class.java)
        Log.d("MMKV", "UserManager.getAppInfo: $appInfo")
        return appInfo

    }

    // 设置 AppInfo
    fun setAppInfo(appInfo: AppInfo?) {
        // Same store-then-notify order as setUserInfo, using the app_info_data key.
        var isEncode = mmkv.encode("app_info_data", appInfo);
        Log.d(
            "getAppInfo", "encode result = $isEncode"
        );
        _appInfoLiveData.postValue(appInfo)
    }
}
