package app.entry.model

import com.renvovo.idscan.bento.enterprice.data.RequestDataChecks
import com.renvovo.idscan.bento.enterprice.response.ResponseJourney
import http.Body
import http.Field
import http.FormUrlEncoded
import http.GET
import http.Header
import http.Multipart
import http.POST
import http.Part
import http.Query
import liveness2.RequestPassiveLiveness
import liveness2.ResponsePassiveLiveness
import net.MultipartBody
import passport.request.OzoneRequest
import passport.request.SkipNfc
import rest.Call

interface IdScanApi {
  @FormUrlEncoded
  @POST("idscanenterprisesvc/token")
  fun requestToken(@Field("username") username: String?,
                   @Field("password") password: String?,
                   @Field("area") area: String?,
                   @Field("grant_type") grantType: String?): Call<LoginResponse?>?

  @GET("idscanenterprisesvc/journeydefinition/getall")
  fun getJourneyDefinitions(@Header("Authorization") authorization: String?,
                            @Header("Cookie") cookie: String?,
                            @Query("channelType") channelType: String?): Call<List<Any?>?>?

  @POST("idscanenterprisesvc/journey/upload")
  fun uploadJourney(@Header("Authorization") authorization: String?,
                    @Header("Cookie") cookie: String?,
                    @Body requestSend: ScanRequest?): Call<EntryResponse?>?

  @POST("idscanenterprisesvc/journey/liveness/")
  fun submitLivenessResult(@Header("Authorization") authorization: String?,
                           @Header("Cookie") cookie: String?,
                           @Body responseSend: LivenessResult?): Call<EntryResponse?>?

  @GET("idscanenterprisesvc/journey/get/")
  fun getJourney(@Header("Authorization") authorization: String?,
                 @Header("Cookie") cookie: String?,
                 @Query("journeyid") journeyId: String?): Call<ResponseJourney?>?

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

    ): Call<EntryResponse?>?

  @POST("idscanenterprisesvc/nfc/skip")
  fun skipNfc(@Header("Authorization") authorization: String?,
              @Header("Cookie") cookie: String?,
              @Body skipNfc: SkipNfc?): Call<Void?>?

  @POST("idscanenterprisesvc/datachecks/upload")
  fun uploadDataChecks(
    @Header("Authorization") authorization: String, @Body dataChecks: RequestDataChecks?
  ): Call<EntryResponse?>?

  @POST("idscanenterprisesvc/ozone")
  fun uploadOzoneRequest(@Header("X-Ozone-Authorization")
                         token: String?, @Header("Cookie")
                         cookie: String?, @Body
                         ozoneRequest: OzoneRequest?): Call<Void?>?

  @POST("idscanenterprisesvc/liveness/performLiveness/")
  fun performLiveness(
    @Header("Authorization")
    authorizationToken: String?, @Header("Cookie")
    cookie: String?, @Body v2LivenessRequest: RequestPassiveLiveness?
  ): Call<ResponsePassiveLiveness?>?
}
