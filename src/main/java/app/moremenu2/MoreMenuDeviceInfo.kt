/*
 * Shows extra device details as a padded column of copyable texts, but only when the item's
 * showMoreInfo flag is set; otherwise it composes nothing. The device id row also has a click
 * handler. That handler puts the raw id on the clipboard and, on older Android versions, shows a
 * confirmation toast.
 */
package app.moremenu2

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import app.res.AppDimenResources
import app.res.ResourceIds
import app.systeminfo.SystemInfo
import ui.compose.text.CopyText
import ui.compose.text.FallbackCopyTextType

/**
 * Both branches produce Unit, so callers can use this as a statement whether or not the column is
 * drawn.
 */
@Composable
fun deviceInfoItem(item: SystemInfo.DeviceInfo) = if (item.showMoreInfo) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // Remembered with these three keys, so the same click lambda is kept across recompositions
    // until the clipboard manager, item or context changes.
    val copyOnClick = remember(clipboardManager, item, context) {
        {
            clipboardManager.copyDeviceIdOnClick(item, context)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(AppDimenResources.paddingHorizontal),
                vertical = dimensionResource(AppDimenResources.paddingVertical)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CopyText(item.language, FallbackCopyTextType)
        CopyText(item.versionText, FallbackCopyTextType)
        CopyText(item.buildTimestamp, FallbackCopyTextType)
        // The visible text carries a "Device id: " prefix, but a click copies only item.deviceId
        // without it.
        CopyText(
            "Device id: ${item.deviceId}",
            FallbackCopyTextType,
            modifier = Modifier
                .clickable(
                    onClick = copyOnClick
                )
        )
        CopyText(item.bookingUrl, FallbackCopyTextType)
    }
} else Unit

/**
 * Writes the clipboard first and then, depending on the OS version, shows a short toast with the
 * ResourceIds.deviceIdCopied message; Android 13 and later show their own clipboard confirmation.
 */
private fun ClipboardManager.copyDeviceIdOnClick(item: SystemInfo.DeviceInfo, context: Context) {
    setText(
        AnnotatedString(item.deviceId)
    )
    // Toast only up to Android 12L (API 32)
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
        Toast.makeText(context, ResourceIds.deviceIdCopied, Toast.LENGTH_SHORT).show()
}
