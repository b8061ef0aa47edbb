/*
 * Maps an operating-airline code to its localized airline name from string resources, ignoring
 * case.
 */
package onboard.notification

import app.res.ResourceIds
import app.common.ResourceProvider
import java.util.Locale

class AirlineNameResolver(
        private val stringProvider: ResourceProvider
) {

    fun resolveAirlineName(operatingAirline: String): String {
        // Locale.US lowercasing keeps matching independent of the device locale: "LH" resolves to
        // the lh name, and any unlisted code yields an empty string.
        return when (operatingAirline.lowercase(Locale.US)) {
            "en" -> stringProvider.getString(ResourceIds.airlineNameEn)
            "lh" -> stringProvider.getString(ResourceIds.airlineNameLh)
            "lx" -> stringProvider.getString(ResourceIds.airlineNameLx)
            "os" -> stringProvider.getString(ResourceIds.airlineNameOs)
            else -> ""
        }
    }
}
