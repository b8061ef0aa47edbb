/*
 * Holds one country code with its names kept as a single encoded text, compared by value: two
 * instances are equal only when both the code and the text match.
 */
package app.airport2

class AirportCountryName(
        val airportCountryCode: String,
        val airportCountryNamesDict: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AirportCountryName) return false

        if (airportCountryCode != other.airportCountryCode) return false
        if (airportCountryNamesDict != other.airportCountryNamesDict) return false

        return true
    }

    override fun hashCode(): Int {
        var result = airportCountryCode.hashCode()
        // Combines both field hashes with the usual 31 multiplier, so hashCode stays consistent
        // with equals.
        result = 31 * result + airportCountryNamesDict.hashCode()
        return result
    }

    override fun toString(): String {
        return "AirportCountryNameDB(airportCountryCode=$airportCountryCode, airportCountryNamesDict=$airportCountryNamesDict)"
    }
}
