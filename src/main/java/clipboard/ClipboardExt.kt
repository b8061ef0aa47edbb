package clipboard

import android.content.Context
import app.ui.extension.copyToClipboard as copyToAppClipboard

/** app.ui.extension's clipboard copy, under the package the baggage details screen imports. */
fun Context.copyToClipboard(clipboardLabel: String, clipboardContent: String) =
    copyToAppClipboard(clipboardLabel, clipboardContent)
