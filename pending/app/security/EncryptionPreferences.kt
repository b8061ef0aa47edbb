package app.security

import android.content.Context
import n1.i
import o1.d_2
import o1.f
import p1.c_2
import q1.a_2
import Qu.b_2
import Qu.h_2
import Qu.s_2

class EncryptionPreferences(private val context: Context) {

    object EncryptedKeyName {
        /**
         * Uses the same name as the migrated entry, so a migrated key is found here.
         */
        val key = f.f("ENCRYPTED_KEY")
    }

    private val Context.dataStore: a_2<d_2> by c_2.b(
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
    fun observeEncryptedKey(): h_2<String> =
        context.dataStore.b()
            .S(EncryptedKeyReader)

    /**
     * Write errors go to PreferencesErrorLogger, which reports them through CrashReporter.
     */
    fun saveEncryptedKey(encryptedKey: String): b_2 {
        return context.dataStore.d { preferences ->
            writeEncryptedKey(encryptedKey, preferences)
        }
            .r()
            .t(PreferencesErrorLogger)
    }

    private fun writeEncryptedKey(encryptedKey: String, preferences: d_2): s_2<d_2> {
        return s_2.s(
            preferences.d().apply {
                k(EncryptedKeyName.key, encryptedKey)
            }
        )
    }

    companion object

}
