/*
 * Turns delimited text into a SemanticVersion, e.g. "2.10.3" gives 2, 10 and 3.
 */
package app.parsing

import app.trip3.SemanticVersion

class VersionParser {
    fun parseVersion(value: String, delimiter: String = "."): SemanticVersion {
        // Any part that is not a number throws NumberFormatException. Fewer than three parts throw
        // when indexed, and parts after the third are ignored.
        return value.split(delimiter)
                .map { it.toInt() }
                .let { SemanticVersion(it[0], it[1], it[2]) }
    }
}
