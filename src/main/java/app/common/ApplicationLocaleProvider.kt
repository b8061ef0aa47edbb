package app.common

/**
 * The app's language (ISO 639, getLanguage) and region (ISO 3166 country, getLastRegion), as the
 * backend requests, urls and texts need them; LocaleCodeProvider implements it. The members after the
 * abstract ones are the forms other callers read these values in; property forms that would clash
 * with a getter of the same JVM name get their own JVM names.
 */
abstract class ApplicationLocaleProvider {
    abstract fun getLanguageCode(): String
    abstract fun getContentLanguageCode(): String
    abstract fun getScriptLanguageCode(): String
    abstract fun getRegionalLanguageCode(): String
    abstract fun getShortLanguageCode(): String
    abstract fun getLanguage(): String
    abstract fun getMixedLanguageCode(): String
    abstract fun refreshRegion(): String
    abstract fun getLastRegion(): String

    @get:JvmName("languageValue")
    val language: String get() = getLanguage()

    fun currentLanguage(): String = getLanguage()

    /** The language code the app's services take (Chinese in its script or region form). */
    fun getApplicationLanguage(): String = getLanguageCode()

    /** The app's region: the country the user chose, or the system's. */
    fun getCountry(): String = getLastRegion()

    @get:JvmName("countryValue")
    val country: String get() = getCountry()

    fun getCountryCode(): String = getCountry()

    @get:JvmName("countryCodeValue")
    val countryCode: String get() = getCountry()

    fun getCountryIso(): String = getCountry()
    fun getCountryRegion(): String = getCountry()
    fun getRegion(): String = getCountry()

    @get:JvmName("regionValue")
    val region: String get() = getCountry()

    fun getMarket(): String = getCountry()
    val site: String get() = getCountry()

    /** Language and region as a language tag, e.g. "de-DE" (the UI services' locale). */
    fun getUiLocale(): String = "${getLanguage()}-${getCountry()}"

    /** Language and region joined by an underscore, e.g. "de_DE" (the other services' locale). */
    fun getDefaultLocale(): String = "${getLanguage()}_${getCountry()}"
}
