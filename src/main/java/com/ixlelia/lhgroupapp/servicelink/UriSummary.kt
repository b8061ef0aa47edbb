package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri
import links.LinkRedactor

/**
 * The link as it may go into an error message: scheme, host and path, without query or fragment.
 */
fun Uri.summary(): String = LinkRedactor.redact(this)
