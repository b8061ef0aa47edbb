/*
 * Stable shortcut ids; each shortcut's id comes from its kind.
 */
package app.shortcut

enum class ShortcutKind(
    val id: String,
) {
    FLIGHT_STATUS("flight_status"),
    BOOKING("booking"),
    BOARDING_PASS("shortcut_boarding_pass"),
    CHECK_IN("shortcut_check_in"),
}
