/*
 * Decodes JSON strings into LHPaymentHubWebMessage values without letting exceptions escape,
 * mapping any failure to PaymentHubUnknown.
 */
package com.ixlelia.lhgroupapp.webview.message.paymenthub

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class LHPaymentHubWebMessageParser {
    /**
     * Only ExternalLink is registered and no fallback is set, so an unknown or missing type label
     * makes fromJson throw.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(
                LHPaymentHubWebMessage::class.java,
                LHPaymentHubWebMessage.TYPE
            )
                .withSubtype(
                    LHPaymentHubWebMessage.ExternalLink::class.java,
                    LHPaymentHubWebMessage.EXTERNAL_LINK
                )
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun parseMessage(message: String): LHPaymentHubWebMessage =
        try {
            // Objects labelled PHubExternalLink are passed to ExternalLink's adapter; a JSON null
            // literal yields null, which is mapped to PaymentHubUnknown.
            moshi.adapter<LHPaymentHubWebMessage>(LHPaymentHubWebMessage::class.java)
                .fromJson(message) ?: LHPaymentHubWebMessage.PaymentHubUnknown
        } catch (e: Exception) {
            LHPaymentHubWebMessage.PaymentHubUnknown
        }
}
