package app.inappmessage.screen

/**
 * The configurator's two switches under the names ScreenMessageTrigger calls them by: a message may
 * show while in-app messaging is enabled, and disabling it dismisses the message.
 */
fun FirebaseInAppMessagingConfigurator.showMessage() = enableInAppMessaging()

fun FirebaseInAppMessagingConfigurator.dismissMessage() = disableInAppMessaging()
