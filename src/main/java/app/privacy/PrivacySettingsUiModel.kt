/*
 * Holds the checked state of three privacy toggles and whether the advertising hint shows; every
 * flag defaults to false.
 */
package app.privacy

data class PrivacySettingsUiModel(
        val analyticsChecked: Boolean = false,
        val personalizationChecked: Boolean = false,
        val advertisingChecked: Boolean = false,
        val showAdvertisingHint: Boolean = false
)
