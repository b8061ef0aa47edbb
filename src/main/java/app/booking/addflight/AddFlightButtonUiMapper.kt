/*
 * Builds the add-flight button model, whose text depends on whether upcoming bounds exist and on
 * what the auth state allows; the button is always marked shown.
 */
package app.booking.addflight

import app.auth.AuthStateProvider
import app.common.ResourceProvider
import app.res.ResourceIds

class AddFlightButtonUiMapper(
    private val stringProvider: ResourceProvider,
    private val authStateProvider: AuthStateProvider
) {
    private fun isAddFlightAllowed(hasUpcomingBounds: Boolean): Boolean {
        // Both parts are needed: without upcoming bounds the default text is used, whatever the
        // PNR feature or profile state.
        return hasUpcomingBounds &&
            (authStateProvider.isPnrWithFeature() || authStateProvider.isProfile())
    }

    private fun buildText(hasUpcomingBounds: Boolean): String {
        return if (isAddFlightAllowed(hasUpcomingBounds))
            stringProvider.getStringFormatted(ResourceIds.addFlightAllowedText)
        else
            stringProvider.getStringFormatted(ResourceIds.addFlightDefaultText)
    }

    fun createUiModel(hasUpcomingBounds: Boolean) =
        AddFlightButtonUiModel(
            text = buildText(hasUpcomingBounds),
            show = true
        )
}
