/*
 * Declares the Retrofit endpoints the app calls on the remote verification service. There is a
 * form-encoded token request, then journey, liveness, NFC-skip, data-check and ozone calls. Each
 * method returns an unexecuted Call, which the caller must enqueue or execute itself. Apart from
 * the token request, the calls take an authorization value as a header, and most also forward a
 * Cookie header. Retrofit leaves out a header, query parameter or form field whose argument is
 * null, so a null argument simply drops from the request.
 */
package app.entry.model

import com.renvovo.idscan.bento.enterprice.data.RequestDataChecks
import com.renvovo.idscan.bento.enterprice.response.ResponseJourney
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import liveness2.RequestPassiveLiveness
import liveness2.ResponsePassiveLiveness
import okhttp3.MultipartBody
import passport.request.OzoneRequest
import passport.request.SkipNfc
import retrofit2.Call

interface IdScanApi {
  /**
   * Sends the four values as form-encoded fields in the POST body rather than through the body
   * converter.
   */
  @FormUrlEncoded
  @POST("idscanenterprisesvc/token")
  fun requestToken(@Field("username") username: String?,
                   @Field("password") password: String?,
                   @Field("area") area: String?,
                   @Field("grant_type") grantType: String?): Call<LoginResponse?>

  /**
   * The response is parsed into an untyped List<Any>, so callers must inspect the elements
   * themselves.
   */
  @GET("idscanenterprisesvc/journeydefinition/getall")
  fun getJourneyDefinitions(@Header("Authorization") authorization: String?,
                            @Header("Cookie") cookie: String?,
                            @Query("channelType") channelType: String?): Call<List<Any>?>

  @POST("idscanenterprisesvc/journey/upload")
  fun uploadJourney(@Header("Authorization") authorization: String?,
                    @Header("Cookie") cookie: String?,
                    @Body requestSend: ScanRequest?): Call<EntryResponse?>

  /**
   * Posts the LivenessResult through Retrofit's body converter; submitLivenessMultipart uses the
   * same path but sends multipart parts instead.
   */
  @POST("idscanenterprisesvc/journey/liveness/")
  fun submitLivenessResult(@Header("Authorization") authorization: String?,
                           @Header("Cookie") cookie: String?,
                           @Body responseSend: LivenessResult?): Call<EntryResponse?>

  @GET("idscanenterprisesvc/journey/get/")
  fun getJourney(@Header("Authorization") authorization: String?,
                 @Header("Cookie") cookie: String?,
                 @Query("journeyid") journeyId: String?): Call<ResponseJourney?>

  @Multipart
  @POST("idscanenterprisesvc/journey/liveness/")
  fun submitLivenessMultipart(
    @Header("Authorization") authorization: String?,
    @Header("Cookie") cookie: String?,
    @Part images: MultipartBody.Part?,
    @Part("FinalResult") finalResult: Int,
    @Part("FailureReasonResult") failureReasonResult: Int,
    @Part livenessChecks: List<MultipartBody.Part?>?,
    @Part checksumData: MultipartBody.Part?,
    @Part metadata: Set<MultipartBody.Part?>?,

    ): Call<EntryResponse?>

  @POST("idscanenterprisesvc/nfc/skip")
  fun skipNfc(@Header("Authorization") authorization: String?,
              @Header("Cookie") cookie: String?,
              @Body skipNfc: SkipNfc?): Call<Void>

  /**
   * Unlike the other authorized calls, this one requires a non-null Authorization value and sends
   * no Cookie.
   */
  @POST("idscanenterprisesvc/datachecks/upload")
  fun uploadDataChecks(
    @Header("Authorization") authorization: String, @Body dataChecks: RequestDataChecks?
  ): Call<EntryResponse?>

  /**
   * Authenticates with the X-Ozone-Authorization header instead of Authorization.
   */
  @POST("idscanenterprisesvc/ozone")
  fun uploadOzoneRequest(@Header("X-Ozone-Authorization")
                         token: String?, @Header("Cookie")
                         cookie: String?, @Body
                         ozoneRequest: OzoneRequest?): Call<Void?>

  @POST("idscanenterprisesvc/liveness/performLiveness/")
  fun performLiveness(
    @Header("Authorization")
    authorizationToken: String?, @Header("Cookie")
    cookie: String?, @Body v2LivenessRequest: RequestPassiveLiveness?
  ): Call<ResponsePassiveLiveness?>
}
