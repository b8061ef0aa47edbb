/*
 * Passed through DefaultErrorHolder to ErrorHolder to choose between the in-card and full-screen
 * forms.
 */
package app.information

enum class HolderType {
    IN_CARD,
    FULL_SCREEN,
}
