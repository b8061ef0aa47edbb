/*
 * String helpers for case-insensitive word matching, truncation, match ranges and folding text to
 * uppercase ASCII.
 */
package app.common

import java.text.Normalizer

fun String.containsWholeWord(substring: String): Boolean {
    // Only the first case-insensitive match is checked. "abc bc" with "bc" finds index 1, which
    // follows 'a', so the result is false. The end of the match is not checked, so "cart" contains
    // "car".
    val index = indexOf(substring, ignoreCase = true)
    if (index != -1) {
        if (index == 0 || this[index - 1].isWhitespace()) {
            return true
        }
    }

    return false
}

fun String.truncateWithEllipsis(threshold: Int): String {
    if (this.length < threshold) {
        return this
    }

    // The result has threshold + 2 characters: "abcdef" with threshold 4 gives "abc...". A string
    // whose length equals the threshold is truncated as well.
    return substring(0, threshold - 1) + "..."
}

/**
 * Ranges end one past the match and matches never overlap, e.g. "aXa" with "a" gives 0..1 and
 * 2..3. An empty substring gives no ranges.
 */
fun String.findAllOccurrences(substring: String): List<IntRange> {
    val indexList = mutableListOf<IntRange>()
    var index = if (substring.isEmpty()) -1 else indexOf(substring, 0, ignoreCase = true)
    while (index != -1) {
        val endIndex = index + substring.length
        indexList.add(IntRange(index, endIndex))
        index = indexOf(substring, endIndex, ignoreCase = true)
    }
    return indexList
}

fun String.replaceSpacesWithNbsp(): String {
    return replace(' ', '\u00A0')
}

fun String.indexRange(substring: String): IntRange {
    // When the substring is absent, index is -1, so the range starts at -1.
    val index = indexOf(substring)
    val endIndex = index + substring.length
    return IntRange(index, endIndex)
}

fun String.normalizeToAscii(): String {
    // NFD splits accented letters into a base letter plus combining marks, which the \p{M} regex
    // removes. Ł, ł, Ø and ø do not split this way, so the loop maps them by hand.
    val buffer = StringBuilder(Normalizer.normalize(this, Normalizer.Form.NFD))
    val size = buffer.length
    var i = 0
    while (i < size) {
        when (buffer[i]) {
            'Ł' -> buffer.setCharAt(i, 'L')
            'ł' -> buffer.setCharAt(i, 'l')
            'Ø' -> buffer.setCharAt(i, 'O')
            'ø' -> buffer.setCharAt(i, 'o')
            else -> {}
        }
        i++
    }
    return "\\p{M}".toRegex()
            .replace(buffer.toString(), "")
            .uppercase()
}

fun Char.isAsciiLetter(): Boolean {
    // '[' and '{' are the characters right after 'Z' and 'z', so each range covers exactly A–Z or
    // a–z.
    return 'A' <= this && this < '[' || 'a' <= this && this < '{'
}

fun String?.orIfNull(newValue: String): String {
    return this.takeUnless { it.isNull } ?: newValue
}

fun String?.orIfNullOrBlank(newValue: String): String {
    if (this == null || this.isBlank()) {
        return newValue
    }
    return this
}
