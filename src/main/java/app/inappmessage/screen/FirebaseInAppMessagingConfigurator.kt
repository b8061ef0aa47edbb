package app.inappmessage.screen

/** Turns Firebase in-app messaging on or off for the app (FirebaseInitializer, from the feature flag). */
interface FirebaseInAppMessagingConfigurator {
    fun enableInAppMessaging()
    fun disableInAppMessaging()

    /** Lets the messages for the opened screen show. */
    fun showMessage()

    /** Holds messages back once their screen has closed. */
    fun dismissMessage()
}
