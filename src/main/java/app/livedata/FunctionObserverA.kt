package app.livedata

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [block]. */
class FunctionObserverA<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}
