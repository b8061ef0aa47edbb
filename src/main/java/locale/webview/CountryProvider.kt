package locale.webview

/** The country code the web pages' addresses are built for (the country part of appDomain/country/locale/path). */
fun interface CountryProvider {
    fun getCountryCode(): String
}
