package onboardingmenu

/** Request codes of the pending intents of the inflight-menu notifications. */
object CalteVioRequestCodes {
    /** Opening the inflight menu from its notification. */
    const val ONBOARD_MENU = 7301
}
