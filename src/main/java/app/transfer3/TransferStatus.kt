/*
 * Maps status strings from responses to enum values.
 */
package app.transfer3

enum class TransferStatus(val responseValue: String) {

    ACHIEVABLE("Achievable"),
    CONNECTION_AT_RISK("Connection At Risk"),
    UNACHIEVABLE("Unachievable"),
    NO_DATA_AVAILABLE("No Data Available");

    companion object Companion {

        fun fromResponseValue(responseValue: String): TransferStatus {
            // Exact, case-sensitive match; any other string, such as "achievable", falls back to
            // NO_DATA_AVAILABLE.
            return TransferStatus.values().firstOrNull { it.responseValue == responseValue } ?: NO_DATA_AVAILABLE
        }
    }
}
