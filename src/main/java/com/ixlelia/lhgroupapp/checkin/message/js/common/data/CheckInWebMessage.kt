package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Instances are parsed from checkin-web JS messages.
 * @property type the unique type label
 */
sealed class CheckInWebMessage private constructor(
    @Json(name = TYPE) val type: String
) {

    companion object {

        /** Json property for [type] */
        const val TYPE = "type"

        private const val UNKNOWN = "UNKNOWN"

        /**
         * The type label that CheckInFlowEnd passes through the private constructor.
         */
        const val CHECK_IN_FLOW_END = "CKIFlowEnd"

        // Guess: the label follows CKIFlowEnd's form.
        const val CHECK_IN_SAFE_TRAVEL = "CKISafeTravel"
    }

    /**
     * When the check-in flow ends.
     * @property didCheckIn `true` if the user actually completed the check-in process
     */
    @JsonClass(generateAdapter = true)
    data class CheckInFlowEnd(
        @Json(name = "didCheckIn") val didCheckIn: Boolean
    ) : CheckInWebMessage(CHECK_IN_FLOW_END)

    @JsonClass(generateAdapter = true)
    data class CheckInSafeTravel(
        @Json(name = "journeyData") val journey: JourneyResponse
    ) : CheckInWebMessage(CHECK_IN_SAFE_TRAVEL)

}
