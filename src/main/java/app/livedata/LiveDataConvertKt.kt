package app.livedata

import androidx.lifecycle.LiveData

/**
 * Converts a standard live data object into an instance of ValueLiveData
 *
 * Any null values will be suppressed
 */
fun <T> LiveData<T>.toNonNullLiveData(): ValueLiveData<T> {
  val result = ValueLiveData<T>()

  result.addSource(this) { it.postNonNull(result) }

  return result
}

/**
 * The result stays unset until the source emits its first non-null value.
 */
private fun <T> T?.postNonNull(result: ValueLiveData<T>) {
  if (this != null) {
    result.postValue(this)
  }
}
