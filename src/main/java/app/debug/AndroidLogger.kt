/*
 * Sends Logger2 messages to Android's log under one fixed priority and tag; exceptions go out as
 * warnings.
 */
package app.debug

import android.util.Log

class AndroidLogger(
    private val priority: Int,
    private val tag: String,
) : Logger2 {
    override fun log(msg: String) {
        Log.println(priority, tag, msg)
    }

    override fun logError(e: Exception) {
        Log.w(tag, e.message, e)
    }
}
