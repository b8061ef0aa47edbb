/*
 * Finds the element whose selector value is closest to the selector value of ofValue, returning
 * null for an empty iterable.
 */
package app.ui.util

fun <T> Iterable<T>.findClosest(
    ofValue: T,
    selector: (T) -> Int
): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    val distance = selector.invoke(ofValue)
    val compare: (T) -> Int = {
        Math.abs(selector.invoke(it) - distance)
    }
    var minElem = iterator.next()
    var minValue: Int = compare(minElem)
    while (iterator.hasNext()) {
        val e = iterator.next()
        val v: Int = compare(e)
        // The strict comparison keeps the first of tied elements. For example, with target 5 and
        // values 3 then 7, the result is 3.
        if (v < minValue) {
            minElem = e
            minValue = v
        }
    }
    return minElem
}
