/*
 * Adds null-aware LiveData helpers and a shortcut for setting a PublishEvent-wrapped value on a
 * MutableLiveData.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.events.PublishEvent

fun <T, R> LiveData<T?>.mapIfNotNull(mapper: (T) -> R): LiveData<R?> = map {
  // A null input maps to null without calling the mapper.
  it?.let(mapper)
}

fun <A> LiveData<A>.filterNonNull(): LiveData<A> {
  val result = MediatorLiveData<A>()

  result.addSource(this) { it.emitNonNull(result) }

  return result
}

private fun <A> A.emitNonNull(result: MediatorLiveData<A>) {
  if (this != null) {
    result.postValue(this)
  }
}

/**
 * Convenience function that wraps the given value in a [PublishEvent]
 * before calling setValue()
 */
fun <A> MutableLiveData<PublishEvent<A>>.postValueEvent(value: A) {
  // This assigns value, which calls setValue, so it must be called on the main thread.
  this.value = PublishEvent(value)
}
