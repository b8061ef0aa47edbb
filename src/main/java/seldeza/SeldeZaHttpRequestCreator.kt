/*
 * Builds the HttpRequest sent when the SeldeZa form is submitted, taking the URL from the entry
 * data or from the shared base URL.
 */
package seldeza

import android.net.Uri
import java.net.URLEncoder
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import http.HttpRequest

class SeldeZaHttpRequestCreator(private val seldeZaBaseUrl: SeldeZaBaseUrl) {

    /**
     * Values are form-encoded as UTF-8, e.g. lastName "Doe", orderId "42" gives
     * "&lastName=Doe&orderId=42".
     */
    private fun encodeBody(entryData: SeldeZaEntryData): ByteArray {
        val lastName = URLEncoder.encode(entryData.lastName.toString(), "UTF-8")
        val orderId = URLEncoder.encode(entryData.orderId.toString(), "UTF-8")
        return "&lastName=$lastName&orderId=$orderId".toByteArray()
    }

    /**
     * Round-trips the string through Uri without adding query parameters or path segments.
     */
    private fun buildUrl(url: String): String {
        return Uri.parse(url)
            .buildUpon()
            .build()
            .toString()
    }

    fun createRequest(entryData: SeldeZaEntryData?): HttpRequest {
        return if (entryData != null) {
            // A blank or whitespace-only url falls back to the base URL; otherwise the entry's own
            // url is used.
            val url = entryData.url.ifBlank { seldeZaBaseUrl.baseUrl }
            HttpRequest.PaymentConfirmationPayload(
                url = buildUrl(url),
                body = encodeBody(entryData)
            )
        } else {
            // Without entry data there is no body, so the request carries only the base URL.
            HttpRequest.UrlOnly(buildUrl(seldeZaBaseUrl.baseUrl))
        }
    }

    companion object
}
