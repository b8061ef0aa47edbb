/*
 * Tells whether a URL counts as a payment URL, judged by the configured root path.
 */
package app.navigation4

import app.staticpages.BasePageConfig

class PaymentUrlMatcher(webViewConfig: BasePageConfig) {

    /**
     * The root path is used as a regex pattern, and because matches needs the whole string to
     * match, the trailing .* makes this a prefix test.
     */
    private val paymentUrlRegex = Regex("${webViewConfig.rootPath}.*")

    fun matches(url: String): Boolean = paymentUrlRegex.matches(url)
}
