/*
 * Contract for reporting carrier selection and deselection and for resetting all selections.
 */
package app.carrier2

interface CarrierCallback {

    fun onCarrierSelected(carrier: String)
    fun onCarrierDeselected(carrier: String)
    fun clear()
}
