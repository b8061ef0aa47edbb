/*
 * Turns a short flavor code into a display name by looking up a string resource through the
 * injected ResourceProvider, fulfilling the FlavorFormatter contract.
 */
package app.flavor2

import app.common.ResourceProvider
import app.flavor.FlavorFormatter
import app.res.ResourceIds
import javax.inject.Inject

class FlavorNameResolver @Inject constructor(
    private val stringProvider: ResourceProvider
) : FlavorFormatter {
    override fun formatFlavor(flavor: String): String {
        // Matching is exact and case-sensitive, so "OS" or any unlisted code falls to the else
        // branch and yields an empty string rather than throwing.
        return when (flavor) {
            "os" -> {
                stringProvider.getStringFormatted(
                    ResourceIds.flavorOsName
                )
            }
            "lh"-> {
                stringProvider.getStringFormatted(
                    ResourceIds.flavorLhName
                )
            }
            "sn"-> {
                stringProvider.getStringFormatted(
                    ResourceIds.flavorSnName
                )
            }
            "lx"-> {
                stringProvider.getStringFormatted(
                    ResourceIds.flavorLxName
                )
            }
            "az"-> {
                stringProvider.getStringFormatted(
                    ResourceIds.flavorLhName
                )
            }
            else -> ""
        }
    }

}
