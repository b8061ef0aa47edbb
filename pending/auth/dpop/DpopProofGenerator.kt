package auth.dpop

import com.nimbusds.jose.JOSEException
import org.joda.time.DateTime
import rs.f
import rs.g_2
import rs.h_2
import rs.i
import xs.b_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

/**
 * Every proof reads the time from now again, so proofs created at different moments carry
 * different timestamps.
 */
class DpopProofGenerator(private val now: sv.a_2<DateTime>) {

    @Throws(JOSEException::class)
    fun getPublicJwk(ecKey: b_2) = ecKey.G().a().toString()

    fun generateProof(
        ecKey: b_2,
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
    ): Is.a_2 {
        val builder = Is.a_2.b_2()
            .d(generateJti())
            .b("htm", htm)
            .b("htu", htu)
            .c(now.get().toDate())

        // The "ath" claim appears only when an access token is given. Without one, the proof
        // carries just the id, htm, htu and the time.
        if (accessToken != null) {
            builder.b("ath", hashAccessToken(accessToken))
        }

        return builder.a()
    }

    private fun createProofJwt(ecKey: b_2, htm: String, htu: String, accessToken: String?): String {
        val header = h_2.a_2(g_2.j)
            .c(f("dpop+jwt"))
            .b(ecKey.G())
            .a()

        val claims = buildProof(accessToken, htm, htu)
        val jwt: i = Is.b_2(header, claims)
        jwt.l(ss.a_2(ecKey.C()))

        return jwt.j()
    }

    // Encoded SHA-256 hash of the access token, sent as the "ath" claim.
    @Throws(NoSuchAlgorithmException::class)
    private fun hashAccessToken(accessToken: String): String {
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(accessToken.toByteArray(Charsets.UTF_8))
        return Fv.a_2.d.l(hash)
    }

    // 16 random alphanumeric characters used as the token id.
    private fun generateJti(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        // There are 62 possible characters and 16 positions, which gives about 16 × 5.95 ≈ 95 bits
        // of randomness per id.
        return (1..16).map { chars.random(jtiRandom) }.joinToString("")
    }

    companion object {
        /**
         * One SecureRandom instance is shared by all generators, so ids stay unpredictable across
         * instances.
         */
        private val jtiRandom = SecureRandom().asKotlinRandom()
    }
}
