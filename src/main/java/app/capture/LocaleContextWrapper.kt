package app.capture

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

/**
 * Wraps a [Context] with the selected locale.
 */
internal object LocaleContextWrapper {

    /**
     * This function will create a localized context if language selection is turned on,
     * otherwise it will create context with default language (English)
     */
    private fun createLocalizedContext(
        originalContext: Context,
        language: String,
    ): ContextWrapper {
        val config = originalContext.resources.configuration
        // The toggle wins over the language argument. With selection off, English is used whatever
        // was passed in.
        val chosenLocale = if (SharedPreferencesProvider.getPreferences(originalContext)
                .getBoolean("language_enable_selection", false)
        ) {
            language
        } else {
            "en"
        }
        // The string is taken as a language code only, with no country part.
        val locale = Locale(chosenLocale)
        config.setLocale(locale)

        val wrappedContext = originalContext.createConfigurationContext(config)
        return ContextWrapper(wrappedContext)
    }

    private fun getSelectedLanguage(context: Context): String {
        val language =
            SharedPreferencesProvider.getPreferences(context)
                .getString("language_selection", "en") ?: "en"
        return language
    }

    /**
     * Wrap a context with the language selected by the user
     *
     * @param context The original context.
     * @param language The language to use when language selection is enabled,
     * by default the one stored in the preferences
     * @return A context wrapper with selected locale.
     */
    internal fun wrapContext(
        context: Context,
        language: String = getSelectedLanguage(context),
    ): ContextWrapper {
        return createLocalizedContext(context, language)
    }

}
