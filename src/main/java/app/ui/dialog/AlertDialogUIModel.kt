/*
 * Holds string resource IDs for a dialog; a null negativeActionRes means no negative button.
 */
package app.ui.dialog

import androidx.annotation.StringRes

data class AlertDialogUIModel(
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int,
    @StringRes val positiveActionRes: Int,
    @StringRes val negativeActionRes: Int?,
)
