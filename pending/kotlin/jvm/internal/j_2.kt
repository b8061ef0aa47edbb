/*
 * Copies a collection's elements into arrays by iterating, using size only as a first guess. If
 * the iterator yields fewer elements, the array is trimmed; if it yields more, the array grows by
 * about half until the iterator is exhausted. a returns a new Object array, or the shared empty
 * one. b reuses the caller's array when it is large enough and marks the end with null.
 */
@file:JvmName("j_2")

package kotlin.jvm.internal

import tv.a_2

/**
 * The array to be returned by [a] when the collection is empty.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

@a_2
public fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0)
        return EMPTY_ARRAY

    val iterator = collection.iterator()
    if (!iterator.hasNext())
        return EMPTY_ARRAY

    var result = arrayOfNulls<Any?>(size)
    var index = 0

    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grows by about 1.5 times, rounded up: index 4 gives 13 >>> 1 = 6. An overflowed
            // result falls back to just under Int.MAX_VALUE.
            var newSize = (3 * index + 1).ushr(1)
            if (newSize <= index) {
                // overflow
                newSize = Int.MAX_VALUE - 2
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements arrived than size reported, so the copy is cut to exactly index
            // elements.
            return result.copyOf(index)
        }
    }
}

@a_2
public fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    // create a new array only if the given array have not sufficient space for content of current collection
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0

    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            var newSize = (3 * index + 1).ushr(1)
            if (newSize <= index) {
                // overflow
                newSize = Int.MAX_VALUE - 2
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // When the caller's array is longer than the contents, the slot right after the
                // last element is set to null to mark the end.
                array[index] = null
                return array
            }
            return result.copyOf(index)
        }
    }
}
