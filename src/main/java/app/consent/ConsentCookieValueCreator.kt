/*
 * Produces the CONSENTMGR cookie value from four category flags, padding flags, a timestamp and a
 * consent flag, joined as key:value pairs. Categories and status come from the consent manager
 * when the feature is enabled. Otherwise a fixed consented state with only ANALYTICS is used.
 */
package app.consent

import com.tealium.core.consent.ConsentCategory
import com.tealium.core.consent.ConsentManager
import javax.inject.Provider
import com.tealium.core.consent.ConsentStatus
import app.config5.FeatureConfig
import quaderio.CookieValueCreator
import datetime.DateProvider

class ConsentCookieValueCreator(
    private val consentManager: Provider<ConsentManager>,
    private val currentDateTimeProvider: DateProvider,
    private val featureConfig: FeatureConfig
) : CookieValueCreator {

    /**
     * Padding flags c5 to c15, all set to "0".
     */
    private fun paddingParams(): Array<Pair<String, String>> =
        (5..15)
            .map { index -> Pair("c$index", "0") }
            .toTypedArray()

    private fun buildConsentCookieValue(userConsentedCategories: Set<ConsentCategory>, userConsentStatus: ConsentStatus): String {

        fun Collection<ConsentCategory>.cookieFlag(category: ConsentCategory): String =
            if (category in this) "1" else "0"

        // mapOf keeps insertion order, so the output runs c1 to c15, then ts, then consent. For
        // example, {ANALYTICS, SEARCH} with CONSENTED gives
        // c1:1%7Cc2:0%7Cc3:0%7Cc4:1%7Cc5:0…%7Cts:<millis>%7Cconsent:true.
        val values = mapOf(
            "c1" to userConsentedCategories.cookieFlag(ConsentCategory.ANALYTICS),
            "c2" to userConsentedCategories.cookieFlag(ConsentCategory.AFFILIATES),
            "c3" to userConsentedCategories.cookieFlag(ConsentCategory.DISPLAY_ADS),
            "c4" to userConsentedCategories.cookieFlag(ConsentCategory.SEARCH),
            *paddingParams(),
            "ts" to currentDateTimeProvider.now.millis,
            "consent" to (userConsentStatus == ConsentStatus.CONSENTED).toString()
        )

        // entries are separated by "|", written URL-encoded as "%7C"
        return values.map { "${it.key}:${it.value}" }.joinToString("%7C")
    }

    override fun createValue(): String {
        return if (featureConfig.isConsentManagerEnabled) {
            // The manager is fetched twice, once for categories and once for status. A null
            // category set is treated as empty, which makes c1 to c4 all 0.
            buildConsentCookieValue(
                consentManager.get().userConsentCategories ?: setOf(),
                consentManager.get().userConsentStatus
            )
        } else {
            // With the manager disabled, c1 is 1, c2 to c4 are 0 and consent is true.
            buildConsentCookieValue(setOf(ConsentCategory.ANALYTICS), ConsentStatus.CONSENTED)
        }
    }
}
