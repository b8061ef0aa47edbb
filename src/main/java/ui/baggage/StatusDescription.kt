/*
 * Baggage status description: either registered text or Empty.
 */
package ui.baggage

sealed class StatusDescription {
    data class Registered(val description: String) : StatusDescription()
    object Empty : StatusDescription()
}
