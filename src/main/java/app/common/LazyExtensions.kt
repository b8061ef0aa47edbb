/*
 * Builds a lazy value without synchronization; initialize it from one thread.
 */
package app.common

fun <T> lazyNone(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}
