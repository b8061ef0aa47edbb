/*
 * Gson model pairing a journeyId with a reason, both exposed under identical JSON keys.
 */
package passport.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SkipNfc(
    @Expose
    @SerializedName("journeyId")
    val journeyId: String,
    @Expose
    @SerializedName("reason")
    val reason: String

)
