/*
 * Returns a Success value and rethrows a Failure's exception.
 */
package result

fun <T> Result<T>.getOrThrow(): T {
    if (this is Result.Success) {
        return value
    } else if (this is Result.Failure) {
        throw exception
    }
    // Only NoData reaches this line.
    throw IllegalStateException("No data available")
}
