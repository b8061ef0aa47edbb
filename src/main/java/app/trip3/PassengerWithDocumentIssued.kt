/*
 * Records, for a passenger of a PNR identified by first and last name, whether the Mbp check and
 * the Cki status check were done. Both flags start false and are set afterwards, directly or
 * through the is-prefixed aliases that read and write the same fields.
 */
package app.trip3

import app.defaults.RuntimeConfig

class PassengerWithDocumentIssued(
    val pnr: String,
    val firstName: String,
    val lastName: String,
    var wasMbpChecked: Boolean = false,
    var wasCkiStatusChecked: Boolean = false
) {
    /** [wasCkiStatusChecked], as the passenger store (passenger.PassengerStore) names it. */
    var isCkiStatusChecked: Boolean
        get() = wasCkiStatusChecked
        set(value) { wasCkiStatusChecked = value }

    /** [wasMbpChecked], as the passenger store (passenger.PassengerStore) names it. */
    var isMbpChecked: Boolean
        get() = wasMbpChecked
        set(value) { wasMbpChecked = value }

    /**
     * Both mutable flags take part in equality and hashing, so the same passenger compares unequal
     * and hashes differently once a flag changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerWithDocumentIssued) return false
        if (pnr != other.pnr) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (wasMbpChecked != other.wasMbpChecked) return false
        if (wasCkiStatusChecked != other.wasCkiStatusChecked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pnr.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + wasMbpChecked.hashCode()
        result = 31 * result + wasCkiStatusChecked.hashCode()
        return result
    }

    override fun toString(): String {
        // Outside debug mode the PNR and both names are masked, while the two flags are printed in
        // both forms.
        return if (RuntimeConfig.debugEnabled)
            "PassengerWithDocumentIssued(pnr=${pnr}, firstName=${firstName}, lastName=${lastName}, wasMbpChecked=${wasMbpChecked}, wasCkiChecked=${wasCkiStatusChecked})"
        else
            "PassengerWithDocumentIssued(pnr=█████, firstName=█████, lastName=█████, wasMbpChecked=${wasMbpChecked}, wasCkiChecked=${wasCkiStatusChecked})"
    }
}
