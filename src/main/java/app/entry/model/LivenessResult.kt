/*
 * Carries the outcome of a liveness check for upload: the journey id, an overall result, one
 * ActionDetail per action, a checksum, a failure reason and metadata. Gson writes the @Expose
 * fields under the listed names. The constructor only seeds these fields, and every one stays
 * mutable so it can be filled in later.
 */
package app.entry.model

import android.graphics.Bitmap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.ByteArrayOutputStream
import java.util.Objects

class LivenessResult(
  journeyId: String? = null,
  finalResult: Int = 0,
  actionDetails: MutableList<ActionDetail>? = null,
  placeHolder: String = "",
  livenessFailureReasonResult: Int = ActionStatus.NONE.value,
  metaData: MutableList<Metadata>? = null,
) {
  @SerializedName("JourneyId")
  @Expose
  var journeyId: String? = journeyId
  @SerializedName("FinalResult")
  @Expose
  var finalResult: Int = finalResult
  @SerializedName("ActionDetails")
  @Expose
  var actionDetails: MutableList<ActionDetail>? = actionDetails
  /**
   * Starts as the placeHolder argument; nothing in this class computes it.
   */
  @SerializedName("checksum")
  @Expose
  var checksum: String = placeHolder
  @SerializedName("FailureReasonResult")
  @Expose
  var failureReason: Int = livenessFailureReasonResult
  @SerializedName("Metadata")
  @Expose
  var metadata: MutableList<Metadata>? = metaData
  enum class ActionStatus(val value: Int, private val actionName: String) {
    @SerializedName("None") NONE(0, "None"),
    @SerializedName("ActionTimeOut") ACTION_TIMEOUT(1, "ActionTimeOut"),
    @SerializedName("BadActions") BAD_ACTIONS(2, "BadActions"),
    @SerializedName("JumpsDetected") JUMPS_DETECTED(3, "JumpsDetected"),
    @SerializedName("FailedExpressions") FAILED_EXPRESSIONS(4, "FailedExpressions"),
  }

  class ActionDetail(
        @SerializedName("Image") @Expose private var image: String? = null,
        @SerializedName("Action") @Expose var action: Int = 0,
        @SerializedName("Result") @Expose var result: Int = 0,
        var imageBytes: ByteArray = ByteArray(0)) {

    /**
     * Stores the JPEG bytes only in imageBytes and leaves the serialized image field unchanged.
     */
    fun compressImage(photo: Bitmap, compression: Int) {
      Objects.requireNonNull(photo)
      val byteArrayOutputStream = ByteArrayOutputStream()
      photo.compress(Bitmap.CompressFormat.JPEG, compression, byteArrayOutputStream)
      val byteArray = byteArrayOutputStream.toByteArray()
      imageBytes = byteArray
    }
  }
}
