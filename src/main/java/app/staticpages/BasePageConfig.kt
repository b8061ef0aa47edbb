package app.staticpages

import app.staticpages.keys.PageKey
import app.staticpages.config.StaticPagesConfig
import app.staticpages.navigation.NavigationConfig
import app.staticpages.ordering.OrderingConfig
import app.staticpages.pricing.PricingConfig
import app.staticpages.auth.AuthConfig
import app.staticpages.booking.BookingConfig
import app.staticpages.profile.ProfileConfig
import app.staticpages.loyalty.LoyaltyConfig
import app.staticpages.service.ServiceConfig

/**
 * Subclasses supply the per-site values. The section getters below call staticPagesConfig again on
 * every read, so no section is cached here.
 */
abstract class BasePageConfig {

    /**
     * These values are copied from PageSettings once, when the instance is constructed. Later
     * writes to PageSettings do not reach them, so PageSettings must be filled before any page
     * config is created.
     */
    val appDomain = PageSettings.appDomain

    val siteDomain = PageSettings.pathPrefix

    val assetPath = PageSettings.hostSuffix

    val homePath = PageSettings.flightPath

    private val bookingPath = PageSettings.bookingPath

    abstract val localeCountries: Map<String, Set<@JvmSuppressWildcards String>>

    abstract val ckpParams: Map<String, String>

    open val defaultSuffix = ""

    open val hostSuffix = ""

    val groupHomeUrl = "https://airline-group.example/"

    /**
     * The website's root, ending in "/" so that a locale path can follow.
     */
    open val websiteBaseUrl = groupHomeUrl

    open val goodForTrainPath = "book-and-manage/good-for-train"

    open val extraPath = ""

    open val queryString = ""

    /**
     * Pattern matching payment page URLs
     */
    open val paymentPattern = ".*Payment.*".toRegex()

    /**
     * Domains of partner sites
     */
    abstract val partnerDomains: List<String>

    /**
     * Domains to share on social media based on URL Schemes(https, intent)
     */
    open val shareDomains: Map<String, List<String>> = emptyMap()

    /**
     * Path to static pages
     */
    val rootPath = PageSettings.assetPath

    open val googlePlaySearchUrl = "https://play.google.com/store/search?q=rennelio&c=apps"

    open val googlePlayDetailsUrl = "https://play.google.com/store/apps/details"

    private val footerPath = PageSettings.footerPath

    /**
     * Path to contact support
     */
    abstract val contactPath: String

    open val travelRegulationsPattern = ".*.entry-rules.example/.*".toRegex()

    /**
     * List of the currently supported language
     */
    private val allLanguages = setOf("en", "de", "fr", "nl")

    /**
     * Set of 2 main languages, German and English
     */
    open val coreLanguages = setOf("en", "de")

    /**
     * Set of excluded languages
     */
    open val excludedLanguages = emptySet<String>()


    /**
     * Get the suffix of the base path of corporate site/pages
     *
     * @return base page suffix
     */
    open val pageSuffix = PageSettings.pathSuffix

    /**
     * These are empty by default, so no country is blocked, excluded or restricted unless a
     * subclass overrides them.
     */
    open val blockedCountries = emptySet<String>()

    open val excludedCountries = emptySet<String>()

    open val restrictedCountries = emptySet<String>()

    /**
     * Supported languages
     */
    open val supportedLanguages = setOf("en", "de", "it", "fr", "es", "pt", "dt")

    abstract val clientId: String

    /**
     * Static pages configuration
     */
    abstract val staticPagesConfig: StaticPagesConfig

    /**
     * Get the auth configuration in custom configuration
     */
    val authConfig: AuthConfig
        get() = staticPagesConfig.auth()

    /**
     * Get the booking configuration in custom configuration
     */
    val bookingConfig: BookingConfig
        get() = staticPagesConfig.booking()

    /**
     * Get the profile configuration in custom configuration
     */
    val profileConfig: ProfileConfig
        get() = staticPagesConfig.profile()

    /**
     * Get the navigation configuration in custom configuration
     */
    val navigationConfig: NavigationConfig
        get() = staticPagesConfig.navigation()
    /**
     * Get the ordering configuration in custom configuration
     */
    val orderingConfig: OrderingConfig
        get() = staticPagesConfig.ordering()
    /**
     * Get the pricing configuration in custom configuration
     */
    val pricingConfig: PricingConfig
        get() = staticPagesConfig.pricing()

    /**
     * Get the loyalty configuration in custom configuration
     */
    val loyalty: LoyaltyConfig
        get() = staticPagesConfig.loyalty()

    /**
     * This returns the service section, not the loyalty section that loyalty returns. Like the
     * other sections, it is fetched from staticPagesConfig on each read.
     */
    val loyaltyConfig: ServiceConfig
        get() = staticPagesConfig.service()

    /**
     * The airport pages, from the profile section.
     */
    val airportConfig: ProfileConfig
        get() = profileConfig

    /**
     * The membership pages, from the loyalty section.
     */
    val membershipConfig: LoyaltyConfig
        get() = loyalty

    /**
     * The extra services pages, from the booking section.
     */
    val extraServicesConfig: BookingConfig
        get() = bookingConfig

    abstract val countryCode: String

    companion object {
        /**
         * This is built once, from the shared base and the language-country keys. Subclasses use
         * it to build paths such as hostSuffix and contactPath.
         */
        val basePathLangCountry = "${PageKey.BASE}/${PageKey.LANG_COUNTRY}"
    }
}
