/*
 * Reduces a URL to its scheme, host and port, dropping path, query and fragment.
 */
package url.check

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

class BaseUrlResolver {

    @Throws(URISyntaxException::class, MalformedURLException::class)
    fun toBaseUrl(url: String): URL {
        val oldUri = URI(url)
        return URL (oldUri.scheme, oldUri.host, oldUri.port, "")
    }
}
