/*
 * Wraps a plain function as an Observer, forwarding each value to it. Equality and hash code
 * follow the wrapped function, so two wrappers around one function count as the same observer.
 */
package com.ixlelia.lhgroupapp.flightstatus.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer]; equality follows the wrapped function.
 */
private class FunctionObserver(
    private val callback: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
