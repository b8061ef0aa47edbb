/*
 * Holds what one alert dialog shows: string ids and format arguments, a tracking screen, and
 * cancelable and confidential flags.
 */
package alertdialog

import androidx.annotation.StringRes
import app.analytics.AppScreen

data class AlertDialogUiModel(
    @StringRes val titleId: Int,
    @StringRes val messageId: Int? = null,
    val titleArgs: List<Any>? = null,
    val messageArgs: List<Any>? = null,
    val trackingID: AppScreen? = null,

    val isCancelable: Boolean = true,
    val isConfidential: Boolean = false,
)
