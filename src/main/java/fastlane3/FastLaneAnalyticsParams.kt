/*
 * Builds the analytics parameter map that records whether fast lane was offered and whether it was
 * free.
 */
package fastlane3

class FastLaneAnalyticsParams() {
    private fun getFastLaneState(isFastLaneVisible: Boolean, isFastLaneFreeOfCharge: Boolean): String {
        // When fast lane is not visible, the result is an empty string whatever the charge flag
        // is.
        return when {
            isFastLaneVisible && isFastLaneFreeOfCharge -> "free"
            isFastLaneVisible && !isFastLaneFreeOfCharge -> "paid"
            else -> ""
        }
    }

    fun toAnalyticsParams(isFastLaneVisible: Boolean, isFastLaneFreeOfCharge: Boolean): Map<String, String> {
        return mapOf("bookFastLane" to getFastLaneState(isFastLaneVisible, isFastLaneFreeOfCharge))
    }
}
