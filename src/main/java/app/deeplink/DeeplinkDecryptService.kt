/*
 * Retrofit GET call that sends the partner ID and encrypted data as query parameters and returns
 * the parsed decryption response.
 */
package app.deeplink

import com.ixlelia.lhgroupapp.security.data.deeplink.decrypt.DeeplinkDecryptResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DeeplinkDecryptService {

  @GET("deeplink/decryption")
  suspend fun decrypt(
    @Query("partnerId") partnerId: String,
    @Query("ENC") encryptedData: String
  ): DeeplinkDecryptResponse
}
