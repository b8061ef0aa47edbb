/*
 * Enumerates the kinds of page, one constant each, with no extra data.
 */
package app.valrerex

enum class PageType {
    Profile,
    SeatChange,
    WhatsNew,
    DraneFenPage
}
