/*
 * Lists the three means of transport a journey can use.
 */
package app.trip3

enum class TravelMode {
  AIRCRAFT,
  TRAIN,
  BUS,
}
