/*
 * Maps the app's in-app messaging switch onto the Firebase SDK. Enable and disable toggle
 * automatic data collection. Show and dismiss toggle message suppression.
 */
package app.firebase2

import app.inappmessage.screen.FirebaseInAppMessagingConfigurator
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

class FirebaseInAppMessagingConfiguratorImpl : FirebaseInAppMessagingConfigurator {

    /**
     * The lazy lookup defers FirebaseInAppMessaging.getInstance until the first call. Constructing
     * this object therefore does not need FirebaseApp to be initialized yet.
     */
    private val instance by lazy { createInstance() }

    override fun enableInAppMessaging() {
        instance.setAutomaticDataCollectionEnabled(true)
    }

    override fun disableInAppMessaging() {
        instance.setAutomaticDataCollectionEnabled(false)
    }

    override fun showMessage() {
        instance.setMessagesSuppressed(false)
    }

    override fun dismissMessage() {
        instance.setMessagesSuppressed(true)
    }

    private fun createInstance(): FirebaseInAppMessaging {
        return FirebaseInAppMessaging.getInstance()
    }
}
