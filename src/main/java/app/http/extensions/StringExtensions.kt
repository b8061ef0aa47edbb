package app.http.extensions

import kotlin.ranges.IntRange

/**
 * Empty and whitespace-only strings become null, so callers handle a single absent case.
 */
fun String?.nullIfBlank(): String? {
  return if (isNullOrBlank())
    null
  else
    this
}

/** Check if given string begins with substring (ignoring case) and return [IntRange] in that case
 * If the string does not begin with substring an empty [IntRange] is returned
 * @receiver String
 * @param substring the prefix substring
 * @return [IntRange]
 */
fun String.substringRange(substring: String): IntRange {
  // An empty substring matches every string, giving IntRange(0, 0).
  return if (this.startsWith(substring, ignoreCase = true)) {
    IntRange(0, substring.length)
  } else {
    IntRange.EMPTY
  }
}
