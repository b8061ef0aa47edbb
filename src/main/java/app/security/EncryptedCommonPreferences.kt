/*
 * Stores string and long values encrypted in a PreferencesStore. A write encrypts the value
 * through KeyStoreEncryptionService and saves the ciphertext under the key's name. A read observes
 * the stored text and decrypts each emission. Encryption and decryption are subscribed on the
 * DispatcherProvider computation scheduler, and failures go to ErrorReporter. Longs travel as
 * their decimal text, so the long methods reuse the same encrypted string path.
 */
package app.security

import app.coroutines2.DispatcherProvider
import app.errorreporting.ErrorReporter
import androidx.datastore.preferences.core.Preferences.Key as a_2
import prefs.store.PreferencesStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class EncryptedCommonPreferences(
    private val commonPreferences: PreferencesStore,
    private val encryptor: KeyStoreEncryptionService,
    private val schedulers: DispatcherProvider,
    private val errorReportLogger: ErrorReporter,
) {
    private fun encryptValue(value: String): Single<String> {
        return encryptor.encryptString(value)
            .subscribeOn(schedulers.computation())
    }

    private fun decryptValue(value: String): Single<String> {
        return encryptor.decryptString(value)
            .subscribeOn(schedulers.computation())
    }

    /**
     * Text that is not a valid Long, such as "12a", gives 0 instead of throwing.
     */
    private fun parseLong(value: String): Long {
        return try {
            value.toLong()
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Each emission from the store is decrypted in turn. A decryption error is reported together
     * with the key and then ends the Flowable, so later changes to that key are no longer seen.
     */
    fun getEncryptedValue(keyName: a_2<String>): Flowable<String> {
        return commonPreferences.observeString(keyName.name)
            .flatMapSingle { decryptValue(it)
                .doOnError { exc ->
                errorReportLogger.reportExceptionWithMessage(exc,
                    "Error when decrypting data for key: $keyName") } }
    }

    /**
     * Whatever the store emits, its default included, passes through decryptValue. Any failure is
     * reported and replaced by one defaultValue item, after which the stream completes.
     */
    fun getEncryptedValueOrDefault(keyName: a_2<String>, defaultValue: String): Flowable<String> {
        return commonPreferences.observeStringWithDefault(keyName.name, defaultValue)
            .flatMapSingle { decryptValue(it).doOnError { exc ->
                errorReportLogger.reportExceptionWithMessage(exc,
                    "Error when decrypting data for key: $keyName") } }
            .doOnError { errorReportLogger.report(it) }
            .onErrorReturnItem(defaultValue)
    }

    /**
     * Encryption runs first; if it fails, nothing is written and the error reaches the subscriber.
     */
    fun putEncryptedValue(keyName: a_2<String>, value: String): Completable {
        return encryptValue(value).doOnError { exc ->
            errorReportLogger.reportExceptionWithMessage(exc,
                "Error when encrypting data for key: $keyName") }
            .flatMapCompletable {
                commonPreferences.putString(keyName.name, it)
            }
    }

    fun observeString(key: a_2<String>): Flowable<String> {
        return getEncryptedValueOrDefault(key, "")
    }

    /**
     * Blocks the calling thread until the first decrypted value arrives.
     */
    fun getString(key: a_2<String>): String {
        return observeString(key).blockingFirst("")
    }

    /**
     * Stored as decimal text: 42 is encrypted and saved as the string "42".
     */
    fun putLong(key: a_2<String>, value: Long): Completable {
        return putEncryptedValue(key, value.toString())
    }

    fun observeLong(key: a_2<String>): Flowable<Long> {
        return observeString(key).map(::parseLong)
    }

    fun getLong(key: a_2<String>): Long {
        return getString(key).let(::parseLong)
    }
}
