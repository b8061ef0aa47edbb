/*
 * Copies text to the system clipboard, with a toast on older Android versions, and builds the
 * localized "operated by" line for a flight.
 */
package app.ui.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidext.makeShortToastRes
import app.common.truncateWithEllipsis
import app.res.ResourceIds

fun Context.copyToClipboard(clipboardLabel: String, clipboardContent: String) {
    // Blank content is ignored entirely, so nothing is copied and no toast appears.
    if (clipboardContent.isNotBlank()) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(clipboardLabel, clipboardContent))
        // Applies only up to API 32, because from Android 13 the system shows its own copy
        // confirmation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            makeShortToastRes(ResourceIds.copiedToClipboard)
        }
    }
}
fun Context.getOperatedByText(
    operatingAirlineName: String?,
    operatingFlightNumber: String?
): String =
    if (operatingAirlineName.isNullOrBlank()) {
        ""
    } else {
        var formattedString = ""
        val clippedAirlineName = operatingAirlineName.truncateWithEllipsis(23)
        // A null flight number selects the format without a flight number.
        operatingFlightNumber?.let { flightNumber ->
            formattedString = getString(ResourceIds.operatedByWithFlightNumber, clippedAirlineName, flightNumber)
        } ?: run {
            formattedString = getString(ResourceIds.operatedBy, clippedAirlineName)
        }
        formattedString
    }
