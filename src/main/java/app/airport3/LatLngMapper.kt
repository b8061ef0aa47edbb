/*
 * Parses airport coordinate strings into floats through Location.convert's degrees:minutes:seconds
 * format.
 */
package app.airport3

import android.location.Location

class LatLngMapper {

    // Replaces dots with colons, negates south/west values and drops the trailing hemisphere letter
    private fun formatCoordinate(coordinate: String): String {
        val normalized = coordinate.replace(".", ":").prefixSouthWestSign()
        return normalized.dropLastChar()
    }

    private fun String.dropLastChar() = substring(startIndex = 0, endIndex = this.length - 1)

    private fun String.prefixSouthWestSign() = if (last() in listOf('S', 'W')) "-$this" else this

    /**
     * For example "50.02.00N" becomes "50:02:00", about 50.0333, and "08.34.12W" becomes
     * "-08:34:12". Null input or any parse error gives null.
     */
    fun parseLatLon(latLonValue: String?): Float? = try {
        val formatted = latLonValue?.let { formatCoordinate(it) }

        formatted?.let { Location.convert(it).toFloat() }
    } catch (e: Exception) {
        null
    }
}
