/*
 * Builds a panorama image URL for a bound's destination. The configured locale chooses the image
 * host, and a locale with no host gives null.
 */
package app.flight

import app.config5.GeneralConfig
import app.trip3.QuabeVel
import java.util.Locale

class DestinationImageUrls(private val generalConfig: GeneralConfig) {

    fun buildImageUrl(bound: QuabeVel): String? {
        // The lowercased arrival IATA code of the last leg is used first; a blank code falls back
        // to the bound's destinationCode, which is used as it stands and not lowercased.
        val destination = bound.lastLeg.arrivalAirport.iataCode.lowercase(Locale.ROOT).takeIf { it.isNotBlank() }
            ?: bound.destinationCode

        val host = when (generalConfig.locale) {
            "lh" -> "https://www.carrier-one.example/content/dam/lh/images/offers/destination/"
            "lx" -> "https://www.carrier-two.example/content/dam/lx/images/offers/destination/"
            "os" -> "https://www.carrier-three.example/content/dam/carrier-three/global/images/offers/destination/"
            "sn" -> "https://www.carrier-four.example/content/dam/bel/images/offers/destination/"
            else -> return null
        }
        // Example: code "FRA" under locale "lh" gives the first host followed by
        // "fra-panorama.jpg.transform/lh-dcep-transform-width-1440/img.jpg".
        return "$host$destination-panorama.jpg.transform/lh-dcep-transform-width-1440/img.jpg"
    }

    companion object
}
