/*
 * Holds the app context until wrapWithLocale replaces it with a locale-wrapped one, which get then
 * returns.
 */
package app.core

import android.content.Context

class LocalizedContextHolder(appContext: Context) {

    var context: Context = appContext
        private set

    fun wrapWithLocale(context: Context) {
        this.context = LocaleContextWrapper.wrap(context)
    }

    /** The current (localized) context. */
    fun get(): Context = context
}
