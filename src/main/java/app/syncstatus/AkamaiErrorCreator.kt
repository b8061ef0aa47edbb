/*
 * Builds the AkamaiError screen result whose message is the fixed Akamai error string resource.
 */
package app.syncstatus

import app.common.ResourceProvider
import app.res.ResourceIds

class AkamaiErrorCreator(
    private val stringProvider: ResourceProvider
) {

    fun create(): ScreenResult.AkamaiError =
        ScreenResult.AkamaiError(stringProvider.getStringFormatted(ResourceIds.akamai_error_message))
}
