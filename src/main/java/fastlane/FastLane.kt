/*
 * Holds a URL and a free-of-charge flag. Equality, hashing and the text form are all derived from
 * both values, so two instances with the same pair compare equal.
 */
package fastlane

class FastLane(val url: String, val isFreeOfCharge: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FastLane) return false

        if (url != other.url) return false
        if (isFreeOfCharge != other.isFreeOfCharge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // The 31-multiplier mix uses the same two fields as equals, so equal instances always hash
        // alike.
        result = 31 * result + isFreeOfCharge.hashCode()
        return result
    }

    override fun toString(): String {
        return "FastLane(url=$url, isFreeOfCharge=$isFreeOfCharge)"
    }
}
