/*
 * Builds a web view payload from a payment confirmation string: the path, prefixed with a
 * configured base, becomes the URL, and the query becomes the body bytes.
 */
package payment

import android.net.Uri
import androidx.core.net.toUri
import booking.urls.BookingUrlConfig
import http.HttpRequest as WebViewContent
import app.staticpages.BasePageConfig
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType

class PaymentConfirmationMapper(
    private val webviewConfig: BasePageConfig,
    private val bookingConfig: BookingUrlConfig
) {
    private fun getQueryOrEmpty(uri: Uri): String = uri.query.orEmpty()
    private fun stripQuery(uri: Uri): String = uri.buildUpon().clearQuery().build().toString()

    fun create(
        paymentConfirmationString: String,
        paymentConfirmationType: PaymentConfirmationType
    ): WebViewContent = when (paymentConfirmationType) {
        PaymentConfirmationType.REF_X -> {
            // For base "b/" and "pay?x=1", the URL is "b/pay" and the body is the bytes of "x=1";
            // no query gives an empty body.
            val uri = bookingConfig.basePath.plus(paymentConfirmationString).toUri()
            val path = stripQuery(uri)
            val query = getQueryOrEmpty(uri).toByteArray()
            WebViewContent.PaymentConfirmationPayload(
                url = path,
                body = query
            )
        }

        PaymentConfirmationType.LH_HUB -> {
            val paths = paymentConfirmationString.split("?")
            // Only the text between the first and second question mark is kept, so "p?a?b" gives
            // body "a"; no question mark means an empty body.
            val query = paths.takeIf { it.size > 1 }?.get(1).orEmpty()
            val path = webviewConfig.rootPath.plus(paths[0])
            WebViewContent.PaymentConfirmationPayload(
                url = path,
                body = query.toByteArray()
            )
        }

    }


}
