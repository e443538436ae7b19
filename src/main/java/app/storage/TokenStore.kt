/*
 * Keeps the access token, refresh token and expiry time in default MMKV under separate keys, and
 * reads each one from storage on every call. clear() overwrites all three with empty strings and 0
 * rather than removing the keys.
 */
package app.storage

import com.tencent.mmkv.MMKV

object TokenStore {
    /** Callers that hold TokenStore like a singleton class reach this same object. */
    val instance: TokenStore get() = this

    fun clear() {
        setTokenInfo("")
        setRefreshTokenInfo("")
        setTokenExpiresIn(0)
    }

    /**
     * Returns 0 when nothing is stored, which is the same value clear() writes.
     */
    fun getTokenExpiresIn(): Long? =
            MMKV.defaultMMKV().decodeLong("http_token_expiresIn", 0) // token过期时间

    fun setTokenExpiresIn(token: Long) {
        MMKV.defaultMMKV().encode("http_token_expiresIn", token)
    }

    fun getRefreshTokenInfo(): String? =
            MMKV.defaultMMKV().decodeString("http_refresh_token_info", "")

    fun setRefreshTokenInfo(token: String) {
        MMKV.defaultMMKV().encode("http_refresh_token_info", token)
    }

    /** Read both as tokenInfo and as getTokenInfo(). */
    val tokenInfo: String?
        @JvmName("tokenInfo") get() =
            MMKV.defaultMMKV().decodeString("http_token_info", "")

    /**
     * Delegates to tokenInfo, so both read the same key.
     */
    fun getTokenInfo(): String? = tokenInfo

    fun setTokenInfo(token: String) {
        MMKV.defaultMMKV().encode("http_token_info", token)
    }
}
