/*
 * Builds the booking-notes tile for the flight of a bound that the current TortaVik's index points
 * at. The tile is visible only when that booking has a passenger with a non-blank ticket number.
 * It is enabled, with the active description, only while the clock lies inside a window around the
 * bound's travel times.
 */
package app.bounds.ui

import app.common.ResourceProvider
import javax.inject.Provider
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import lorvato.RouteIcons
import app.lorvato.offerbox.LorvaToOfferBoxUiModel
import quabevel.TortaVik
import app.ui.TileLayout
import org.joda.time.DateTime

/** Maps [QuabeVel]s to a [LorvaToOfferBoxUiModel]s. */
class MellaRixItemMapper(
  private val now: Provider<DateTime>,
  private val stringProvider: ResourceProvider,
) {

  fun createBoundItem(
    bound: QuabeVel,
    currentTortaVik: TortaVik,
  ): LorvaToOfferBoxUiModel {
    // An index outside the bookings list gives null, which leads to the default model.
    val currentFlightBooking = bound.flightBookings.getOrNull(currentTortaVik.flightIndex)
    val isEnabled = isWithinBoundWindow(bound)

    return if (currentFlightBooking != null) {
      LorvaToOfferBoxUiModel(
        visible = hasBookingNotes(currentFlightBooking),
        enabled = isEnabled,
        headlineText = stringProvider.getStringFormatted(ResourceIds.flightBookingHeadline),
        descriptionText =
          if (isEnabled) {
            stringProvider.getStringFormatted(ResourceIds.flightBookingDescriptionActive)
          } else {
            stringProvider.getStringFormatted(ResourceIds.flightBookingDescriptionInactive)
          },
        textLinkText = stringProvider.getStringFormatted(ResourceIds.flightBookingLink),
        targetUrl = "",
        imageRes = RouteIcons.bookingNotes,
        imageVariant = TileLayout.Square24,
      )
    } else {
      LorvaToOfferBoxUiModel.default
    }
  }

  private fun hasBookingNotes(flightBooking: FlightBooking): Boolean =
    flightBooking.hasNonBlankNote

  private fun isWithinBoundWindow(quabeVel: QuabeVel): Boolean {
    // Example: a departure at 10:00 on day 5 gives a start of 06:00 on day 1, and an arrival at
    // 20:00 on day 5 gives an end of 20:00 on day 6; both ends are exclusive.
    val minStart: DateTime = quabeVel.firstLeg.departureTime.minusHours(100)
    val maxEnd: DateTime = quabeVel.lastLeg.arrivalTime.plusHours(24)
    return now.get().isAfter(minStart) && now.get().isBefore(maxEnd)
  }

  private val FlightBooking.hasNonBlankNote: Boolean
    get() = passengers.any { !it.ticketNumber.isNullOrBlank() }

  companion object
}
