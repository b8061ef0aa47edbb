/*
 * Receives the carrier string when a carrier is selected or reset.
 */
package app.carrier

interface CarrierCallback {

    fun onCarrierSelected(carrier: String)
    fun onCarrierReset(carrier: String)
}
