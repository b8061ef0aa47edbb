/*
 * Iterates an array in order. Past the end, next throws NoSuchElementException and restores the
 * index, so hasNext stays false and later calls throw again.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

private class b_2<T>(private val array: Array<T>) : Iterator<T> {
    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index-- // return index back so repeated next calls behave idempotent
            throw NoSuchElementException(e.message)
        }
    }
}
