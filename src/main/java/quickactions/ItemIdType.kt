/*
 * Tells which kind of id the sheet's remove callback receives.
 */
package quickactions

enum class ItemIdType {
    PNR,
    BOUND_ID,
    FLIGHT_ID,
}
