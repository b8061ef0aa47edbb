/*
 * Checks downloaded bytes against an expected digest string, ignoring case, so upper- and
 * lower-case hex checksums both match.
 */
package app.download

import app.defaults.Sha256Hasher

class FileChecksumVerifier(private val hashValueDigest: Sha256Hasher) {

    fun matchesChecksum(fileBody: ByteArray, checksum: String): Boolean {
        val hex = hashValueDigest.hashBytes(fileBody)
        return hex.equals(checksum, ignoreCase = true)
    }
}
