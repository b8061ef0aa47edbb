/*
 * Builds the fixed shortcut list. Entries from the injected ShortcutSource come first, followed by
 * one booking shortcut that routes to nav_booking with importance 2. Single.just evaluates its
 * argument immediately, so both sources are read when loadStaticShortcuts is called, not when the
 * Single is subscribed.
 */
package app.shortcut

import app.core.UiText
import design.R as DesignR
import app.res.ResourceIds
import io.reactivex.rxjava3.core.Single
import logging.Logger2

class StaticShortcutFactory(
    private val shortcutDestinationFactory: DestinationFactory,
    private val flightStatusShortcutFactory: ShortcutSource
) {

    private fun buildStaticShortcuts(): List<ShortcutData> {
        return listOf(
            ShortcutData(
                id = ShortcutKind.BOOKING.id,
                iconRes = ShortcutIcons.PROFILE_UPDATE_FILLED_ICON,
                label = UiText.StringText(ResourceIds.BOOKING_SHORTCUT_LABEL),
                destination = shortcutDestinationFactory.createDestinations(DesignR.id.nav_booking),
                importance = 2
            )
        )
    }

    fun loadStaticShortcuts(): Single<List<ShortcutData>> {
        // The order of the concatenation puts ShortcutSource entries before the booking entry in
        // the result.
        return Single.just(flightStatusShortcutFactory.getShortcuts() + buildStaticShortcuts())
            .doOnSuccess {
                Logger2.log("Static #shortcuts: ${it.size}")
            }
    }

    companion object {
        /** The layout of a flight details leg page (FlightDetailsLegFragment). */
        val fragmentFlightDetails: Int = com.ixlelia.lhgroupapp.R.layout.fragment_flight_details
    }
}
