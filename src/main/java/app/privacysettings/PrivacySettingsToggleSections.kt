/*
 * Renders three privacy switches (analytics, personalization and advertising) stacked in a column
 * with spacing between them. Each section builds its title and bullet points from string resources
 * and reads its checked state from the shared PrivacySettingsUiModel. When a switch flips, the
 * section copies that model with only its own flag changed and passes the copy to
 * onPrivacySettingsChanged. Nothing here holds state, so the caller must feed the updated model
 * back in for a switch to show its new position.
 */
package app.privacysettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.privacy.PrivacySettingsUiModel
import app.res.AppDimenResources
import app.res.ResourceIds
import privacy.PreferencesKeys
import ui.togglesection.ToggleSection
import ui.togglesection.ToggleSectionUiModel

@Composable
fun PrivacySettingsToggleSections(
    modifier: Modifier = Modifier,
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit,
    uiModel: PrivacySettingsUiModel
) {
    // Spacers sit only between sections, so the column has no gap before the first section or
    // after the last.
    Column(modifier = modifier) {
        AnalyticsToggleSection(uiModel, onPrivacySettingsChanged)
        Spacer(modifier = Modifier.height(dimensionResource(AppDimenResources.sectionSpacing)))
        PersonalizationToggleSection(uiModel, onPrivacySettingsChanged)
        Spacer(modifier = Modifier.height(dimensionResource(AppDimenResources.sectionSpacing)))
        AdvertisingToggleSection(uiModel, onPrivacySettingsChanged)
    }
}

@Composable
private fun AdvertisingToggleSection(
    uiModel: PrivacySettingsUiModel,
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit
) {
    // Only the advertising section supplies a hint and showHint; the other two leave these to
    // ToggleSectionUiModel's defaults.
    ToggleSection(
        uiModel = ToggleSectionUiModel(
            title = stringResource(ResourceIds.advertisingTitle),
            hint = stringResource(ResourceIds.advertisingHint),
            showHint = uiModel.showAdvertisingHint,
            descriptionPoints = stringResource(ResourceIds.advertisingDescription).toBulletList()
        ),
        checked = uiModel.advertisingChecked,
        testTagResId = PreferencesKeys.advertisingPreferenceKey
    ) {
        // The copy is built from the uiModel of the current composition, so a second toggle before
        // recomposition would start from stale flags.
        onPrivacySettingsChanged(
            onAdvertisingToggled(uiModel, it)
        )
    }
}

@Composable
private fun AnalyticsToggleSection(
    uiModel: PrivacySettingsUiModel,
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit
) {
    ToggleSection(
        uiModel = ToggleSectionUiModel(
            title = stringResource(ResourceIds.analyticsTitle),
            descriptionPoints = stringResource(ResourceIds.analyticsDescription).toBulletList()
        ),
        checked = uiModel.analyticsChecked,
        testTagResId = PreferencesKeys.analyticsPreferenceKey
    ) {
        onPrivacySettingsChanged(
            onAnalyticsToggled(uiModel, it)
        )
    }
}

/**
 * Changes only the analytics flag and keeps every other field of the model.
 */
private fun onAnalyticsToggled(uiModel: PrivacySettingsUiModel, isChecked: Boolean) =
    uiModel.copy(analyticsChecked = isChecked)

@Composable
private fun PersonalizationToggleSection(
    uiModel: PrivacySettingsUiModel,
    onPrivacySettingsChanged: (PrivacySettingsUiModel) -> Unit
) {
    ToggleSection(
        uiModel = ToggleSectionUiModel(
            title = stringResource(ResourceIds.personalizationTitle),
            descriptionPoints = stringResource(ResourceIds.personalizationDescription)
                .toBulletList()
        ),
        checked = uiModel.personalizationChecked,
        testTagResId = PreferencesKeys.personalizationPreferenceKey
    ) {
        onPrivacySettingsChanged(
            onPersonalizationToggled(uiModel, it)
        )
    }
}

private fun onPersonalizationToggled(uiModel: PrivacySettingsUiModel, isChecked: Boolean) =
    uiModel.copy(personalizationChecked = isChecked)

private fun onAdvertisingToggled(uiModel: PrivacySettingsUiModel, isChecked: Boolean) =
    uiModel.copy(advertisingChecked = isChecked)

// One item per line, with a leading "- " marker removed.
private fun String.toBulletList() = this.split("\n")
    .map {
        // Only an exact leading "- " is removed, and other lines are kept as they are; "- a\n-
        // b\n" gives ["a", "b", ""].
        it.removePrefix("- ")
    }
