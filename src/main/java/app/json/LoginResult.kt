/*
 * Carries a login outcome as a numeric state code, a message and a user that may be null.
 */
package app.json

import com.e.debugger.data.User

data class LoginResult(
    private val state: Int,
    private val user: User?,
    private val msg: String,
) {

    fun getMsg(): String {
        return msg
    }

    fun getState(): Int {
        return state
    }

    fun getUser(): User? {
        return user
    }


}
