package onboardingmenu

import com.ixlelia.lhgroupapp.R

/** Request codes of the pending intents of the inflight-menu notifications. */
object CalteVioRequestCodes {
    /** Opening the inflight menu from its notification: the menu page (the deep-link builder needs a destination id). */
    @JvmField
    val ONBOARD_MENU: Int = R.id.rensaLixMenuFragment
}
