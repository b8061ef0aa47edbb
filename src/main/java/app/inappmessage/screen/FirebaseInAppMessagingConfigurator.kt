package app.inappmessage.screen

/** Turns Firebase in-app messaging on or off for the app (FirebaseInitializer, from the feature flag). */
interface FirebaseInAppMessagingConfigurator {
    fun enableInAppMessaging()
    fun disableInAppMessaging()
}
