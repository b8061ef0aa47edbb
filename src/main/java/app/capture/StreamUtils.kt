/*
 * Reads a stream to text in the default charset, with a newline after every line. Empty input
 * gives an empty string.
 */
package app.capture

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal object StreamUtils {
    fun readStreamToString(`is`: InputStream): String {
        val reader = BufferedReader(InputStreamReader(`is`))
        val sb = StringBuilder()
        reader.forEachLine { sb.append(it).append("\n") }
        reader.close()
        return sb.toString()
    }
}
