/*
 * Reads the device-wide locale list from the system Resources configuration, fresh on each call,
 * rather than from an app context.
 */
package app.locale2

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

class LocaleListProvider() {
    fun getLocaleList(): LocaleListCompat {
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration)
    }
}
