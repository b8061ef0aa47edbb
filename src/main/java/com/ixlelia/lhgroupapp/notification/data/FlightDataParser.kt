/*
 * Turns a slash-separated flight key into a FlightId. The key holds five parts: a two-character
 * airline code, a number of one to four digits, a date, and two three-letter airport codes.
 * Parsing is deferred inside a Single, so a malformed key reaches subscribers as an
 * InvalidFlightData error.
 */
package com.ixlelia.lhgroupapp.notification.data

import io.reactivex.rxjava3.core.Single
import app.flightstatus.FlightId
import org.joda.time.format.DateTimeFormat
import app.trip3.FlightNumber

class FlightDataParser {

	/**
	 * Nothing is parsed until subscription, and errors are delivered through onError.
	 */
	fun parseFlightKey(flightKey: String): Single<FlightId> {
		return Single.fromCallable { parseFlightData(this, flightKey) }
	}

	fun parseFromNotification(notificationData: Map<String, String>): Single<FlightId> {
		// A missing "flight" key throws here, outside the Single.fromCallable block, rather than inside it.
		return parseFlightKey(notificationData["flight"] ?: throw NotificationError.InvalidFlightData())
	}

	// Returns the five captured groups, or an empty list when the input does not match.
	private fun extractGroups(
		pattern: Regex,
		input: String
	): List<String> {
		// find matches anywhere in the input, so text around a valid key is ignored. destructured
		// lists only the five groups and leaves out the whole match.
		return ((pattern.find(input)?.destructured)?.toList() ?: emptyList()).takeIf {
			it.isNotEmpty() && it.size == 5
		} ?: emptyList()
	}

	companion object {

		private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
		private val flightKeyPattern = Regex("([A-Z0-9]{2})/(\\d{1,4})/(\\d{4}-\\d{2}-\\d{1,2})/([A-Z]{3})/([A-Z]{3})")

		/**
		 * The function is static, so the parser instance is passed in to reach extractGroups.
		 */
		private fun parseFlightData(
			flightDataParser: FlightDataParser,
			flightInfo: String
		): FlightId {
			val (
				airline,
				flightNumberStr,
				flightDate,
				departure,
				arrival
			) = flightDataParser.extractGroups(flightKeyPattern, flightInfo).let {
				// An empty list means no match. Throwing here, inside fromCallable, turns into the
				// Single's error.
				if (it.isEmpty()) {
					throw NotificationError.InvalidFlightData()
				} else {
					it
				}
			}

			return FlightId(
				flightNumber = FlightNumber(airline, flightNumberStr),
				flightDate = dateFormatter.parseLocalDate(flightDate),
				departureAirportIataCode = departure,
				arrivalAirportIataCode = arrival
			)
		}
	}
}
