package refx

import app.common.ApplicationLocaleProvider

/**
 * The language the RefX web pages are opened in (the manage-booking link's "lang", RefXLinkCreator):
 * the app's language.
 */
class RefXWebViewLocaleProvider(private val applicationLocaleProvider: ApplicationLocaleProvider) {
    // Guess: the app's language as is; nothing in the tree maps it further for RefX.
    fun getLocale(): String = applicationLocaleProvider.getLanguage()
}
