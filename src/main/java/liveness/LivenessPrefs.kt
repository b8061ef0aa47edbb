/*
 * Stores the liveness model version in a private SharedPreferences file. init must run before
 * either accessor, or reading the lateinit field throws.
 */
package liveness

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal object LivenessPrefs {
    private lateinit var sharedPreferences: SharedPreferences
    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("liveness-prefs", Context.MODE_PRIVATE)
    }

    /**
     * Returns "none" when no version has been saved yet.
     */
    fun getModelVersion(): String = sharedPreferences.getString(LIVENESS_MODEL_VERSION, "none") ?: "none"

    fun setModelVersion(version: String) {
        // The androidx edit helper applies the change asynchronously by default rather than
        // committing it synchronously.
        sharedPreferences.edit {
            putString(LIVENESS_MODEL_VERSION, version)
        }
    }

    private const val LIVENESS_MODEL_VERSION = "liveness_model_version"
}
