/*
 * Chooses which cookie providers apply, based on the configured technology code.
 */
package app.quaderio

import app.config5.AppConfig
import app.consent.CheckInCookieProvider
import app.consent.ConsentMapCookieProvider
import app.consent.ConsentWebCookieProvider
import webcookies.WebCookieProvider as CookieProvider

object CookieSetFactory {
    fun cookiesForAirline(
        appConfig: AppConfig,
        defaultCookieMapper: ConsentMapCookieProvider,
        stageCheckInConsentCookieMapper: CheckInCookieProvider,
        consentCookieMapper: ConsentWebCookieProvider
    ): Set<CookieProvider> {
        val technology = appConfig.general.tech
        // Each of the five listed codes gets the same two providers, the default map provider and
        // the consent web provider. Any other code gets an empty set, so no cookies are provided
        // for it.
        return when (technology) {
            "lx" -> setOf(defaultCookieMapper, consentCookieMapper)
            "sn" -> setOf(defaultCookieMapper, consentCookieMapper)
            "os" -> setOf(defaultCookieMapper, consentCookieMapper)
            "lh" -> setOf(defaultCookieMapper, consentCookieMapper)
            "az" -> setOf(defaultCookieMapper, consentCookieMapper)
            else -> emptySet()
        }
    }
}
