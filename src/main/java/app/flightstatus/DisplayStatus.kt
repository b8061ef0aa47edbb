/*
 * Holds a status text and its type for display, exposes them again under second names for the
 * flight-info screen, and compares by value so equal pairs match.
 */
package app.flightstatus

import app.flightstatus3.StatusType

class DisplayStatus(val message: String, val type: StatusType) {
    /**
     * Hidden when either the text is empty or the type is NONE.
     */
    val isVisible: Boolean
        get() = message.isNotEmpty() && type != StatusType.NONE

    /* The members under the names the flight-info composable (app.flights2.MellaRixInfo) reads. */
    val value: String get() = message
    val statusType: StatusType get() = type
    fun isHidden(): Boolean = !isVisible

    companion object DisplayStatusFactory {
        /**
         * Shared instance that isVisible always reports as hidden.
         */
        val empty: DisplayStatus = DisplayStatus("", StatusType.NONE)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DisplayStatus) {
            return false
        }

        if (message != other.message) {
            return false
        }
        if (type != other.type) {
            return false
        }

        return true
    }

    /**
     * Built from the same two fields as equals, so equal statuses hash alike.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "DisplayStatus(" +
            "message=" + message +
            ", type=" + type +
            ")"
}
