/*
 * Opens the private preferences file where the capture code keeps settings such as language
 * selection.
 */
package app.capture

import android.content.Context
import android.content.SharedPreferences

internal object SharedPreferencesProvider {

    private const val SHARED_PREFS_NAME = "mjcs_preferences"
    internal fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

}
