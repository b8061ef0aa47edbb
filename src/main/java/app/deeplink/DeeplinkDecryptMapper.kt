/*
 * Turns a decryption response into a decrypted-file result; an empty file key throws
 * IllegalArgumentException and a missing first name becomes "Default".
 */
package app.deeplink

import com.ixlelia.lhgroupapp.security.data.deeplink.decrypt.DeeplinkDecryptResponse
import deeplink.DeeplinkDecryptResult

class DeeplinkDecryptMapper {

  fun map(response: DeeplinkDecryptResponse): DeeplinkDecryptResult {
    require(response.filekey.isNotEmpty()) { "File key not present!" }

    return DeeplinkDecryptResult.DecryptedFileResult(
      response.filekey,
      response.lastname,
      response.firstname ?: "Default"
    )
  }
}
