/*
 * Hashes the number first and hashes the names only when it matches. The first-name hash then
 * picks between an accept result and a reject result, and both require the same last-name hash.
 * Either result writes the auto-login flag before returning, so callers get true, false, or null.
 */
package app.auth3

import app.defaults.Sha256Hasher
import auth.session.SessionState
import java.util.Locale

/**
 * Compares the hashes of the given number and name with stored hash values.
 * On a match the auto-login flag is stored and returned, otherwise null is returned.
 */
class CredentialVerifier(
        private val authPreferences: SessionState,
        private val hashValueDigest: Sha256Hasher,
) {

    fun verifyCredentials(number: String, firstName: String, lastName: String): Boolean? {
        // Hex output is lowercased with Locale.ROOT so that upper-case digest text still equals
        // the lower-case constants, whatever the device locale.
        val numberHashFound = (hashValueDigest.hashString(number).lowercase(Locale.ROOT) == numberHash)
        if (numberHashFound) {
            val firstNameHash = hashValueDigest.hashString(firstName).lowercase(Locale.ROOT)
            val lastNameHashValue = hashValueDigest.hashString(lastName).lowercase(Locale.ROOT)
            if (firstNameHash == firstNameHashAccept && lastNameHashValue == lastNameHash) {
                authPreferences.setAutoLogin(true)
                return true
            }
            // If the number matches but neither name pair does, the flag stays unchanged and null
            // is returned.
            if (firstNameHash == firstNameHashReject && lastNameHashValue == lastNameHash) {
                authPreferences.setAutoLogin(false)
                return false
            }
        }
        return null
    }

    companion object {
        private val numberHash = "af12bf00d0d2676c6c9197839ce2a322818446dce3086a6f26e24c033e503e05"
        private val firstNameHashAccept = "0db09a7aad8063bd11c86964bb465da16a1cb8ab8181cc68593a598b1738de5a"
        private val firstNameHashReject = "f7e5fb085a187399821f11778ec37972fb92eca35cb0d780ba3db634edfb8130"
        private val lastNameHash = "60332eabbecd794f8810b2d2f01f35f0452cb39a715962c179542f6952d124b9"
    }
}
