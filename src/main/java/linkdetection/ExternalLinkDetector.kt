package linkdetection

import android.net.Uri
import androidext.matchesDomain
import app.staticpages.BasePageConfig

/** A link into one of the page config's partner sites, which open outside the app. */
class ExternalLinkDetector(private val webViewConfig: BasePageConfig) {
    fun isExternal(uri: Uri): Boolean =
        webViewConfig.partnerDomains.any { it.isNotEmpty() && uri.matchesDomain(it) }
}
