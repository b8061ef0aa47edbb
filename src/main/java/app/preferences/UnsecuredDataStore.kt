/*
 * Stores typed values unencrypted in a separate Preferences DataStore, which
 * EncryptedPreferenceStore uses to hold ciphertext. Reads map each snapshot to one key and fail
 * when it is absent. Writes copy the snapshot, set the key in an atomic async update and report
 * failures before passing them on.
 */
package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import app.logging.ErrorLogger
import app.onboarding.DocumentDataMigration
import com.ixlelia.lhgroupapp.core.preferences.ValueNotInitializedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

internal class UnsecuredDataStore(private val context: Context) {
    /**
     * The DataStore file is named storageId, and DocumentDataMigration runs before any read or
     * write is served.
     */
    private val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
        storageId,
        produceMigrations = {
            listOf(
                DocumentDataMigration,
            )
        },
    )

    /**
     * Re-emits on every snapshot change, including changes to other keys, and ends with
     * ValueNotInitializedException whenever the key is absent.
     */
    fun <T : Any> observeValue(keyName: Preferences.Key<T>): Flowable<T> = context.dataStore
        .data()
        .map(RequiredValueMapper(keyName))

    fun <T : Any> putValue(keyName: Preferences.Key<T>, value: T): Completable = context.dataStore
        .updateDataAsync { preferences ->
            writeValue(keyName, value, preferences)
        }
        .doOnError(PutErrorLogger(keyName))
        .ignoreElement()

    /**
     * Copies the read-only snapshot before setting the key, because DataStore persists the
     * returned state.
     */
    private fun <T> writeValue(key: Preferences.Key<T>, value: T, preferences: Preferences): Single<Preferences> {
        val editable = preferences.toMutablePreferences()
        editable[key] = value
        return Single.just(editable)
    }

    private class RequiredValueMapper<T : Any>(private val keyName: Preferences.Key<T>) : Function<Preferences, T> {
        override fun apply(it: Preferences): T = it[keyName] ?: throw ValueNotInitializedException("Value has not been initialized yet, keyName: $keyName.")
    }

    private class PutErrorLogger<T>(private val keyName: Preferences.Key<T>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ErrorLogger.reportExceptionWithMessage(it, "Error when putting data to key: $keyName.")
        }
    }

    companion object {
        private const val storageId = "com.ixlelia.lhgroupapp.core.preferences.common.datastorage"
    }
}
