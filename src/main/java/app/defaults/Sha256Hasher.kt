/*
 * Hashes strings or bytes with the injected MessageDigest and returns uppercase hex, two digits
 * per byte.
 */
package app.defaults

import java.security.MessageDigest

class Sha256Hasher(private val sha256: MessageDigest) {

    fun hashString(stringToHash: String): String {
        // Kotlin's toByteArray without arguments encodes as UTF-8.
        val bytes = stringToHash.toByteArray()
        return hashBytes(bytes)
    }

    fun hashBytes(value: ByteArray): String =
        sha256.digest(value).joinToString("") { String.format("%02X", it) }
}
