/*
 * Declares a logging contract with one call for text messages and one for exceptions.
 */
package app.debug

interface Logger2 {
    fun log(msg: String)

    fun logError(e: Exception)
}
