/*
 * Supplies a reference string through one parameterless getter.
 */
package app.checkin9

interface CheckInUrlProvider {
    fun getReference(): String
}
