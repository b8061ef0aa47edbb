/*
 * Request body for Gson, sent under the JSON names JourneyId and Base64Input.
 */
package liveness2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestPassiveLiveness(
    @Expose
    @SerializedName("JourneyId")
    val journeyId:String,

    @Expose
    @SerializedName("Base64Input")
    val base64Input:String,
)
