package linkdetection

import android.net.Uri
import url.check.UrlPredicate

/** A link the web view may follow: one the trusted link check accepts; no link is not trusted. */
class TrustedLinkDetector(private val urlPredicate: UrlPredicate) {
    fun isTrusted(uri: Uri?): Boolean = uri != null && urlPredicate.isTrusted(uri.toString())
}
