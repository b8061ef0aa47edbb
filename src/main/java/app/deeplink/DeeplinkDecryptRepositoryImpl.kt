/*
 * Calls the decryption service and passes its response through the mapper, so an empty file key
 * surfaces as IllegalArgumentException from decrypt.
 */
package app.deeplink

import deeplink.DeeplinkDecryptRepository
import deeplink.DeeplinkDecryptResult

class DeeplinkDecryptRepositoryImpl(
  private val decryptService: DeeplinkDecryptService,
  private val decryptMapper: DeeplinkDecryptMapper
) : DeeplinkDecryptRepository {

  override suspend fun decrypt(partnerId: String, encryptedData: String): DeeplinkDecryptResult {
    return decryptService.decrypt(partnerId, encryptedData).let(decryptMapper::map)
  }
}
