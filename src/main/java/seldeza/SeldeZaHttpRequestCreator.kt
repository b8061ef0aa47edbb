package seldeza

import android.net.Uri
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import http.HttpRequest

class SeldeZaHttpRequestCreator(private val seldeZaBaseUrl: SeldeZaBaseUrl) {

    /**
     * Values are inserted as given, e.g. lastName "Doe", orderId "42" gives
     * "&lastName=Doe&orderId=42".
     */
    private fun encodeBody(entryData: SeldeZaEntryData): ByteArray {
        return "&lastName=${entryData.lastName}&orderId=${entryData.orderId}".toByteArray()
    }

    private fun buildUrl(url: String): String {
        return Uri.parse(url)
            .buildUpon()
            .build()
            .toString()
    }

    fun createRequest(entryData: SeldeZaEntryData?): HttpRequest {
        return if (entryData != null) {
            // A blank url in entryData falls back to the base URL.
            val url = entryData.url.ifBlank { seldeZaBaseUrl.baseUrl }
            HttpRequest.PaymentConfirmationPayload(
                url = buildUrl(url),
                body = encodeBody(entryData)
            )
        } else {
            // Without entry data, the request carries only the base URL and no body.
            HttpRequest.UrlOnly(buildUrl(seldeZaBaseUrl.baseUrl))
        }
    }

    companion object
}
