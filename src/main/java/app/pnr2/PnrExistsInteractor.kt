package app.pnr2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.reactive.awaitFirstOrDefault
import repository.TripCache

class PnrExistsInteractor(
  private val repository: TripCache
) {

  /**
   * Проверяет, содержится ли в кэше бронирования нужный PNR.
   * Если кэш не удалось прочитать, возвращает false.
   */
  suspend fun exists(pnr: String): Boolean {
    return try {
      // The single PNR is wrapped in a list, and any matching trip counts as present.
      val found = repository.getTripsByPnrs(listOf(pnr)).awaitFirstOrDefault(emptyList())
      found.isNotEmpty()
    } catch (exception: Throwable) {
      // Cancellation must propagate so the coroutine stops, instead of being turned into false.
      if (exception is CancellationException) throw exception
      // Ошибку кэша считаем «нет данных»
      false
    }
  }
}
