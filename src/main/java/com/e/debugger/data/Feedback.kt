/*
 * Holds one feedback message and its reply, each with a timestamp; hasReply is true only when the
 * reply is non-empty.
 */
package com.e.debugger.data

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
class Feedback {

    var content = ""
    var feedbackTimeStamp = 0L
    var reply = ""
    var replyTimeStamp = 0L

    fun hasReply(): Boolean {
        return !TextUtils.isEmpty(reply)
    }
}
