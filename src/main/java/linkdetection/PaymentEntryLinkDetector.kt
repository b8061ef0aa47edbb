package linkdetection

import android.net.Uri
import app.staticpages.BasePageConfig

/** A payment page: a link the page config's payment pattern matches. */
class PaymentEntryLinkDetector(private val webViewConfig: BasePageConfig) {
    fun isPaymentEntry(uri: Uri?): Boolean = uri != null && webViewConfig.paymentPattern.matches(uri.toString())
}
