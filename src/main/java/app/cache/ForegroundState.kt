/*
 * Tracks whether the app is in the foreground as a plain flag that starts false, logging every
 * change.
 */
package app.cache

import com.orhanobut.logger.Logger

class ForegroundState {
    private var inForeground = false

    fun isInForeground() = inForeground

    fun setInForeground(isInForeground: Boolean) {
        if (isInForeground) Logger.i("Set application in foreground") else Logger.i("Set application in background")
        inForeground = isInForeground
    }
}
