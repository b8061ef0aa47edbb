/*
 * Exception whose message is built on each read from the deeplink and the page that led to it,
 * using toLogString; a null page shows as "null".
 */
package com.ixlelia.lhgroupapp.common.webViews.link.deeplink

import android.net.Uri
import links.toLogString

class ExternalDeeplinkNotSupported(
    private val deeplink: Uri,
    private val sourceUri: Uri?,
) : RuntimeException() {

    override val message: String?
        get() = "${deeplink.toLogString()} from the page: ${sourceUri?.toLogString()}"
}
