package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri

/**
 * Parses the `data://` links the payment pages return to the app: `data://paymenthub/booking...` and
 * `data://paymenthub/servicing...` name their target, any other path is a payment confirmation that
 * does not say which.
 */
class DataSchemeLinkParser(val scheme: String = SCHEME) {

    fun parse(uri: Uri): ServiceLink =
        if (uri.host == PAYMENT_HUB_HOST) ServiceLink.PaymentLink.fromLink(uri)
        else ServiceLink.PaymentLink.fromPathAndQuery(uri)

    companion object {
        const val SCHEME = "data"
        private const val PAYMENT_HUB_HOST = "paymenthub"
    }
}
