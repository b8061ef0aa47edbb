/*
 * Rewrites an online menu URL with toSoloContinueUrl for one configured airline and returns it
 * unchanged for all others.
 */
package caltevio

import app.airline.model.Airline
import app.config5.GeneralConfig
import net.norvilor.toSoloContinueUrl

class OnlineMenuUrlModifier(private val config: GeneralConfig) {

    /**
     * The rewrite applies only when the airline's enum name equals config.id exactly.
     */
    private fun applyAirlineRule(url: String, airline: Airline) = when (airline.name) {
        config.id -> toSoloContinueUrl(url)
        else -> url
    }

    /**
     * A null or blank URL is returned as it is, so null stays null and the airline rule never runs
     * on it.
     */
    fun resolveOnlineMenuUrl(url: String?, airline: Airline) = when {
        url.isNullOrBlank() -> url
        else -> applyAirlineRule(url, airline)
    }
}
