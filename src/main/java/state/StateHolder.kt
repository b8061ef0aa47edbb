package state

/** Values that one page hands to the page it returns to (the scanner's QR code to the certificate page), each taken once. */
class StateHolder {

    private val values = mutableMapOf<String, Any>()

    @Synchronized
    fun put(key: String, value: Any) {
        values[key] = value
    }

    @Synchronized
    fun <T> take(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return values.remove(key) as T?
    }

    companion object {
        const val SCANNED_QR_CODE = "SCANNED_QR_CODE"
    }
}
