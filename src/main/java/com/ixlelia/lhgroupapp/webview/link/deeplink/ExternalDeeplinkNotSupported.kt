/*
 * Exception for an unsupported external deeplink, together with the page it came from.
 */
package com.ixlelia.lhgroupapp.webview.link.deeplink

import android.net.Uri
import androidext.truncateToString

/**
 * Raised when an external deeplink is not supported.
 */
class ExternalDeeplinkNotSupported(
    val deeplink: Uri,
    val sourceUri: Uri?
) : RuntimeException() {
    /**
     * Built on each read; a null sourceUri prints as null.
     */
    override val message: String?
        get() {
            val deeplinkText = deeplink.truncateToString()
            val sourceUrlText = sourceUri?.truncateToString()
            return "$deeplinkText from the page: $sourceUrlText"
        }
}
