package app.core

import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        fun wrap(
            context: Context
        ): ContextWrapper {
            val locale = LocaleResolver.getCurrentLocale()

            val config = context.resources.configuration
            val locales = LocaleList(locale)
            // This also changes the process-wide default locale list, not only the returned
            // context.
            LocaleList.setDefault(locales)
            config.setLocales(locales)
            // Resources of the returned context resolve strings for the resolved locale.
            val localizedContext = context.createConfigurationContext(config)
            return LocaleContextWrapper(localizedContext)
        }
    }
}
