package webcookies

import android.net.Uri

/**
 * Supplies the cookies a web view gets before it loads a page.
 */
interface WebCookieProvider {

    /**
     * The cookies for [uri]; asked only when [isApplicable] holds for it.
     */
    fun getCookies(uri: Uri): List<WebCookie>

    fun isApplicable(uri: Uri): Boolean
}
