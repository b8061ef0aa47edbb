/*
 * Builds LiveData holders that start with a value, and merges two or three LiveData sources into
 * one stream. zipPairs and zipTriples keep each source's latest value in closure variables and
 * publish a tuple through a MediatorLiveData. combineLatest2 and combineLatest3 observe that tuple
 * stream and map it through a caller function. The sources are observed only while the returned
 * LiveData has an active observer.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun <A> liveDataOf(initValue: A): LiveData<A> {
    return mutableLiveDataOf(initValue)
}

/**
 * The value is set synchronously, so this must be called on the main thread, and observers receive
 * initValue as soon as they subscribe.
 */
fun <A> mutableLiveDataOf(initValue: A): MutableLiveData<A> {
    return MutableLiveData<A>().apply {
        value = initValue
    }
}

/** Emits a pair once both sources have a non-null value, and again on every later change. */
fun <A, B> zipPairs(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    // Null also means "not seen yet", so a source that emits null is treated like one that has not
    // emitted.
    var aItem: A? = null
    var bItem: B? = null

    result.addSource(a) { aValue: A ->
        aItem = aValue
        // If either source later emits null, nothing is published and the result keeps its last
        // pair until both are non-null again.
        if (null != aItem && null != bItem) {
            result.value = Pair(aValue, bItem!!)
        }
    }

    result.addSource(b) { bValue: B ->
        bItem = bValue
        if (null != aItem && null != bItem) {
            result.value = Pair(aItem!!, bValue)
        }
    }

    return result
}

/** Emits a triple once all three sources have a non-null value, and again on every later change. */
fun <A, B, C> zipTriples(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A, B, C>> {
    val result = MediatorLiveData<Triple<A, B, C>>()
    var aItem: A? = null
    var bItem: B? = null
    var cItem: C? = null

    result.addSource(a) { aValue: A ->
        aItem = aValue
        if (null != aItem && null != bItem && null != cItem) {
            result.value = Triple(aValue, bItem!!, cItem!!)
        }
    }

    result.addSource(b) { bValue: B ->
        bItem = bValue
        if (null != aItem && null != bItem && null != cItem) {
            result.value = Triple(aItem!!, bValue, cItem!!)
        }
    }

    result.addSource(c) { cValue: C ->
        cItem = cValue
        if (null != aItem && null != bItem && null != cItem) {
            result.value = Triple(aItem!!, bItem!!, cValue)
        }
    }

    return result
}

fun <A, B, C> combineLatest2(a: LiveData<A>, b: LiveData<B>, func: (A, B) -> C): LiveData<C> {
    val result = MediatorLiveData<C>()

    val e = zipPairs<A, B>(a, b)
    result.addSource(e) { it: Pair<A, B>? ->
        if (null != it) {
            val (aValue, bValue) = it
            val combined = func(aValue, bValue)
            // A null from func is dropped and the previous value stays; for example, a=1 and b=2
            // with a summing func gives 3.
            combined?.let { value ->
                result.value = value
            }
        }
    }

    return result
}

fun <A, B, C, D> combineLatest3(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, func: (A, B, C) -> D): LiveData<D> {
    val result = MediatorLiveData<D>()

    val e = zipTriples<A, B, C>(a, b, c)
    result.addSource(e) { it: Triple<A, B, C>? ->
        if (null != it) {
            val (aValue, bValue, cValue) = it
            val combined = func(aValue, bValue, cValue)
            // As in combineLatest2, a null result from func leaves the earlier value in place.
            combined?.let { value ->
                result.value = value
            }
        }
    }

    return result
}
