/*
 * Exception whose message is rebuilt from link.summary() on every read.
 */
package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri

class UnknownPaymentConfirmation(private val link: Uri) : RuntimeException() {
    override val message: String
        get() = "Unknown payment confirmation link: ${link.summary()}"
}
