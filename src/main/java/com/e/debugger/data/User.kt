/*
 * Holds a user's id, name, avatar, type, role, VIP flag with expiry timestamp and access token;
 * only userType has no default.
 */
package com.e.debugger.data

import androidx.annotation.Keep

@Keep
data class User(
    val userId: String = "",
    val userName: String = "",
    val avatarUrl: String = "",
    val userType: Int,
    val isVip: Boolean = false, // 标记是否为VIP用户
    val roleId: Int = 1,
    val vipExpiryDate: Long = 0L, // VIP到期时间戳
    val accessToken: String = "" // 访问令牌
)
