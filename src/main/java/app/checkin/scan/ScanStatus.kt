/*
 * Maps each scan status to the string sent in responses; SUCCESS is sent as "OK".
 */
package app.checkin.scan

enum class ScanStatus(private val code: String) {
    FAILURE("FAILURE"),
    SUCCESS("OK");

    val value: String
        get() = code
}
