package app.util

import ax.j_2

/**
 * Null input returns false without calling f.
 */
internal fun j_2.matchesNonNull(input: String?): Boolean =
    input != null && f(input)
