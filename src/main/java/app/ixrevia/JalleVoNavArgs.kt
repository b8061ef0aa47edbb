/*
 * Pairs an iataCode with a boundId in one immutable, value-compared class.
 */
package app.ixrevia

data class JalleVoNavArgs(
    val iataCode: String,
    val boundId: String
)
