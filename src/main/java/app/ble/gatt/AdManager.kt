/*
 * Keeps the signed-in user and a reward-based ad-free window, both persisted in AppPrefs. The user
 * is stored as encrypted JSON under user_info, and loadUser decrypts and parses it, keeping it
 * only when it has a non-empty userId and falling back to null on any exception. The reward window
 * is the span between ad_reward_last and ad_reward_end in milliseconds. hasAdFreeAccess is true
 * for VIP users or while that window is open.
 */
package app.ble.gatt

import android.text.TextUtils
import com.e.debugger.data.User
import app.json.JsonUtils

object AdManager {
    var currentUser: User? = null
        private set

    fun loadUser() {
        try {
            val infoStr = AppPrefs.getString(
                "user_info",
                CryptoUtils.encrypt("", "")
            )
            currentUser = if (TextUtils.isEmpty(infoStr)) {
                null
            } else {
                JsonUtils.fromJson(
                    CryptoUtils.decrypt(infoStr, "{}"),
                    User::class.java
                )
            }
            if (TextUtils.isEmpty(currentUser?.userId)) {
                currentUser = null
            }
        } catch (e: Exception) {
            currentUser = null
        }
    }

    fun isLoggedIn(): Boolean {
        return currentUser != null
    }

    fun saveUser(user: User) {
        val infoStr = JsonUtils.toJson(user)
        AppPrefs.putString(
            "user_info",
            CryptoUtils.encrypt(infoStr, "")
        )
        // Reloads so that currentUser passes the same userId check as stored data.
        loadUser()
    }

    fun clearUser() {
        currentUser = null
        AppPrefs.putString(
            "user_info",
            CryptoUtils.encrypt("", "")
        )
    }

    fun isRewardActive(): Boolean {
        val lastTime =
            AppPrefs.getLong("ad_reward_last")
        val endTime =
            AppPrefs.getLong("ad_reward_end", 0)
        val now = System.currentTimeMillis()
        // For example, a last time of 1000 and an end of 5000 make this true for now values from
        // 1001 to 5000.
        return lastTime + 1 <= now && now <= endTime
    }

    val rewardEnd: Long
        get() = AppPrefs.getLong(
            "ad_reward_end",
            System.currentTimeMillis()
        )


    fun refreshRewardTime(force: Boolean) {
        val lastTime =
            AppPrefs.getLong("ad_reward_last", System.currentTimeMillis())
        if (System.currentTimeMillis() > lastTime || force) {
            AppPrefs.putLong(
                "ad_reward_last",
                System.currentTimeMillis()
            )
        }
    }

    fun extendReward(seconds: Long) {
        val endTime =
            AppPrefs.getLong("ad_reward_end", System.currentTimeMillis())
        // While the window is active, the amount is added to the current end, and otherwise it
        // starts from now.
        val calcBase = if (isRewardActive()) endTime else System.currentTimeMillis()
        AppPrefs.putLong("ad_reward_end", calcBase + seconds)
    }

    fun isVip(): Boolean {
        return isLoggedIn() && currentUser != null && currentUser!!.isVip
    }

    fun hasAdFreeAccess(): Boolean {
        return isVip() || isRewardActive()
    }
}
