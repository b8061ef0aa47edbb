package app.common

/** The index range of the first occurrence of [part] in this string; empty when it does not occur. */
fun String.indexRange(part: String): IntRange {
    val start = indexOf(part)
    return if (start < 0 || part.isEmpty()) IntRange.EMPTY else start until start + part.length
}
