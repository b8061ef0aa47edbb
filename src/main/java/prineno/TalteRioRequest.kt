package prineno

/**
 * What the offers request sends (TalteRioRequestBody): the touch point and decision type, the
 * request time ([timestamp], local time) and the device's UTC offset in minutes ([timezone]), and
 * the trip type.
 */
data class TalteRioRequest(
    val touchPointId: String,
    val decisionTypeId: String,
    val timestamp: String,
    val timezone: Int,
    val tripType: String,
)
