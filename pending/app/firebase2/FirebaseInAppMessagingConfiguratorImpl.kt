package app.firebase2

import app.inappmessage.screen.FirebaseInAppMessagingConfigurator
import l7.q_2

class FirebaseInAppMessagingConfiguratorImpl : FirebaseInAppMessagingConfigurator {

    /**
     * Created on the first enable or disable call, then reused for all later calls.
     */
    private val instance by lazy { createInstance() }

    override fun enableInAppMessaging() {
        instance.i(true)
    }

    override fun disableInAppMessaging() {
        instance.i(false)
    }

    private fun createInstance(): q_2 {
        return q_2.e()
    }
}
