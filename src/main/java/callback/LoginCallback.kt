/*
 * Receives login events (start, success with a User, failure with a message, or cancel), each
 * tagged with an integer login type.
 */
package callback

import com.e.debugger.data.User

interface LoginCallback {

    fun onLoginStart()

    fun onLoginSuccess(loginType: Int, user: User)

    fun onLoginFailed(loginType: Int, msg: String)

    fun onLoginCancel(loginType: Int)
}
