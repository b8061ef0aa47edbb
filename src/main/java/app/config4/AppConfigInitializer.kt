package app.config4

import app.config5.ConfigStrings
import app.defaults.RuntimeConfig
import app.staticpages.PageSettings

/**
 * Applies the start-up settings before anything reads them (AppApplication.onCreate, right after
 * injection). The settings are Java system properties named `app.config.<name>`:
 * - debug (true/false), locales (comma separated language tags), airline (lower-case code, e.g.
 *   "lh"), environment: RuntimeConfig;
 * - baseUrl, uiBaseUrl, secondaryBaseUrl, hostUrl: ConfigStrings (the backend ServiceUrls talks to);
 * - oneIdBaseUrl, oneIdClientId, oneIdRedirectUri and the four oneId*Scope: ConfigStrings (the OneID
 *   service, app.auth.oneid.OneIdSettings).
 * - appDomain: PageSettings.appDomain (the web site the page configs and the partner-link
 *   decryption service are built on), without a trailing slash.
 * - bookingPath: PageSettings.bookingPath (the booking site the booking URL configs and RefX payment
 *   confirmations are built on), without a trailing slash.
 * - assetPath: PageSettings.assetPath (the payment hub the page configs' rootPath and hub payment
 *   confirmations are built on), without a trailing slash.
 * - pathSuffix: PageSettings.pathSuffix (the web site's page base: the flight page's upgrade offer and the order page
 *   it opens post the order there; the baggage status page is below it by language), without a trailing slash.
 * - flightPath: PageSettings.flightPath (the web check-in home, the page configs' homePath, that the
 *   check-in entry page and the check-in URL matcher are built on).
 * A setting that is not given leaves the value as it is.
 */
object AppConfigInitializer {

    const val PREFIX = "app.config."
    const val BASE_URL = PREFIX + "baseUrl"
    const val UI_BASE_URL = PREFIX + "uiBaseUrl"
    const val SECONDARY_BASE_URL = PREFIX + "secondaryBaseUrl"
    const val HOST_URL = PREFIX + "hostUrl"
    const val DEBUG = PREFIX + "debug"
    const val LOCALES = PREFIX + "locales"
    const val AIRLINE = PREFIX + "airline"
    const val ENVIRONMENT = PREFIX + "environment"
    const val ONE_ID_BASE_URL = PREFIX + "oneIdBaseUrl"
    const val ONE_ID_CLIENT_ID = PREFIX + "oneIdClientId"
    const val ONE_ID_REDIRECT_URI = PREFIX + "oneIdRedirectUri"
    const val ONE_ID_FULL_SCOPE = PREFIX + "oneIdFullScope"
    const val ONE_ID_MFA_SCOPE = PREFIX + "oneIdMfaScope"
    const val ONE_ID_AUTHENTICATED_SCOPE = PREFIX + "oneIdAuthenticatedScope"
    const val ONE_ID_ACTIVE_SCOPE = PREFIX + "oneIdActiveScope"
    const val APP_DOMAIN = PREFIX + "appDomain"
    const val BOOKING_PATH = PREFIX + "bookingPath"
    const val ASSET_PATH = PREFIX + "assetPath"
    const val PATH_SUFFIX = PREFIX + "pathSuffix"
    const val FLIGHT_PATH = PREFIX + "flightPath"

    @JvmStatic
    fun configureApp() {
        RuntimeConfig.configure(
            debug = setting(DEBUG)?.toBoolean() ?: RuntimeConfig.debugEnabled,
            locales = setting(LOCALES)?.split(',')?.map(String::trim)?.filter(String::isNotEmpty)?.toTypedArray()
                ?: RuntimeConfig.locales,
            airline = setting(AIRLINE) ?: RuntimeConfig.airline,
            environment = setting(ENVIRONMENT) ?: RuntimeConfig.environment,
            timestamp = System.currentTimeMillis()
        )
        setting(BASE_URL)?.let { ConfigStrings.baseUrl = it.trimEnd('/') }
        setting(UI_BASE_URL)?.let { ConfigStrings.uiBaseUrl = if (it.endsWith("/")) it else "$it/" }
        setting(SECONDARY_BASE_URL)?.let { ConfigStrings.secondaryBaseUrl = it }
        setting(HOST_URL)?.let { ConfigStrings.hostUrl = it.trimEnd('/') }
        setting(ONE_ID_BASE_URL)?.let { ConfigStrings.oneIdBaseUrl = if (it.endsWith("/")) it else "$it/" }
        setting(ONE_ID_CLIENT_ID)?.let { ConfigStrings.oneIdClientId = it }
        setting(ONE_ID_REDIRECT_URI)?.let { ConfigStrings.oneIdRedirectUri = it }
        setting(ONE_ID_FULL_SCOPE)?.let { ConfigStrings.oneIdFullScope = it }
        setting(ONE_ID_MFA_SCOPE)?.let { ConfigStrings.oneIdMfaScope = it }
        setting(ONE_ID_AUTHENTICATED_SCOPE)?.let { ConfigStrings.oneIdAuthenticatedScope = it }
        setting(ONE_ID_ACTIVE_SCOPE)?.let { ConfigStrings.oneIdActiveScope = it }
        setting(APP_DOMAIN)?.let { PageSettings.appDomain = it.trimEnd('/') }
        setting(BOOKING_PATH)?.let { PageSettings.bookingPath = it.trimEnd('/') }
        setting(ASSET_PATH)?.let { PageSettings.assetPath = it.trimEnd('/') }
        setting(PATH_SUFFIX)?.let { PageSettings.pathSuffix = it.trimEnd('/') }
        setting(FLIGHT_PATH)?.let { PageSettings.flightPath = it }
    }

    private fun setting(name: String): String? = System.getProperty(name)?.takeIf(String::isNotBlank)
}
