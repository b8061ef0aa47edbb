/*
 * Keeps one P-256 signing key cached in memory and stores its private scalar, public coordinates
 * and key ID as Base64 strings in encrypted preferences. getEcKey loads the stored key, or else
 * generates one without writing it, so saveKeys must run to persist a new key. deleteKeys empties
 * both the cache and the stored strings.
 */
package dpop

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.security.EncryptedCommonPreferences
import kotlinx.coroutines.rx3.await
import java.math.BigInteger
import java.util.UUID
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import com.nimbusds.jose.util.Base64URL

/**
 * Almacena las claves EC utilizadas para firmar los DPoP.
 */
@OptIn(ExperimentalEncodingApi::class)
class ECKeysStorage(private val securePreferences: EncryptedCommonPreferences) {
    companion object {
        // Las claves públicas y privadas se almacenan en cifrado.
        private val privateKeyKey = stringPreferencesKey("PRIVATE_KEY_S")
        private val publicKeyXKey = stringPreferencesKey("PUBLIC_KEY_X")
        private val publicKeyYKey = stringPreferencesKey("PUBLIC_KEY_Y")
        private val keyIdKey = stringPreferencesKey("KEY_ID")
    }

    /**
     * Cache shared by getEcKey, saveKeys and deleteKeys; null means nothing has been loaded or
     * generated yet.
     */
    private var ecKey: ECKey? = null

    private fun generateAndStoreKey() = generateKey().also { ecKey = it }

    private fun generateKey() =
        ECKeyGenerator(Curve.P_256)
            .keyUse(KeyUse.SIGNATURE)
            .keyID(UUID.randomUUID().toString())
            .generate() as ECKey

    /**
     * Blocks the calling thread until the preferences stream emits its first value.
     */
    private fun readString(key: Preferences.Key<String>) =
        securePreferences.observeString(key).blockingFirst()

    private suspend fun writeString(key: Preferences.Key<String>, value: String) {
        securePreferences.putEncryptedValue(key, value).await()
    }

    private fun buildKey(privateKeyS: String, publicKeyX: String, publicKeyY: String, keyID: String): ECKey {
        val base64 = Base64.Default

        // Each stored string decodes to BigInteger bytes, which are re-encoded as the Base64URL
        // values the JWK builder takes.
        return ECKey.Builder(
            Curve.P_256,
            Base64URL.encode(BigInteger(base64.decode(publicKeyX))),
            Base64URL.encode(BigInteger(base64.decode(publicKeyY)))
        )
            .d(Base64URL.encode(BigInteger(base64.decode(privateKeyS))))
            .keyUse(KeyUse.SIGNATURE)
            .keyID(keyID)
            .build()
    }

    private fun loadKey(): ECKey? {
        val x = readString(privateKeyKey)
        val y = readString(publicKeyXKey)
        val z = readString(publicKeyYKey)
        val keyID = readString(keyIdKey)

        // An empty value in any of the three key strings, as deleteKeys leaves them, means no
        // stored key; the key ID is not checked.
        return if (x.isNotEmpty() && y.isNotEmpty() && z.isNotEmpty())
            buildKey(x, y, z, keyID)
        else null
    }

    /**
     * Elimina las claves.
     */
    suspend fun deleteKeys() {
        // Clearing the cache first makes the next getEcKey reload, find empty strings and generate
        // a new key.
        ecKey = null

        writeString(privateKeyKey, "")
        writeString(publicKeyXKey, "")
        writeString(publicKeyYKey, "")
        writeString(keyIdKey, "")
    }

    /**
     * Obtiene las claves y las mantiene en cache.
     */
    @Synchronized
    fun getEcKey(): ECKey {
        // Because the method is synchronized, concurrent first calls share one loaded or generated
        // key instead of each creating their own.
        if (ecKey == null) {
            ecKey = loadKey() ?: generateAndStoreKey()
        }

        return ecKey!!
    }

    /**
     * Guarda las claves en las preferencias cifradas.
     */
    suspend fun saveKeys() {
        // Nothing is written when this instance has not loaded or generated a key.
        val key = ecKey ?: return

        val base64 = Base64.Default

        // toByteArray gives two's-complement bytes, possibly with a leading zero byte, which
        // buildKey reads back through BigInteger.
        val keyS = base64.encode(key.toECPrivateKey().getS().toByteArray())
        val convertedKeyX = base64.encode(key.toECPublicKey().getW().getAffineX().toByteArray())
        val convertedKeyY = base64.encode(key.toECPublicKey().getW().getAffineY().toByteArray())
        val keyId = key.getKeyID()

        writeString(privateKeyKey, keyS)
        writeString(publicKeyXKey, convertedKeyX)
        writeString(publicKeyYKey, convertedKeyY)
        writeString(keyIdKey, keyId)
    }
}
