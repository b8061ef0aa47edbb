/*
 * Screen callbacks for privacy settings; every method has an empty default, so implementers
 * override only the ones they use.
 */
package privacy.settings

import app.privacy.PrivacySettingsUiModel

interface PrivacySettingsView {

    fun onBackClicked() {}

    fun onAcceptClicked() {}

    fun showPrivacySettings(privacySettingsUiModel: PrivacySettingsUiModel) {}

    fun onRetry() {}

    fun onDismissed() {}

    fun onLearnMore() {}

    fun onClosed() {}
}
