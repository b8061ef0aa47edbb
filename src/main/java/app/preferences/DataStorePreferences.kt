/*
 * Implements PreferencesStore over a Preferences DataStore shared per files folder and filled on
 * first use from a legacy SharedPreferences file and an onboarding migration. The typed put and
 * observe methods only pick a key type and hand off to two generic helpers. Reads map every
 * DataStore snapshot to one key's value: the plain variant fails when the key is absent, and the
 * default variant emits a default once and then skips absent snapshots. Writes copy the current
 * snapshot, set one key in an atomic async update, report failures and complete without a value.
 */
package app.preferences

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import app.log.Logger
import app.logging.ErrorLogger
import app.onboarding.OnboardingPreferencesMigration
import com.ixlelia.lhgroupapp.core.preferences.ValueNotInitializedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import prefs.store.PreferencesStore

class DataStorePreferences(private val context: Context) : PreferencesStore {
    /**
     * Looks up, or creates once per files path, the rxPreferencesDataStore delegate and asks it
     * for this context's store, so every instance on the same path reuses one store. The file is
     * named "$storageId.common". Before the first read, it copies the listed keys from the
     * SharedPreferences file named storageId and then runs OnboardingPreferencesMigration.
     */
    private val Context.dataStore: RxDataStore<Preferences> get() = stores.computeIfAbsent(filesDir.path) { rxPreferencesDataStore(
        "$storageId.common",
        produceMigrations = { context ->
            listOf(
                SharedPreferencesMigration(context, storageId, preferenceKeys),
                OnboardingPreferencesMigration,
            )
        },
    ) }.getValue(this, DataStorePreferences::context)

    override fun putString(keyName: String, value: String): Completable {
        return putValue(stringPreferencesKey(keyName), value)
    }

    override fun observeString(keyName: String): Flowable<String> {
        return observeValue(stringPreferencesKey(keyName))
    }

    override fun observeStringSet(keyName: String): Flowable<Set<String>> {
        return observeValue(stringSetPreferencesKey(keyName))
    }

    override fun observeLong(keyName: String): Flowable<Long> {
        return observeValue(longPreferencesKey(keyName))
    }

    override fun putLong(keyName: String, value: Long): Completable {
        return putValue(longPreferencesKey(keyName), value)
    }

    override fun observeBoolean(keyName: String): Flowable<Boolean> {
        return observeValue(booleanPreferencesKey(keyName))
    }

    override fun putBoolean(keyName: String, value: Boolean): Completable {
        return putValue(booleanPreferencesKey(keyName), value)
    }

    override fun putInt(keyName: String, value: Int): Completable {
        return putValue(intPreferencesKey(keyName), value)
    }

    override fun observeInt(keyName: String): Flowable<Int> {
        return observeValue(intPreferencesKey(keyName))
    }

    override fun putStringSet(keyName: String, value: Set<String>): Completable {
        return putValue(stringSetPreferencesKey(keyName), value)
    }

    override fun observeStringWithDefault(keyName: String, defaultValue: String): Flowable<String> {
        return observeValueOrDefault(stringPreferencesKey(keyName), defaultValue)
    }

    /**
     * Emits the whole Preferences snapshot at first and after each change, for callers that need
     * several keys at once.
     */
    fun getPreferencesFlow(): Flowable<Preferences> = context.dataStore.data()

    /**
     * A missing key ends the Flowable with ValueNotInitializedException instead of emitting, so
     * callers must handle that error, as CountryPreferences does with onErrorReturnItem.
     */
    private fun <T : Any> observeValue(keyName: Preferences.Key<T>): Flowable<T> {
        return context.dataStore
            .data()
            .map(RequiredValueMapper(keyName))
    }

    /**
     * startWith first emits one snapshot mapped to its value or to the default, then follows all
     * snapshots and drops those where the key is absent. Example with default "en": if the key is
     * absent, it emits "en", and a later write of "de" emits "de". If the key already holds "fr",
     * "fr" arrives twice and distinctUntilChanged drops the second.
     */
    private fun <T : Any> observeValueOrDefault(keyName: Preferences.Key<T>, defaultValue: T): Flowable<T> = getPreferencesFlow()
        .flatMapMaybe(OptionalValueMapper(keyName))
        .startWith(
            getPreferencesFlow()
                .firstElement()
                .map(DefaultValueMapper(keyName, defaultValue)),
        )
        .distinctUntilChanged()

    /**
     * The thrown exception becomes the error signal of observeValue's Flowable.
     */
    private class RequiredValueMapper<T : Any>(private val keyName: Preferences.Key<T>) : Function<Preferences, T> {
        override fun apply(it: Preferences): T = it[keyName] ?: throw ValueNotInitializedException("Value has not been initialized yet, keyName: $keyName.")
    }

    /**
     * Turns a missing key into a logged empty Maybe, so flatMapMaybe skips that snapshot without
     * ending the stream.
     */
    private class OptionalValueMapper<T : Any>(private val keyName: Preferences.Key<T>) : Function<Preferences, MaybeSource<out T>> {
        override fun apply(it: Preferences): MaybeSource<out T> {
            val value = it[keyName]
            return if (value != null) {
                Maybe.just(value)
            } else {
                Logger.log("Value has not been initialized yet, keyName: $keyName")
                Maybe.empty()
            }
        }
    }

    /**
     * Feeds only the first value of observeValueOrDefault, so the default is emitted at most once
     * per subscription.
     */
    private class DefaultValueMapper<T : Any>(private val keyName: Preferences.Key<T>, private val defaultValue: T) : Function<Preferences, T> {
        override fun apply(preferences: Preferences): T {
            val value = preferences[keyName]
            return if (value != null) {
                value
            } else {
                Logger.log("Value has not been initialized yet, keyName: $keyName. obtained default")
                defaultValue
            }
        }
    }

    /**
     * updateDataAsync applies writeValue to the latest snapshot, so values of other keys are kept.
     * A failure is reported through PutErrorLogger and still reaches the caller. ignoreElement
     * drops the stored snapshot.
     */
    private fun <T> putValue(keyName: Preferences.Key<T>, value: T): Completable = context.dataStore
        .updateDataAsync { preferences ->
            writeValue(keyName, value, preferences)
        }.doOnError(PutErrorLogger(keyName))
        .ignoreElement()

    /**
     * Preferences is read-only, so the snapshot is copied to a mutable one before the key is set.
     * The returned Single gives DataStore the new state to persist.
     */
    private fun <T> writeValue(key: Preferences.Key<T>, value: T, preferences: Preferences): Single<Preferences> {
        val editable = preferences.toMutablePreferences()
        editable[key] = value
        return Single.just(editable)
    }

    private class PutErrorLogger<T>(private val keyName: Preferences.Key<T>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLogger.reportExceptionWithMessage(t, "Error when putting data to key: $keyName.")
        }
    }

    companion object {
        private const val storageId = "com.ixlelia.lhgroupapp.core.preferences"

        /** One DataStore per file per process (a second one on the same file fails), by the app's files folder. */
        private val stores = java.util.concurrent.ConcurrentHashMap<String, kotlin.properties.ReadOnlyProperty<Context, RxDataStore<Preferences>>>()

        /**
         * Only these keys move from the SharedPreferences file into DataStore during migration. A
         * key left out here stays behind and reads as uninitialized.
         */
        private val preferenceKeys = setOf(
            "CONSENT_MANAGER_VERSION",
            "UPCOMING_FLIGHTS_TOGGLE",
            "PAST_FLIGHTS_TOGGLE",
            "MIGRATION_DONE",
            "SHOULD_RESET_CRITERIA",

            "REFX_SESSION_ID",
            "REFX_START_TIME",

            "SHOW_ONBOARDING",
            "SHOW_ONBOARDING_WELCOME_SCREEN",
            "INTRO_SEEN",
            "PNR_HASH_MIGRATION_DONE",
            "PROTECTION_EXCEPTIONS_KEY",

            "UNIQUE_ID",
            "PUSH_TOKEN",
            "USE_SYSTEM_SETTINGS",
            "COUNTRY_CODE",
            "AUTH_STATE",
            "TRANSACTION_ID",
            "TRANSACTION_ID_TIMESTAMP",
            "USER_CREDENTIALS",

            "RECENT_PNR_FIRST_NAME",
            "RECENT_PNR_LAST_NAME",
            "BOARDING_PASS_COUNT",
            "CURRENT_MDS_LANGUAGE",
            "REMEMBER_ME_COOKIE",
            "AIREM_SSO_COOKIE",
            "AIREM_SSO_TIMESTAMP",
            "SUBSCRIPTION_REQUEST_CHECKSUM",

            "RECENT_PROFILE_EMAIL_OR_MM_NR",
            "FLIGHT_NUMBER_INPUT_HISTORY",
            "dataSyncStatePreferences#BOARDING_PASS",
            "dataSyncStatePreferences#CFI",
            "dataSyncStatePreferences#ONBOARD_MENU",
            "dataSyncStatePreferences#BOOKING",
            "dataSyncStatePreferences#PROFILE",
        )
    }
}
