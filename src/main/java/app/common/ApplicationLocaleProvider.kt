package app.common

/**
 * The app's language and region as the backend and web pages want them. The language codes differ
 * only for Chinese (script, region or short forms); every other language gives its plain code.
 * The region is the one chosen in the settings, or the system locale's country when system
 * settings are used; getLastRegion returns the value read at the last refreshRegion.
 */
interface ApplicationLocaleProvider {
    fun getLanguageCode(): String
    fun getContentLanguageCode(): String
    fun getScriptLanguageCode(): String
    fun getRegionalLanguageCode(): String
    fun getShortLanguageCode(): String
    fun getLanguage(): String
    fun getMixedLanguageCode(): String
    fun refreshRegion(): String
    fun getLastRegion(): String
}
