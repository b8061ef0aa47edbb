/*
 * Exception naming an unrecognized payment confirmation link, passing the Uri through LinkRedactor
 * first.
 */
package com.ixlelia.lhgroupapp.common.serviceLink

import android.net.Uri
import links.LinkRedactor

internal class UnknownPaymentConfirmation(private val link: Uri) : RuntimeException() {
    override val message: String
        get() = "Unknown payment confirmation link: ${LinkRedactor.redact(link)}"
}
