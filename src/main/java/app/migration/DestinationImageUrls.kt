/*
 * Builds a square destination image URL by joining the backend host, a brand path picked from the
 * configured locale, and the lowercased city name into a fixed content path.
 */
package app.migration

import app.config5.GeneralConfig
import app.network.error.ServiceUrls

class DestinationImageUrls(private val generalConfig: GeneralConfig, private val backendConfig: ServiceUrls) {

    private fun brandPath() : String {
        // Any locale not listed falls back to the same path as "lh".
        return when(generalConfig.locale) {
            "os" -> "austrian/global"
            "sn" -> "bel"
            "lx" -> "lx"
            "lh" -> "lh"
            else -> "lh"
        }
    }

    fun destinationImageUrl(city: String) : String {
        val hostURL = backendConfig.getHostUrl()
        val brand = brandPath()
        // For example, "Paris" becomes paris-square.jpg in the path.
        val cityLower = city.lowercase()
        return "${hostURL}/content/dam/$brand/images/offers/destination/$cityLower-square.jpg.transform/lh-dcep-transform-width-360/img.jpg"
    }

}
