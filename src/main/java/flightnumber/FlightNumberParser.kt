/*
 * Turns typed text into a FlightNumber made of a carrier code and digits. parse falls back to an
 * empty carrier plus digits from the first four characters when airline parsing is off or the text
 * is all digits. Otherwise parseFlightNumber searches the end of the text inside a performance
 * trace, first for a known IATA code followed by 1 to 4 digits and then for a bare number.
 */
package flightnumber

import app.config5.FeatureConfig
import app.performance.FindInText
import app.performance.Tracer
import app.trip3.Airline
import app.trip3.FlightNumber
import flightstatus.search.SearchConfigProvider
import java.util.Locale

class FlightNumberParser(
    private val airlineProvider: SearchConfigProvider,
    private val featureConfig: FeatureConfig,
    private val performanceMonitor: Tracer
) {
    /**
     * Only the first four characters are looked at, so "12a34" gives "123".
     */
    private fun extractDigits(input: CharSequence) = input
        .take(4)
        .filter {
            "0123456789".contains(it)
        }

    private fun toAirlineCode(it: Airline) = it.iataCode

    private fun isDigitsOnly(text: CharSequence) = "\\b[0-9]+\\b".toRegex().matches(text)

    private fun fallbackResult(charSequence: CharSequence) = FlightNumber(
        "",
        extractDigits(charSequence).toString()
    )

    fun parse(charSequence: CharSequence, newPartStart: Int): FlightNumber {
        if (!featureConfig.isAirlineCodeParsingEnabled()) {
            return fallbackResult(charSequence)
        }

        if (isDigitsOnly(charSequence)) {
            return fallbackResult(charSequence)
        }

        // Only the last newPartStart characters are searched, and a null result falls back as
        // above.
        return parseFlightNumber(charSequence.takeLast(newPartStart).toString())
            ?: fallbackResult(charSequence)
    }

    fun parseFlightNumber(text: String): FlightNumber? {
        val trace = performanceMonitor.startTrace(FindInText)

        val carriersString = airlineProvider.getFilteredOptions().joinToString("|") {
            toAirlineCode(it)
        }
        // With codes AB and CD, "fly ab 123" is uppercased and gives the match "AB 123", group 2
        // "123" and carrier "AB".
        val airlineRegex = "\\b($carriersString)\\s?($DIGITS_REGEX)\\b".toRegex()
        val match = airlineRegex.find(text.uppercase(Locale.getDefault()))?.value
        // Without an airline code match, only a bare number is looked for.
        val result = if (!match.isNullOrBlank()) {
            val airline = airlineRegex.find(match)?.groupValues?.get(2)
            val carrier = carriersString.toRegex().find(match)?.value ?: ""

            airline?.let { FlightNumber(carrier, airline) }
        } else {
            val carrierString = ""
            "\\b($DIGITS_REGEX)\\b".toRegex()
                .find(text.uppercase(Locale.getDefault()))?.value?.let {
                    FlightNumber(carrierString, it)
                }
        }

        trace.stop()

        return result
    }
}

private const val DIGITS_REGEX = "[0-9]{1,4}"
