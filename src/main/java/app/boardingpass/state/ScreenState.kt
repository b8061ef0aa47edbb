/*
 * Models the states a screen can be in. Idle and Dismissed carry no data, while each of the three
 * flows (BoardingPass, Booking, CalteVio) has an Error holding the failure and a Complete holding
 * a timestamp.
 */
package app.boardingpass.state

import org.joda.time.DateTime

sealed class ScreenState {
  /**
   * Objects such as Idle print only their simple class name; the fallback to the default string
   * covers classes that have no simple name, such as anonymous ones.
   */
  override fun toString(): String = this::class.simpleName ?: super.toString()

  object Idle : ScreenState()

  object Dismissed : ScreenState()

  sealed class BoardingPass : ScreenState() {
    override fun toString(): String = "BoardingPass.${this::class.simpleName}"

    data class Error(val throwable: Throwable) : BoardingPass()
    data class Complete(val dateTime: DateTime) : BoardingPass()
  }

  sealed class Booking : ScreenState() {
    override fun toString(): String = "Booking.${this::class.simpleName}"

    data class Error(val throwable: Throwable) : Booking()
    data class Complete(val dateTime: DateTime) : Booking()
  }

  sealed class CalteVio : ScreenState() {
    override fun toString(): String = "CalteVio.${this::class.simpleName}"

    data class Error(val throwable: Throwable) : CalteVio()
    data class Complete(val dateTime: DateTime) : CalteVio()
  }
}
