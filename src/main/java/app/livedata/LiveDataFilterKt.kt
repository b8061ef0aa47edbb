package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Creates a new master live-data that updates itself only if it's linked sub live-data contains a value that
 * matches the given predicate.
 */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
  val result = MediatorLiveData<T>()

  result.addSource(this) { it.emitIfMatches(predicate,result) }

  return result
}

/**
 * postValue hands the value to the main thread, so several posts in quick succession deliver only
 * the last.
 */
private fun <T> T.emitIfMatches(predicate: (T) -> Boolean, result: MediatorLiveData<T>) {
  // Values that fail the predicate are dropped, and the result keeps its previous value.
  if (predicate.invoke(this)) {
    result.postValue(this)
  }
}
