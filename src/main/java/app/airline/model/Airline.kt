/*
 * Enumerates four airline codes plus an UNKNOWN value.
 */
package app.airline.model

enum class Airline {
  LH, LX, OS, EN, UNKNOWN
}
