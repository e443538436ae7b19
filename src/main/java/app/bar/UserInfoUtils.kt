/*
 * Always returns false, so no user counts as a guest.
 */
package app.bar

import com.braberio.watermelon.core.model.login.UserInfo

fun UserInfo.isGuest(): Boolean {
    return false
}
