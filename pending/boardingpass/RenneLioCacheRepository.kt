package boardingpass

import encryption.EncryptedFileStore
import logging.Logger2
import Qu.s_2
import Uu.e_2
import Uu.h_2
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

  fun loadRenneLio(rennelioFile: File?): s_2<File> {
    // A null file gives RenneLioNotFoundException without touching the encrypted store.
    val renneLioInput = rennelioFile?.let { validateAndCache(it) } ?: notFoundError()

    // CacheErrorConsumer is attached after both branches, including the not-found one.
    return renneLioInput.h(CacheErrorConsumer)
  }

  /**
   * Every load decrypts to the same cache name, "cached.rennelio".
   */
  private fun validateAndCache(file: File) = s_2.q { fileEncryptor.decryptToCache(file, "cached.rennelio") }
    .m(h_2 { renneLioValidator.validate(it).P(it) })
    .B(coreSchedulers.diskIO)
    .i(CacheSuccessConsumer)

  private fun notFoundError() = s_2.k<File>(RenneLioNotFoundException())

  /**
   * Only a fixed message is logged, never the file path.
   */
  private object CacheSuccessConsumer : e_2<File> {

    override fun accept(file: File) = logSuccess(file)

    private fun logSuccess(file: File) {
      Logger2.log("Boarding pass file successfully decrypted to cache.")
    }
  }

  private object CacheErrorConsumer : e_2<Throwable> {

    override fun accept(throwable: Throwable) = logError(throwable)

    private fun logError(throwable: Throwable) {
      CrashReporter.recordException(throwable)
    }
  }
}
