/*
 * Builds signed DPoP proof JWTs from an EC key pair. generateProof hands off to createProofJwt,
 * which puts the public key into an ES256 header of type dpop+jwt and asks buildProof for the
 * claims: a random id, the HTTP method and URL, the issue time from the injected clock and, when
 * an access token is given, its hash. The JWT is signed with the private key and returned in
 * compact serialized form.
 */
package auth.dpop

import com.nimbusds.jose.JOSEException
import org.joda.time.DateTime
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.jwk.ECKey
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.random.asKotlinRandom
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import javax.inject.Provider

class DpopProofGenerator(private val now: Provider<DateTime>) {

    /**
     * Despite the name, returns the thumbprint string of the key's public part rather than the JWK
     * itself.
     */
    @Throws(JOSEException::class)
    fun getPublicJwk(ecKey: ECKey) = ecKey.toPublicJWK().computeThumbprint().toString()

    fun generateProof(
        ecKey: ECKey,
        htm: String,
        htu: String,
        accessToken: String? = null,
    ): String {
        return createProofJwt(ecKey, htm, htu, accessToken)
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun buildProof(
        accessToken: String?,
        htm: String,
        htu: String,
    ): JWTClaimsSet {
        val builder = JWTClaimsSet.Builder()
            .jwtID(generateJti())
            .claim("htm", htm)
            .claim("htu", htu)
            .issueTime(now.get().toDate())

        // Without an access token the proof carries no ath claim and binds only the method and
        // URL.
        if (accessToken != null) {
            builder.claim("ath", hashAccessToken(accessToken))
        }

        return builder.build()
    }

    private fun createProofJwt(ecKey: ECKey, htm: String, htu: String, accessToken: String?): String {
        val header = JWSHeader.Builder(JWSAlgorithm.ES256)
            .type(JOSEObjectType("dpop+jwt"))
            .jwk(ecKey.toPublicJWK())
            .build()

        val claims = buildProof(accessToken, htm, htu)
        val jwt: JWSObject = SignedJWT(header, claims)
        // The key must include its private part for signing to work.
        jwt.sign(ECDSASigner(ecKey.toECPrivateKey()))

        return jwt.serialize()
    }

    // Encoded SHA-256 hash of the access token, sent as the "ath" claim.
    @Throws(NoSuchAlgorithmException::class)
    @OptIn(ExperimentalEncodingApi::class)
    private fun hashAccessToken(accessToken: String): String {
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(accessToken.toByteArray(Charsets.UTF_8))
        // A 32-byte SHA-256 digest encodes to 44 Base64 characters ending in one '=', which is
        // trimmed to leave 43.
        return Base64.UrlSafe.encode(hash).trimEnd('=')
    }

    // 16 random alphanumeric characters used as the token id.
    private fun generateJti(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        // Sixteen picks from 62 symbols give about 4.8e28 possible ids.
        return (1..16).map { chars.random(jtiRandom) }.joinToString("")
    }

    companion object {
        /**
         * One SecureRandom shared by every instance, adapted to Kotlin's Random so chars.random
         * can use it.
         */
        private val jtiRandom = SecureRandom().asKotlinRandom()
    }
}
