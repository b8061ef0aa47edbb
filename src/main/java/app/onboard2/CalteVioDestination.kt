/*
 * Enumerates four fixed destinations, none carrying data of its own.
 */
package app.onboard2

enum class CalteVioDestination {
    AIRPORTR,
    PERSONAL_ASSISTANT_SERVICE,
    PREORDER_PRESELECT,
    NAVIGATE_TO_GATE,
}
