/*
 * Looks up a drawable named after the lowercased IATA code and falls back to a default airline
 * icon when no such drawable exists.
 */
package app.booking.ui

import android.content.Context
import app.core.LocalizedContextHolder
import app.res.DrawableRes
import java.util.Locale

class AirlineIconMapper(
    private val context: Context,
    private val contextProvider: LocalizedContextHolder,
) {
    fun getAirlineIconRes(iataCode: String): Int {
        val resId = context.resources.getIdentifier(
            "airline_${iataCode.lowercase(Locale.US)}",
            "drawable",
            contextProvider.get().packageName
        )
        // getIdentifier returns 0 when no drawable matches, and 0 selects the default.
        return if (resId != 0) resId else DrawableRes.defaultAirlineIcon
    }
}
