/*
 * Reads and writes string preferences in the provider's DataStore. Reads block the caller until a
 * value arrives, and writes run asynchronously on the injected scope. Missing keys read as
 * emptyString().
 */
package app.quantum.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.defaults.emptyString
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable

internal class QuantumPreferences(
    private val quantumDataStoreProvider: QuantumDataStoreProvider,
    private val coroutineScope: CoroutineScope
) {

    private val dataStore: DataStore<Preferences>
        get() = quantumDataStoreProvider.getQuantumDataStore()

    fun getString(key: Preferences.Key<String>): String {
        // Only the first emission, the current snapshot, is taken, turned into an Observable so
        // non-coroutine code can wait on it.
        return dataStore.data
            .catch { emit(handleIOExceptionOrPropagate(it)) }
            .map { preferences ->
                preferences[key] ?: emptyString()
            }
            .asObservable()
            .blockingFirst()
    }

    fun putString(key: Preferences.Key<String>, value: String) {
        // Returns before the edit is written, so an immediate getString may still see the old
        // value.
        coroutineScope.launch {
            dataStore.edit {
                it[key] = value
            }
        }
    }

    // A failed read falls back to empty preferences; any other error is rethrown
    private fun handleIOExceptionOrPropagate(throwable: Throwable): Preferences {
        if (throwable is IOException) {
            return emptyPreferences()
        } else {
            throw throwable
        }
    }
}
