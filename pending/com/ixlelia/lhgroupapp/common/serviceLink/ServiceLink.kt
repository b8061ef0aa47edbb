/*
 * Models each destination a service link can open as one sealed hierarchy: plain screens are
 * singleton objects, while check-in, shortcut and payment variants carry data. Data variants are
 * built by companion factories that read a string argument map through ArgumentReader with the key
 * constants below. Check-in links go through parseFlightKey, which splits one compound key into a
 * FlightId, while payment links are sorted by Uri prefix. Unmatched input is kept in an Unknown
 * variant.
 */
package com.ixlelia.lhgroupapp.common.serviceLink

import android.net.Uri
import androidx.annotation.Keep
import com.ixlelia.lhgroupapp.common.webViews.payment.PaymentConfirmationParameters
import flight.FlightNumber
import arguments.ArgumentReader
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.flightstatus.FlightId

@Keep
sealed class ServiceLink {

    object Home : ServiceLink()

    object Settings : ServiceLink()

    object Profile : ServiceLink()

    object Search : ServiceLink()

    object Support : ServiceLink()

    data class CheckInOpen(
        val flightId: FlightId,
    ) : ServiceLink() {
        companion object {
            /**
             * The whole FlightId comes from the single "flightKey" entry; no other map entries are
             * read.
             */
            fun create(args: Map<String, String>): CheckInOpen {
                val flightId = args.parseFlightKey()
                return CheckInOpen(flightId)
            }
        }
    }

    data class ShortcutCheckIn(
        val boundId: String,
        val flightId: String
    ) : ServiceLink() {
        companion object {
            fun create(args: Map<String, String>): ShortcutCheckIn {
                val boundId = ArgumentReader.value(args, KEY_BOUND_ID)
                val flightId = ArgumentReader.value(args, KEY_FLIGHT_ID)
                return ShortcutCheckIn(boundId, flightId)
            }
        }
    }

    data class ShortcutBoardingPass(
        val boundId: String,
        val flightId: String,
        val count: Int
    ) : ServiceLink() {
        companion object {
            fun create(args: Map<String, String>): ShortcutBoardingPass {
                val boundId = ArgumentReader.value(args, KEY_BOUND_ID)
                val flightId = ArgumentReader.value(args, KEY_FLIGHT_ID)
                // The count arrives as text under key "n"; toInt throws NumberFormatException for
                // anything but a decimal integer.
                val count = ArgumentReader.value(args, KEY_COUNT).toInt()
                return ShortcutBoardingPass(boundId, flightId, count)
            }
        }
    }

    sealed class PaymentConfirmationLink : ServiceLink() {

        data class NotSpecified(val parameters: PaymentConfirmationParameters) : PaymentConfirmationLink()

        data class Booking(val parameters: PaymentConfirmationParameters) : PaymentConfirmationLink()

        data class ManageMyBooking(val parameters: PaymentConfirmationParameters) : PaymentConfirmationLink()

        data class Unknown(val link: Uri) : PaymentConfirmationLink()

        companion object {

            fun parse(link: Uri): PaymentConfirmationLink {
                val url = link.toString()
                val bookingWebViewPrefix = "${link.scheme}://paymenthub/booking"
                val manageWebViewPrefix = "${link.scheme}://paymenthub/servicing"
                return when {
                    url.startsWith(bookingWebViewPrefix) -> {
                        Booking(PaymentConfirmationParameters.PaymentHubConfirmationParameters(url.removePrefix(bookingWebViewPrefix)))
                    }
                    url.startsWith(manageWebViewPrefix) -> {
                        ManageMyBooking(PaymentConfirmationParameters.PaymentHubConfirmationParameters(url.removePrefix(manageWebViewPrefix)))
                    }
                    else -> Unknown(link)
                }
            }

            fun fromPath(link: Uri): PaymentConfirmationLink {
                // Scheme and host are dropped; only path and query, joined by "?", reach the
                // parameters.
                return NotSpecified(PaymentConfirmationParameters.RefXPaymentConfirmationParameters("${link.path}?${link.query}"))
            }
        }
    }

    /**
     * Holds the raw text of a link no other variant accepted.
     */
    data class Unknown(val value: String) : ServiceLink()

    companion object {
        private const val KEY_FLIGHT_KEY = "flightKey"
        private const val KEY_FLIGHT_ID = "flightId"
        private const val KEY_BOUND_ID = "boundId"
        private const val KEY_COUNT = "n"
        private val flightDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        private val airlineCode = "([A-Z]){2}".toRegex()
        private val number = "\\d{1,4}".toRegex()
        private val airportCode = "([A-Z]){3}".toRegex()
        /**
         * None of these patterns are anchored, so each finds its first match anywhere in the
         * flight key.
         */
        private val flightDate = "\\d{4}-\\d{2}-\\d{1,2}".toRegex()

        // The flight key holds airline code, flight number, date and the departure and arrival airport codes.
        private fun Map<String, String>.parseFlightKey(): FlightId {
            val flightKey: String = ArgumentReader.value(this, KEY_FLIGHT_KEY)
            val airlineCode = ArgumentReader.match(ServiceLink.airlineCode, flightKey)
            val number = ArgumentReader.match(ServiceLink.number, flightKey)
            val flightDate = ArgumentReader.match(ServiceLink.flightDate, flightKey)
            // Every three-capital-letter run is found in order of position, so the first match is
            // taken as departure and the second as arrival.
            val airportCode = ServiceLink.airportCode
                .findAll(flightKey)
                .iterator()

            // For a key ending "...FRA...JFK", departure is FRA and arrival JFK; with fewer than
            // two matches next() throws NoSuchElementException.
            val departure = airportCode.next().value
            val arrival = airportCode.next().value
            return FlightId(
                flightNumber = FlightNumber(airlineCode, number),
                flightDate = flightDateFormatter.parseLocalDate(flightDate),
                departureAirportIataCode = departure,
                arrivalAirportIataCode = arrival
            )
        }
    }
}
