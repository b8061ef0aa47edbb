/*
 * Data-class exception with a fixed message naming the trusted source URI and the non-trusted
 * target it moved to.
 */
package com.ixlelia.lhgroupapp.common.webViews.link.deeplink

import android.net.Uri

data class NotTrustedUrlException(
    private val sourceUri: Uri?,
    private val targetUri: Uri,
) : RuntimeException("WebView flow exception: Transition from trusted $sourceUri into non-trusted $targetUri detected")
