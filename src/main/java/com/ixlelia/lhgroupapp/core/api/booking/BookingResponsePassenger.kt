/*
 * Defines the passenger record in a booking response and how it prints itself. Moshi fills it
 * through its generated adapter. Its toString output depends on a runtime debug flag.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.defaults.RuntimeConfig

/**
 * The first and last names and didCheckIn are the only non-null fields, and the adapter throws if
 * any of them is absent or null. bookingClass and upgradeBookingClass share one type. When
 * debugging is off, toString blanks the title, names and ticket number with block characters,
 * while seat, check-in, bag tags and the status fields print in both modes.
 */
@JsonClass(generateAdapter = true)
data class BookingResponsePassenger(
  @param:Json(name = "title")
  val title: String?,
  @param:Json(name = "firstName")
  val firstName: String,
  @param:Json(name = "lastName")
  val lastName: String,
  @param:Json(name = "ticketNumber")
  val ticketNumber: String?,
  @param:Json(name = "seat")
  val seat: String?,
  @param:Json(name = "didCheckIn")
  val didCheckIn: Boolean,
  @param:Json(name = "bagTags")
  val bagTags: List<BookingResponseBaggage>?,
  @param:Json(name = "boardingGroup")
  val boardingGroup: String?,
  @param:Json(name = "mbpPrintChannel")
  val mbpPrintChannel: String?,
  @param:Json(name = "membershipStatus")
  val membershipStatus: String?,
  @param:Json(name = "bookingClass")
  val bookingClass: BookingResponseBookingClass?,
  @param:Json(name = "upgradeBookingClass")
  val upgradeBookingClass: BookingResponseBookingClass?,
  @param:Json(name = "membershipStatusForFlight")
  val membershipStatusForFlight: String?,
) {
  // Personal data is only printed when the runtime flag allows it; otherwise it is masked.
  override fun toString(): String = if (RuntimeConfig.debugEnabled) {
    "BookingResponsePassenger(title=$title, firstName=$firstName, lastName=$lastName, ticketNumber=$ticketNumber, " +
        "seat=$seat, didCheckIn=$didCheckIn, bagTags=$bagTags, boardingGroup=$boardingGroup, mbpPrintChannel=$mbpPrintChannel, " +
        "upgradeBookingClass=$upgradeBookingClass), " +
        "membershipStatus=$membershipStatus, membershipStatusForFlight=$membershipStatusForFlight )"
  } else {
    "BookingResponsePassenger(title=\u2588\u2588\u2588\u2588\u2588, firstName=\u2588\u2588\u2588\u2588\u2588, lastName=\u2588\u2588\u2588\u2588\u2588, ticketNumber=\u2588\u2588\u2588\u2588\u2588, " +
        "seat=$seat, didCheckIn=$didCheckIn, bagTags=$bagTags, boardingGroup=$boardingGroup, mbpPrintChannel=$mbpPrintChannel, " +
        "upgradeBookingClass=$upgradeBookingClass), " +
        "membershipStatus=$membershipStatus, membershipStatusForFlight=$membershipStatusForFlight)"
  }
}
