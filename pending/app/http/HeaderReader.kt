package app.http

import headers.HeaderMap
import lorvato.databinding.Bound

/** Reads header lines from a [Bound]. */
class HeaderReader(
    private val source: Bound
) {
    /**
     * One budget covers every line read by this reader, and each line's length is subtracted from
     * it.
     */
    private var headerLimit = HEADER_LIMIT.toLong()

    /** Read header lines, stopping at a blank line. */
    fun readHeaders(): HeaderMap {
        val headers = HeaderMap.Builder()
        while (true) {
            val line = readLine()
            // An empty line ends the headers and is not added.
            if (line.length==0) break

            headers.addLine(line)
        }
        return headers.build()
    }

    fun readLine(): String {
        val line = source.readLine(headerLimit)
        // For example, after a 100-character line, the next read is capped at 262044.
        headerLimit -= line.length
        return line
    }

    companion object {
        /**
         * The maximum total length of the header lines read.
         */
        private const val HEADER_LIMIT = 256 * 1024
    }
}
