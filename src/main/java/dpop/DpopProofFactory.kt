/*
 * Contract for managing an elliptic-curve signing key and producing DPoP proof strings, with or
 * without an access token.
 */
package dpop

import com.nimbusds.jose.JOSEException

interface DpopProofFactory {
    suspend fun saveKeys()
    suspend fun deleteKeys()
    @Throws(JOSEException::class)
    fun getThumbprint(): String
    fun createProof(htm: String, htu : String, accessToken: String): String
    fun createProofWithoutToken(htm: String, htu: String): String
}
