package app.inappmessage.screen

/** Turns Firebase in-app messaging on or off for the app (FirebaseInitializer, from the feature flag). */
interface FirebaseInAppMessagingConfigurator {
    fun enableInAppMessaging()
    fun disableInAppMessaging()

    /** Lets in-app messages show again (a screen that allows them opened). */
    fun showMessage()

    /** Keeps in-app messages from showing (the screen they were shown for closed). */
    fun dismissMessage()
}
