/*
 * Checks the app's signing certificates against the accepted list: each certificate from
 * SignatureExtractor is turned into bytes, hashed with Sha256Hasher, and the resulting string is
 * looked up in acceptedSignatures.
 */
package app.signature

import app.defaults.Sha256Hasher
import app.logging2.ErrorReporter

import com.ixlelia.lhgroupapp.common.util.InvalidSignatureException

class SignatureVerifier(private val signatureExtractor: SignatureExtractor,
                        private val hashValueDigest: Sha256Hasher,
                        private val acceptedSignatures: List<String>) {

    // Throws when none of the app's signing certificates hashes to an accepted value;
    // any other failure is only reported.
    fun verifySignatures() {
        try {
            signatureExtractor.extractSignatures()
                .map { it.toByteArray() }
                .map { hashValueDigest.hashBytes(it) }
                .filter { acceptedSignatures.contains(it) }
                .takeIf { it.isEmpty() }
                ?.let { throw InvalidSignatureException() }
        } catch (e: Exception) {
            // Only InvalidSignatureException escapes; failures in extraction or hashing are passed
            // to ErrorReporter and swallowed, so the method then returns normally.
            when (e) {
                is InvalidSignatureException -> throw e
                else -> ErrorReporter.reportException(e)
            }
        }
    }
}
