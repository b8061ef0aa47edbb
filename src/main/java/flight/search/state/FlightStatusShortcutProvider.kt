/*
 * Supplies the flight status app shortcut as a ShortcutSource, building one ShortcutData on each
 * call with a destination made by the injected factory.
 */
package flight.search.state

import app.core.UiText
import app.res.ResourceIds
import app.shortcut.DestinationFactory
import app.shortcut.ShortcutData
import app.shortcut.ShortcutKind
import app.shortcut.ShortcutResourceIds
import app.shortcut.ShortcutSource
import java.util.Collections

class FlightStatusShortcutProvider(
    private val shortcutDestinationFactory: DestinationFactory
) : ShortcutSource {
    /**
     * Collections.singletonList returns an immutable one-element list, and the shortcut's
     * importance is fixed at 3.
     */
    override fun getShortcuts(): List<ShortcutData> =
        Collections.singletonList(
            ShortcutData(
                id = ShortcutKind.FLIGHT_STATUS.id,
                label = UiText.StringText(ResourceIds.flightStatusShortcutText),
                iconRes = ShortcutResourceIds.flightStatusIcon,
                destination = shortcutDestinationFactory.createDestinations(FlightStatusDestinations.flightStatus),
                importance = 3
            )
        )
}
