package app.checkin.once

/** The check-in screen's answers to the check-in page's messages (OnceCheckInWebBridge). */
interface OnceCheckInListener {
    fun onFlowEnd()
    fun onCapabilitiesRequested()
    fun onClose()
}
