/*
 * Adapts ECKeysStorage and DpopProofGenerator to DpopProofFactory. The key is fetched once at
 * construction, and every proof and thumbprint is built from that same key.
 */
package dpop

import auth.dpop.DpopProofGenerator
import com.nimbusds.jose.JOSEException

/**
 * Crea una instancia imutable que hará uso de las claves EC que almacene.
 */
class DpopProofFactoryImpl(
    private val eCKeysStorage: ECKeysStorage,
    private val jwtGenerator: DpopProofGenerator
) : DpopProofFactory {
    /**
     * Read once in the constructor, so a later deleteKeys does not replace the key this instance
     * signs with.
     */
    private val ecKey = eCKeysStorage.getEcKey()

    override fun createProof(htm: String, htu: String, accessToken: String):
            String = jwtGenerator.generateProof(ecKey, htm, htu, accessToken)

    override fun createProofWithoutToken(htm: String, htu: String):
            String = jwtGenerator.generateProof(ecKey, htm, htu)

    override suspend fun deleteKeys() = eCKeysStorage.deleteKeys()
    @Throws(JOSEException::class)
    override fun getThumbprint(): String = jwtGenerator.getPublicJwk(ecKey)
    override suspend fun saveKeys() = eCKeysStorage.saveKeys()
}
