/*
 * Carries device data and a transaction id under the JSON keys "deviceData" and "transactionId".
 * Its toString prints a fixed mask in place of the id.
 */
package com.ixlelia.lhgroupapp.core.api.swiss.deviceid

import com.ixlelia.lhgroupapp.core.auth.swiss.DeviceParameters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwissRegistrationParameters(
    @Json(name = "deviceData")
    val deviceParameters: DeviceParameters,
    @Json(name = "transactionId")
    val transactionId: String
) {
    // The transaction id is masked
    override fun toString(): String =
            "SwissRegistrationParameters(deviceParameters=$deviceParameters, transactionId='\u2588\u2588\u2588\u2588\u2588')"
}
