/*
 * Distinguishes arrival from departure for the call-to-action click event.
 */
package app.assistance

enum class ActionType {
    ARRIVAL,
    DEPARTURE
}
