/*
 * Fetches the recent and older bound labels as formatted strings through the resource provider.
 */
package app.booking.bound

import app.res.ResourceIds
import app.common.ResourceProvider

class BoundStrings(
    private val provider: ResourceProvider
) {

    fun getRecentLabel() = provider.getStringFormatted(ResourceIds.recent)

    fun getOlderLabel() = provider.getStringFormatted(ResourceIds.older)
}
