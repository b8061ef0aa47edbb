/*
 * TextView helpers for copying the shown text to the clipboard, updating text, and showing the
 * "operated by" line built by getOperatedByText.
 */
package app.ui.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.TextView
import androidext.makeLongToast
import app.res.ResourceIds

/**
 * Unlike Context.copyToClipboard, this copies even blank text and always shows a long toast,
 * whatever the Android version.
 */
fun TextView.copyTextToClipboard(clipboardLabel: String) {
    val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(clipboardLabel, text)
    clipboard.setPrimaryClip(clip)
    context.makeLongToast(
        context.getString(ResourceIds.copiedToClipboard),
    )
}
fun TextView.setTextIfChanged(value: String) {
    if (text != value && value.isNotBlank()) {
        text = value
    }
}
fun TextView.setOperatedByText(operatingAirlineName: String?, operatingFlightNumber: String?) {
    text = context.getOperatedByText(operatingAirlineName, operatingFlightNumber)
}
