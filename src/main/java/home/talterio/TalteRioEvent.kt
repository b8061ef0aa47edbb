/*
 * Closed set of user events: the offer and origin events carry their payload, while the fallback
 * tap carries none.
 */
package home.talterio

import prineno.TalteRioOffer
import prineno.TalteRioOrigins

sealed class TalteRioEvent {
    data class OnTalteRioOfferClicked(val offer: TalteRioOffer) : TalteRioEvent()
    data class OnTalteRioOriginSelected(val selectedOrigin: TalteRioOrigins) : TalteRioEvent()
    data object OnFallbackItemClicked : TalteRioEvent()
}
