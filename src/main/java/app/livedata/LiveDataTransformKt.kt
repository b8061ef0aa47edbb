/*
 * Wraps a source LiveData so that every value it emits is passed through the mapper and posted to
 * a new mediator.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T, R> LiveData<T>.map(mapper: (T) -> R): LiveData<R> {
  val result = MediatorLiveData<R>()

  result.addSource(this) { it.emitMapped(result, mapper) }

  return result
}

private fun <T, R> T.emitMapped(result: MediatorLiveData<R>, mapper: (T) -> R) {
  // Because postValue hands off to the main thread, several quick emissions can collapse into the
  // last one.
  result.postValue(mapper(this))
}
