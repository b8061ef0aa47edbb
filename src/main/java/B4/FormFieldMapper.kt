package B4

import app.entry.model.LivenessResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The liveness actions as the parts of the multipart liveness request: each action's image, action and result. */
object FormFieldMapper {

    // GUESS: the part names follow the JSON form's keys (Image, Action, Result) per indexed check.
    fun map(actionDetails: List<LivenessResult.ActionDetail>): List<MultipartBody.Part?> =
        actionDetails.flatMapIndexed { i, detail ->
            listOf(
                MultipartBody.Part.createFormData("LivenessChecks[$i].Image", "action$i.jpg",
                    detail.imageBytes.toRequestBody("image/jpeg".toMediaType())),
                MultipartBody.Part.createFormData("LivenessChecks[$i].Action", detail.action.toString()),
                MultipartBody.Part.createFormData("LivenessChecks[$i].Result", detail.result.toString())
            )
        }
}
