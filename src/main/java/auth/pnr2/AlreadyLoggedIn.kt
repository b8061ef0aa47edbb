/*
 * Throwable data class used as the error when a PNR cannot be added again.
 */
package auth.pnr2

data class AlreadyLoggedIn(
    override val message: String? = "Already logged in with PNR",
    override val cause: Throwable? = null
) : Throwable(message, cause)
