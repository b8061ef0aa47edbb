package app.deeplink

import com.ixlelia.lhgroupapp.security.data.deeplink.decrypt.DeeplinkDecryptResponse
import uy.f
import uy.t_2

/**
 * The repository calls this with the partner id first and the encrypted data second.
 */
interface DeeplinkDecryptService {

  @f("deeplink/decryption")
  suspend fun decrypt(
    @t_2("partnerId") partnerId: String,
    @t_2("ENC") encryptedData: String
  ): DeeplinkDecryptResponse
}
