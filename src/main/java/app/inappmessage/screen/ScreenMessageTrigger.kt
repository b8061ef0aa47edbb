/*
 * Drives in-app message display from screen open and close events, but only while the config flag,
 * read afresh on every call, is on.
 */
package app.inappmessage.screen

import app.config5.FeatureConfig

class ScreenMessageTrigger(
    private val firebaseInAppMessagingConfigurator: FirebaseInAppMessagingConfigurator,
    private val featureConfig: FeatureConfig,
) {
    private var currentScreen: Screen? = null

    private val isFeatureEnabled: Boolean
        get() = featureConfig.isInAppMessagingEnabled()

    fun onScreenOpened(screen: Screen) {
        if (isFeatureEnabled) {
            currentScreen = screen
            firebaseInAppMessagingConfigurator.showMessage()
        }
    }

    fun onScreenClosed(screen: Screen) {
        // Closing any screen other than the last one opened does nothing, so a late close cannot
        // dismiss a newer screen's message.
        if (isFeatureEnabled && currentScreen == screen) {
            firebaseInAppMessagingConfigurator.dismissMessage()
        }
    }
}
