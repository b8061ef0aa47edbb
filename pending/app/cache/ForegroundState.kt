package app.cache

import Ks.f

class ForegroundState {
    /**
     * Starts false, so the app counts as background until set.
     */
    private var inForeground = false

    fun isInForeground() = inForeground

    fun setInForeground(isInForeground: Boolean) {
        if (isInForeground) f.c("Set application in foreground") else f.c("Set application in background")
        inForeground = isInForeground
    }
}
