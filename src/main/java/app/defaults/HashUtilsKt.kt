/*
 * Extension functions that hash a string's UTF-8 bytes with SHA-1 or SHA-256 and return lowercase
 * hex, two digits per byte.
 */
package app.defaults

import java.security.MessageDigest

fun emptyString(): String = ""

private fun String.hexDigest(algorithm: String): String {
    val digest = MessageDigest.getInstance(algorithm)
    val bytes = digest.digest(toByteArray(Charsets.UTF_8))
    return bytes.fold("") { str, it -> str + "%02x".format(it) }
}

fun String.sha1Hex(): String = hexDigest("SHA-1")

fun String.sha256Hex(): String = hexDigest("SHA-256")
