package app.http.extensions

import Nv.f

/**
 * Empty and whitespace-only strings become null, so callers handle a single absent case.
 */
fun String?.nullIfBlank(): String? {
  return if (isNullOrBlank())
    null
  else
    this
}

/** Check if given string begins with substring (ignoring case) and return [f] in that case
 * If the string does not begin with substring an empty [f] is returned
 * @receiver String
 * @param substring the prefix substring
 * @return [f]
 */
fun String.substringRange(substring: String): f {
  // An empty substring matches every string, giving f(0, 0).
  return if (this.startsWith(substring, ignoreCase = true)) {
    f(0, substring.length)
  } else {
    f.e.a()
  }
}
