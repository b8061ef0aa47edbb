/*
 * Hands out a preferences DataStore kept under a fixed file name, created lazily through an
 * Android Context extension delegate.
 */
package app.quantum.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal class QuantumDataStoreProvider(
    private val context: Context,
) {

    /**
     * Created on first access and reused by later reads through this delegate.
     */
    private val Context.quantumDataStore: DataStore<Preferences> by preferencesDataStore(name = QUANTUM_PREFERENCES_STORE)

    fun getQuantumDataStore(): DataStore<Preferences> {
        return context.quantumDataStore
    }

    companion object {

        private const val QUANTUM_PREFERENCES_STORE = "QUANTUM_PREFERENCES_STORE"
    }
}
