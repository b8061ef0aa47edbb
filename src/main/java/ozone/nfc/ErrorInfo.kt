package ozone.nfc

/**
 * Why an NFC step failed: a code (the Ozone error code's name, an HTTP status, or null) and a
 * message. The flow hands it to its listener, and its message to the server when NFC is skipped.
 */
open class ErrorInfo(
    val code: String?,
    val message: String?
) {
    override fun toString() = "${this::class.java.simpleName}(code=$code, message=$message)"
}

/** A failure found by the app itself (missing data, no NFC, a failed upload), not by the reader. */
class LocalError(
    code: String? = null,
    message: String
) : ErrorInfo(code, message)
