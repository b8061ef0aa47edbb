/*
 * Maps one-letter availability keys to statuses.
 */
package availability

enum class AvailabilityStatus(val key: String) {
    LOW("L"),
    MEDIUM("M"),
    FULL("F"),
    OPEN("O"),
    CLOSED("C"),
    PRIORITY_ONLY("P"),
    RESERVED_ONLY("R");
    companion object {
        fun fromKey(key: String): AvailabilityStatus {
            // An unknown key such as "X" or lowercase "l" becomes CLOSED.
            return entries.firstOrNull { it.key == key } ?: CLOSED
        }
    }
}
