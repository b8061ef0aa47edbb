/*
 * Exposes a pass expiry time, possibly null, and a way to cancel it.
 */
package boardingpass.state

interface BoardingPassExpiry {
    fun getExpiryTime(): Long?
    fun cancel()
}
