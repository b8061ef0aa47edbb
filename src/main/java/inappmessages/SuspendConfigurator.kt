package inappmessages

import app.inappmessage.screen.FirebaseInAppMessagingConfigurator

/** The screens that hold in-app messages back while they are shown. */
enum class InAppMessagesScreen { Intro, FirstSteps }

/** Holds in-app messages back while [screen] is shown and lets them show again when it pauses. */
class SuspendConfigurator(private val configurator: FirebaseInAppMessagingConfigurator) {

    fun suspendMessages(screen: InAppMessagesScreen) = configurator.dismissMessage()

    fun resumeMessages(screen: InAppMessagesScreen) = configurator.showMessage()
}
