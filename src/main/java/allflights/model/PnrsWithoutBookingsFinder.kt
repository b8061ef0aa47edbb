/*
 * Finds stored booking codes that no upcoming or recent bound references through its tripPnr.
 */
package allflights.model

import app.trip3.QuabeVel
import gardavan.GardaVanData

class PnrsWithoutBookingsFinder {
    fun collectPnrAndBoundKeys(
        pnrs: List<GardaVanData>,
        upcomingBounds: List<QuabeVel>,
        recentBounds: List<QuabeVel>,
    ): List<String> {
        val bookingCodes = pnrs.map { it.bookingCode }
        val upcomingBoundsKeys = (upcomingBounds + recentBounds).map { it.tripPnr }
        // List minus drops every occurrence of a matched code and keeps the order, e.g. [A, B, B,
        // C] minus [B] gives [A, C].
        return bookingCodes - upcomingBoundsKeys
    }
}
