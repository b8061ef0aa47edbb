/*
 * One flight's feedback-screen data: whether feedback is allowed, identifiers, route IATA codes,
 * date, travel mode and membership status.
 */
package app.feedback.mapping

import app.trip3.TravelMode
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import org.joda.time.LocalDate

data class FlightDataForFeedbackUiModel(
  val feedbackAvailable: Boolean,
  val flightId: String,
  val flightNumber: String,
  val tripPnr: String,
  val airlineName: String,
  val departureIata: String,
  val arrivalIata: String,
  val date: LocalDate,
  val transportType: TravelMode,
  val membershipStatus: MembershipStatus,
)
