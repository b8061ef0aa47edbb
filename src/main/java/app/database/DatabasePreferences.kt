/*
 * Keeps the encrypted database key and a decryption-error flag in a Preferences DataStore that is
 * exposed through RxJava3 types. The read methods return Flowables that map a missing entry to ""
 * or false. The write methods return Completables that copy the current preferences, set one entry
 * and write the result back. Each stream reports its errors before passing them on.
 */
package app.database

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import app.logging2.ErrorReporter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class DatabasePreferences(
    private val context: Context
) {

    // Migrates the stored encrypted key from the old shared preferences file.
    private val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
        "com.ixlelia.lhgroupapp.core.preferences.database",
        produceMigrations = { context ->
            listOf(
                SharedPreferencesMigration(
                    context,
                    "com.ixlelia.lhgroupapp.core.preferences",
                    setOf("DB_ENCRYPTED_KEY")
                )
            )
        }
    )

    /**
     * The Flowable emits the current value and then emits again on every later change, so callers
     * that need a single value take the first item.
     */
    fun observeEncryptedKey(): Flowable<String> =
        context.dataStore.data()
            .map { it[PreferenceKeys.encryptedKey] ?: "" }
            .doOnError { ErrorReporter.reportException(it) }

    /**
     * An absent flag reads as false, so a store that has never recorded a failure counts as having
     * no prior error.
     */
    fun observeDecryptionError(): Flowable<Boolean> =
        context.dataStore.data()
            .map { it[PreferenceKeys.decryptionErrorKey] ?: false }
            .doOnError { ErrorReporter.reportException(it) }

    fun saveEncryptedKey(encryptedKey: String): Completable =
        context.dataStore.updateDataAsync { writeEncryptedKey(encryptedKey, it) }
            .ignoreElement()
            .doOnError { ErrorReporter.reportException(it) }

    /**
     * There is no declared return type, but it is inferred as Completable, the same as
     * saveEncryptedKey.
     */
    fun saveDecryptionError(hasError: Boolean) =
        context.dataStore.updateDataAsync { writeDecryptionError(hasError, it) }
            .ignoreElement()
            .doOnError { ErrorReporter.reportException(it) }

    /**
     * updateDataAsync applies this as one atomic read-modify-write. Starting from the current
     * preferences keeps every other entry unchanged.
     */
    private fun writeEncryptedKey(encryptedKey: String, preferences: Preferences): Single<Preferences> {
        val mutablePreferences = preferences.toMutablePreferences()
        mutablePreferences[PreferenceKeys.encryptedKey] = encryptedKey
        return Single.just(mutablePreferences)
    }

    private fun writeDecryptionError(hasError: Boolean, preferences: Preferences): Single<Preferences> {
        val mutablePreferences = preferences.toMutablePreferences()
        mutablePreferences[PreferenceKeys.decryptionErrorKey] = hasError
        return Single.just(mutablePreferences)
    }

    private object PreferenceKeys {
        /**
         * The name equals the key listed in the shared preferences migration, so a migrated value
         * is read back under this key.
         */
        val encryptedKey = stringPreferencesKey(
            "DB_ENCRYPTED_KEY"
        )
        val decryptionErrorKey = booleanPreferencesKey(
            "DB_KEY_DECRYPTION_ERROR_KEY"
        )
    }

    companion object
}
