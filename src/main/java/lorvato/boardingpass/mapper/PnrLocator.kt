/*
 * Returns the first PNR matching the bound's trip PNR, throwing if none does.
 */
package lorvato.boardingpass.mapper

import app.trip3.QuabeVel
import gardavan.GardaVanData

internal class PnrLocator {
    fun findPnr(bound: QuabeVel, pnrs: List<GardaVanData>) = pnrs.first { pnr ->
        pnr.bookingCode == bound.tripPnr
    }
}
