/*
 * Shows the privacy settings customization screen as a padded full-size column holding the toggle
 * sections, a fixed gap and then a save button. Toggle changes and the save click both go to the
 * PrivacySettingsView passed as actions, and the toggles show the state in uiModel.
 */
package app.privacysettings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.privacy.PrivacySettingsUiModel
import app.privacysettings.PrivacySettingsToggleSections
import app.res.AppDimenResources
import app.res.ResourceIds
import privacy.settings.PrivacySettingsView
import ui.compose.button.PrimaryButton

@Composable
fun PrivacySettingsCustomizationScreen(
    actions: PrivacySettingsView,
    uiModel: PrivacySettingsUiModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(AppDimenResources.screenPadding)),
        horizontalAlignment = Alignment.Start,
    ) {
        PrivacySettingsToggleSections(
            onPrivacySettingsChanged = { privacySettings ->
                actions.showPrivacySettings(privacySettings)
            },
            uiModel = uiModel,
        )
        // This Column has no spacedBy arrangement, so this Spacer is the only gap, sized by the
        // same contentSpacing dimension as the other screen.
        Spacer(modifier = Modifier.height(dimensionResource(AppDimenResources.contentSpacing)))
        // Saving only calls onAcceptClicked and passes no settings, which reach actions earlier
        // through showPrivacySettings.
        PrimaryButton(
            text = stringResource(ResourceIds.saveSettings),
            onClick = { actions.onAcceptClicked() },
        )
    }
}
