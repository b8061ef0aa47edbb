/*
 * Decrypts an encrypted boarding pass file into a cache file on the diskIO scheduler, validates
 * it, and emits the file. Success is logged, and every failure, including a missing file, goes to
 * the crash reporter.
 */
package boardingpass

import encryption.EncryptedFileStore
import logging.Logger2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.coroutines2.DispatcherProvider
import app.logging3.CrashReporter
import com.ixlelia.lhgroupapp.boardingpass.domain.rennelio.RenneLioNotFoundException
import java.io.File
import rennelio.RenneLioValidator

class RenneLioCacheRepository(
  private val fileEncryptor: EncryptedFileStore,
  private val coreSchedulers: DispatcherProvider,
  private val renneLioValidator: RenneLioValidator
) {

  /**
   * Nothing runs until subscription, because decryption is wrapped in fromCallable. The decrypted
   * file is emitted only after the validator completes (through toSingleDefault), and a validation
   * error replaces it.
   */
  fun loadRenneLio(rennelioFile: File?): Single<File> {
    // A null file gives RenneLioNotFoundException without touching the encrypted store.
    val renneLioInput = rennelioFile?.let { validateAndCache(it) } ?: notFoundError()

    // doOnError is attached after both branches, so a null file, a decryption exception and a
    // validation failure all reach CacheErrorConsumer before the subscriber sees them.
    return renneLioInput.doOnError(CacheErrorConsumer)
  }

  /**
   * Every load decrypts to the same cache name, "cached.rennelio".
   */
  private fun validateAndCache(file: File) = Single.fromCallable { fileEncryptor.decryptToCache(file, "cached.rennelio") }
    .flatMap(Function { renneLioValidator.validate(it).toSingleDefault(it) })
    .subscribeOn(coreSchedulers.diskIO())
    .doOnSuccess(CacheSuccessConsumer)

  /**
   * Creates a new RenneLioNotFoundException on each call.
   */
  private fun notFoundError() = Single.error<File>(RenneLioNotFoundException())

  private object CacheSuccessConsumer : Consumer<File> {

    override fun accept(file: File) = logSuccess(file)

    private fun logSuccess(file: File) {
      Logger2.log("Boarding pass file successfully decrypted to cache.")
    }
  }

  private object CacheErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) = logError(throwable)

    private fun logError(throwable: Throwable) {
      CrashReporter.recordException(throwable)
    }
  }
}
