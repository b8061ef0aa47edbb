/*
 * Closed set of navigation targets: search booking carries the chosen offer, while the other
 * target has no data.
 */
package home.talterio

import prineno.TalteRioOffer

sealed class TalteRioNavigation {
    data class NavigateToSearchBooking(
        val offer: TalteRioOffer
    ) : TalteRioNavigation()

    data object NavigateToNorriNo : TalteRioNavigation()
}
