package com.ixlelia.lhgroupapp.webview.link.deeplink

import android.net.Uri

/**
 * Raised on a transition from a trusted page into a non-trusted one.
 */
data class NotTrustedUrlException(
    val sourceUri: Uri?,
    val targetUri: Uri,
) : RuntimeException("WebView flow exception: " +
        "Transition from trusted $sourceUri into non-trusted $targetUri detected"
)
