/*
 * Lays out the privacy settings change screen as a full-size padded column with a disclaimer
 * section above the toggle sections. Each user action goes to the PrivacySettingsView passed in as
 * actions, and the toggles show the state in uiModel.
 */
package app.privacysettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.privacy.PrivacySettingsUiModel
import app.privacysettings.PrivacySettingsDisclaimerSection
import app.privacysettings.PrivacySettingsToggleSections
import app.res.AppDimenResources
import privacy.settings.PrivacySettingsView

@Composable
fun PrivacySettingsChangeScreen(
    actions: PrivacySettingsView,
    uiModel: PrivacySettingsUiModel,
) {
    // The gap between the two sections comes from the contentSpacing dimension resource, not from
    // a fixed value.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(AppDimenResources.screenPadding)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(AppDimenResources.contentSpacing)),
        horizontalAlignment = Alignment.Start,
    ) {
        PrivacySettingsDisclaimerSection(
            onCookiePolicyClicked = { actions.onLearnMore() },
            onPrivacyPolicyClicked = { actions.onAcceptClicked() },
        )
        // Each toggle change hands the new settings straight to actions.showPrivacySettings, and
        // the screen keeps no state of its own.
        PrivacySettingsToggleSections(
            onPrivacySettingsChanged = { privacySettings ->
                actions.showPrivacySettings(privacySettings)
            },
            uiModel = uiModel,
        )
    }
}
