package app.storage

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.o0OOO0o_2
import com.braberio.watermelon.core.model.login.AppInfo
import com.braberio.watermelon.core.model.login.UserInfo
import com.tencent.mmkv.MMKV

object UserManager {
    /**
     * Every read and write below shares this default MMKV instance.
     */
    private var mmkv: MMKV = MMKV.defaultMMKV()

    // 使用可变 LiveData 来定义公共访问的 LiveData
    private val _userInfoLiveData = o0OOO0o_2<UserInfo>()
    val userInfoLiveData: LiveData<UserInfo> get() = _userInfoLiveData

    private val _appInfoLiveData = o0OOO0o_2<AppInfo>()
    val appInfoLiveData: LiveData<AppInfo> get() = _appInfoLiveData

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

        // Observers are updated only when this check passes; otherwise only the stored copy
        // changes.
        if (_userInfoLiveData.OooO0o()) {
            _userInfoLiveData.OooOO0O(userInfo)
        }

    }

    fun clearUserInfo() {
        // Writes an empty string under the same key, then sends null under the same check as
        // setUserInfo.
        mmkv.encode("user_info_data", "")
        if (_userInfoLiveData.OooO0o()) {
            _userInfoLiveData.OooOO0O(null)
        }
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
        if (_appInfoLiveData.OooO0o()) {
            _appInfoLiveData.OooOO0O(appInfo)
        }
    }
}
