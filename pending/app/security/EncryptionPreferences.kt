package app.security

import android.content.Context
import n1.i
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import p1.c_2
import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class EncryptionPreferences(private val context: Context) {

    object EncryptedKeyName {
        /**
         * Uses the same name as the migrated entry, so a migrated key is found here.
         */
        val key = PreferencesKeys.f("ENCRYPTED_KEY")
    }

    private val Context.dataStore: DataStore<Preferences> by c_2.b(
        name = "com.ixlelia.lhgroupapp.core.preferences.encryption",
        produceMigrations = { context -> createMigrations(context) }
    )

    // Moves the key over from the older shared preferences file
    private fun createMigrations(context: Context) =
        listOf(
            i.a(
                context,
                "com.ixlelia.lhgroupapp.core.preferences",
                setOf("ENCRYPTED_KEY")
            )
        )

    /**
     * Fails with EmptyEncryptedKey until a key has been saved.
     */
    fun observeEncryptedKey(): Flowable<String> =
        context.dataStore.b()
            .S(EncryptedKeyReader)

    /**
     * Write errors go to PreferencesErrorLogger, which reports them through CrashReporter.
     */
    fun saveEncryptedKey(encryptedKey: String): Completable {
        return context.dataStore.d { preferences ->
            writeEncryptedKey(encryptedKey, preferences)
        }
            .r()
            .t(PreferencesErrorLogger)
    }

    private fun writeEncryptedKey(encryptedKey: String, preferences: Preferences): Single<Preferences> {
        return Single.just(
            preferences.d().apply {
                k(EncryptedKeyName.key, encryptedKey)
            }
        )
    }

    companion object

}
