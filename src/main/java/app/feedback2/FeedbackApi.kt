/*
 * Declares a Retrofit suspend endpoint that posts one multipart request to "external", with a
 * "feedback" part plus any file parts.
 */
package app.feedback2

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackApi {

    @Multipart
    @POST("external")
    suspend fun uploadFeedback(
        @Part("feedback") feedback: RequestBody,
        @Part files: List<MultipartBody.Part>
    )

}
