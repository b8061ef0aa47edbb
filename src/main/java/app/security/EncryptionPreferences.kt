package app.security

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class EncryptionPreferences(private val context: Context) {

    object EncryptedKeyName {
        /**
         * Uses the same name as the migrated entry, so a migrated key is found here.
         */
        val key = stringPreferencesKey("ENCRYPTED_KEY")
    }

    // One key store per process: the app makes EncryptionPreferences in several places, and a
    // second DataStore on the same file fails (the key is then neither read nor saved). The
    // class's companion object holds it.
    companion object {
    private val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
        name = "com.ixlelia.lhgroupapp.core.preferences.encryption",
        produceMigrations = { context -> createMigrations(context) }
    )

    // Moves the key over from the older shared preferences file
    private fun createMigrations(context: Context) =
        listOf(
            SharedPreferencesMigration(
                context,
                "com.ixlelia.lhgroupapp.core.preferences",
                setOf("ENCRYPTED_KEY")
            )
        )
    }

    /**
     * Fails with EmptyEncryptedKey until a key has been saved.
     */
    fun observeEncryptedKey(): Flowable<String> =
        context.dataStore.data()
            .map(EncryptedKeyReader)

    /**
     * Write errors go to PreferencesErrorLogger, which reports them through CrashReporter.
     */
    fun saveEncryptedKey(encryptedKey: String): Completable {
        return context.dataStore.updateDataAsync { preferences ->
            writeEncryptedKey(encryptedKey, preferences)
        }
            .ignoreElement()
            .doOnError(PreferencesErrorLogger)
    }

    private fun writeEncryptedKey(encryptedKey: String, preferences: Preferences): Single<Preferences> {
        return Single.just(
            preferences.toMutablePreferences().apply {
                set(EncryptedKeyName.key, encryptedKey)
            }
        )
    }

}
