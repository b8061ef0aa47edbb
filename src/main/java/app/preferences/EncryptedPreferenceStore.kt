/*
 * Keeps string values encrypted at rest on top of UnsecuredDataStore, which holds the ciphertext
 * under the same key. Reading decrypts each stored ciphertext as it changes. Writing encrypts
 * first and stores only after encryption succeeds. Both subscribe on the disk IO scheduler and
 * move the cipher work to the computation scheduler. Failures are reported to the ErrorReporter
 * before being passed on.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import app.coroutines2.DispatcherProvider
import app.errorreporting.ErrorReporter
import app.security.KeyStoreEncryptionService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

internal class EncryptedPreferenceStore(
    private val encryptor: KeyStoreEncryptionService,
    private val schedulers: DispatcherProvider,
    private val errorReportLogger: ErrorReporter,
    private val unsecuredDataStoragePreferences: UnsecuredDataStore,
) {
    /**
     * A missing key or a failed decryption ends the Flowable with that error, but only decryption
     * failures are reported here.
     */
    fun readDecrypted(keyName: Preferences.Key<String>): Flowable<String> = unsecuredDataStoragePreferences
        .observeValue(keyName)
        .flatMapSingle { encryptedData ->
            decrypt(encryptedData)
                .doOnError(DecryptionErrorLogger(keyName))
        }
        .subscribeOn(schedulers.diskIO())

    /**
     * If encryption fails, the error is reported and returned, and storage is left untouched.
     */
    fun writeEncrypted(keyName: Preferences.Key<String>, json: String): Completable = encrypt(json)
        .doOnError { throwable ->
            errorReportLogger.reportExceptionWithMessage(throwable, "Error when encrypting data for key: $keyName")
        }
        .flatMapCompletable { encryptedData ->
            unsecuredDataStoragePreferences.putValue(keyName, encryptedData)
        }
        .subscribeOn(schedulers.diskIO())

    private fun decrypt(value: String): Single<String> = encryptor.decryptString(value)
        .subscribeOn(schedulers.computation())

    private fun encrypt(value: String): Single<String> = encryptor.encryptString(value)
        .subscribeOn(schedulers.computation())

    private inner class DecryptionErrorLogger(private val keyName: Preferences.Key<String>) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            errorReportLogger.reportExceptionWithMessage(error, "Error when decrypting data for key: $keyName")
        }
    }
}
