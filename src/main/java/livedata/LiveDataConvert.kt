package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.livedata.ValueLiveData
import app.livedata.toNonNullLiveData as toAppNonNullLiveData
import app.livedata.map as mapApp

/** app.livedata's conversion, under the package some screens import: null values are suppressed. */
fun <T> LiveData<T>.toNonNullLiveData(): ValueLiveData<T> = toAppNonNullLiveData()

/** app.livedata's map, under the package some screens import. */
fun <T, R> LiveData<T>.map(mapper: (T) -> R): LiveData<R> = mapApp(mapper)

/**
 * The part of each value that [selector] picks, emitted only when it differs from the part last
 * emitted, so a change elsewhere in the value does not reach the observer.
 */
fun <T, R> LiveData<T>.select(selector: (T) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    var hasValue = false
    var last: R? = null
    result.addSource(this) { value ->
        val selected = selector(value)
        if (!hasValue || selected != last) {
            hasValue = true
            last = selected
            result.value = selected
        }
    }
    return result
}

/** The non-null values of this live data (nulls are dropped). */
fun <T> LiveData<T>.nonNull(): LiveData<T & Any> {
    val result = MediatorLiveData<T & Any>()
    result.addSource(this) { value -> if (value != null) result.value = value }
    return result
}

/** The values of this live data, a value equal to the one last emitted dropped. */
fun <T> LiveData<T>.distinctValues(): LiveData<T> = select { it }
