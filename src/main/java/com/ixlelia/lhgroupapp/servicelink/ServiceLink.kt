/*
 * Models each destination a service link can lead to as a sealed ServiceLink hierarchy, with
 * value-style equality on every class that carries data. Companion parsers build instances either
 * from a string argument map (CheckInOpen, ShortcutCheckIn, ShortcutBoardingPass) or from a Uri
 * (PerfectMomentAncillary, PaymentLink). The data-carrying types are plain classes that hand-write
 * hashCode, equals and toString, combining field hashes with the multiplier 31 over the same
 * fields that equals compares. The Uri parsers fall back to empty strings or an unknown variant.
 * The argument-map parsers propagate exceptions from their reads and conversions.
 */
package com.ixlelia.lhgroupapp.servicelink

import android.net.Uri
import androidx.annotation.Keep
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import app.servicelink.getOrThrow
import app.servicelink.requireGroupValue
import app.flightstatus.FlightId
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.trip3.FlightNumber

@Keep
sealed class ServiceLink {
    /**
     * Both subclasses redeclare partnerId and encryptedData as overriding constructor vals. Each
     * equals casts to its own class, so a CheckInLink never equals a ManageMyBookingLink that has
     * the same fields.
     */
    sealed class EncryptedLink(open val partnerId: String, open val encryptedData: String) : ServiceLink() {

        class CheckInLink(
            override val partnerId: String,
            override val encryptedData: String
        ) : EncryptedLink(partnerId, encryptedData) {

            /**
             * Multiplies the partnerId hash by 31 and adds the encryptedData hash. Int overflow
             * just wraps, and because the fields are the ones compared in equals, equal links hash
             * equally.
             */
            override fun hashCode(): Int = partnerId.hashCode() * 31 + encryptedData.hashCode()

            override fun equals(other: Any?): Boolean = (other as? CheckInLink)?.let {
                it.partnerId == partnerId && it.encryptedData == encryptedData
            } ?: false

            override fun toString() = "CheckIn(partnerId=$partnerId, encryptedData=$encryptedData)"
        }

        class ManageMyBookingLink(
            override val partnerId: String,
            override val encryptedData: String
        ) : EncryptedLink(partnerId, encryptedData) {

            override fun hashCode(): Int = partnerId.hashCode() * 31 + encryptedData.hashCode()

            override fun equals(other: Any?): Boolean = (other as? ManageMyBookingLink)?.let {
                it.partnerId == partnerId && it.encryptedData == encryptedData
            } ?: false

            override fun toString() = "ManageMyBooking(partnerId=$partnerId, encryptedData=$encryptedData)"
        }
    }

    /**
     * Equality and hash both delegate to FlightId, so two CheckInOpen values are equal exactly
     * when their FlightIds are.
     */
    class CheckInOpen(val flightId: FlightId) : ServiceLink() {

        override fun hashCode(): Int = flightId.hashCode()

        override fun equals(other: Any?): Boolean = (other as? CheckInOpen)?.flightId == flightId

        override fun toString(): String = "CheckInOpen(flightId=$flightId)"

        companion object {
            /**
             * Splits the flightKey argument into a FlightId through the shared parseFlightId. A
             * key with fewer than two three-letter uppercase codes throws there rather than
             * yielding a partial link.
             */
            fun parse(args: Map<String, String>): CheckInOpen = CheckInOpen(parseFlightId(args))
        }
    }

    class PerfectMomentAncillary(
        val boundId: String,
        val flightId: String,
        val decisionId: String,
        val wayOfEntry: String,
        val tripPnr: String,
        val pmaState: String
    ) : ServiceLink() {

        /**
         * Standard 31-multiplier chain over all six fields in declaration order. A field added to
         * equals must also be added here, or equal instances could hash differently.
         */
        override fun hashCode(): Int {
            var result = boundId.hashCode()
            result = 31 * result + flightId.hashCode()
            result = 31 * result + decisionId.hashCode()
            result = 31 * result + wayOfEntry.hashCode()
            result = 31 * result + tripPnr.hashCode()
            result = 31 * result + pmaState.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean = (other as? PerfectMomentAncillary)?.let {
            it.boundId == boundId &&
                    it.flightId == flightId &&
                    it.decisionId == decisionId &&
                    it.wayOfEntry == wayOfEntry &&
                    it.tripPnr == tripPnr &&
                    it.pmaState == pmaState
        } ?: false

        override fun toString() =
            "PerfectMomentAncillary(boundId=$boundId, flightId=$flightId, decisionId=$decisionId, wayOfEntry=$wayOfEntry, tripPnr=$tripPnr, pmaState=$pmaState)"

        companion object {
            /**
             * Each absent query parameter becomes an empty string, so a missing parameter never
             * makes this fail. A Uri with no query gives an instance whose six fields are all
             * empty.
             */
            fun fromLink(link: Uri): PerfectMomentAncillary = PerfectMomentAncillary(
                link.getQueryParameter("boundId").orEmpty(),
                link.getQueryParameter("flightId").orEmpty(),
                link.getQueryParameter("decisionId").orEmpty(),
                link.getQueryParameter("wayOfEntry").orEmpty(),
                link.getQueryParameter("tripPnr").orEmpty(),
                link.getQueryParameter("pmaState").orEmpty()
            )
        }
    }

    /**
     * The three named payment links pair a parameter string with a PaymentConfirmationType.
     * UnknownPaymentLink instead keeps the whole Uri for links that match no known prefix.
     */
    sealed class PaymentLink : ServiceLink() {
        class BookingLink(
            val stringParameters: String,
            val paymentConfirmationType: PaymentConfirmationType
        ) : PaymentLink() {

            /**
             * Equality needs the same class, stringParameters and paymentConfirmationType; the two
             * sibling classes below repeat this with the same fields.
             */
            override fun hashCode() = stringParameters.hashCode() * 31 + paymentConfirmationType.hashCode()

            override fun equals(other: Any?): Boolean = (other as? BookingLink)?.let {
                it.stringParameters == stringParameters && it.paymentConfirmationType == paymentConfirmationType
            } ?: false

            override fun toString(): String {
                return "Booking(stringParameters=$stringParameters, paymentConfirmationType=$paymentConfirmationType)"
            }
        }

        class ManageMyBookingPaymentLink(
            val stringParameters: String,
            val paymentConfirmationType: PaymentConfirmationType
        ) : PaymentLink() {

            override fun hashCode() = stringParameters.hashCode() * 31 + paymentConfirmationType.hashCode()

            override fun equals(other: Any?): Boolean = (other as? ManageMyBookingPaymentLink)?.let {
                it.stringParameters == stringParameters && it.paymentConfirmationType == paymentConfirmationType
            } ?: false

            override fun toString(): String {
                return "ManageMyBooking(stringParameters=$stringParameters, paymentConfirmationType=$paymentConfirmationType)"
            }
        }

        class NotSpecifiedPaymentLink(
            val stringParameters: String,
            val paymentConfirmationType: PaymentConfirmationType
        ) : PaymentLink() {

            override fun hashCode() = stringParameters.hashCode() * 31 + paymentConfirmationType.hashCode()

            override fun equals(other: Any?): Boolean = (other as? NotSpecifiedPaymentLink)?.let {
                it.stringParameters == stringParameters && it.paymentConfirmationType == paymentConfirmationType
            } ?: false

            override fun toString(): String {
                return "NotSpecified(stringParameters=$stringParameters, paymentConfirmationType=$paymentConfirmationType)"
            }
        }

        class UnknownPaymentLink(val link: Uri) : PaymentLink() {

            override fun hashCode() = link.hashCode()

            override fun equals(other: Any?): Boolean = (other as? UnknownPaymentLink)?.link == link

            override fun toString() = "Unknown(link=$link)"
        }

        companion object {

            /**
             * Concatenates the path, a literal question mark and the query or an empty string. For
             * example, path /pay with query a=1 gives /pay?a=1, while a Uri without a query gives
             * /pay? with the trailing mark kept. The type is always REF_X.
             */
            fun fromPathAndQuery(link: Uri): PaymentLink =
                NotSpecifiedPaymentLink(link.path + "?" + link.query.orEmpty(), PaymentConfirmationType.REF_X)

            fun fromLink(link: Uri): PaymentLink {
                val linkString = link.toString()
                val bookingUrlSchema = link.scheme + "://paymenthub/booking"
                val managingUrlSchema = link.scheme + "://paymenthub/servicing"
                // The two prefixes differ after paymenthub/, so no link can match both branches,
                // and the order of these checks does not change the result.
                return when {
                    linkString.startsWith(bookingUrlSchema) -> BookingLink(
                        link.toString().removePrefix(bookingUrlSchema),
                        PaymentConfirmationType.LH_HUB
                    )
                    linkString.startsWith(managingUrlSchema) -> ManageMyBookingPaymentLink(
                        link.toString().removePrefix(managingUrlSchema),
                        PaymentConfirmationType.LH_HUB
                    )
                    else -> UnknownPaymentLink(link)
                }
            }
        }
    }

    class ShortcutCheckIn(val boundId: String, val flightId: String) : ServiceLink() {

        override fun hashCode() = boundId.hashCode() * 31 + flightId.hashCode()

        override fun equals(other: Any?): Boolean =
            (other as? ShortcutCheckIn)?.let { it.boundId == boundId && it.flightId == flightId } ?: false

        override fun toString() = "ShortcutCheckIn(boundId=$boundId, flightId=$flightId)"

        companion object {
            /**
             * boundId and flightId are both read with getOrThrow and are not validated further.
             */
            fun parse(args: Map<String, String>): ShortcutCheckIn =
                ShortcutCheckIn(args.getOrThrow("boundId"), args.getOrThrow("flightId"))
        }
    }

    class ShortcutBoardingPass(val boundId: String, val flightId: String, val count: Int) : ServiceLink() {

        /**
         * Folds boundId, flightId and count into one hash with two multiplications by 31, matching
         * the three fields that equals compares.
         */
        override fun hashCode() = (boundId.hashCode() * 31 + flightId.hashCode()) * 31 + count.hashCode()

        override fun equals(other: Any?): Boolean = (other as? ShortcutBoardingPass)?.let {
            it.boundId == boundId && it.flightId == flightId && it.count == count
        } ?: false

        override fun toString() = "ShortcutBoardingPass(boundId=$boundId, flightId=$flightId, count=$count)"

        companion object {
            /**
             * The count comes from the argument named n, and toInt throws NumberFormatException
             * when that text is not a decimal integer.
             */
            fun parse(args: Map<String, String>): ShortcutBoardingPass = ShortcutBoardingPass(
                args.getOrThrow("boundId"),
                args.getOrThrow("flightId"),
                args.getOrThrow("n").toInt()
            )
        }
    }

    /**
     * The data objects below carry no fields, so each is a singleton, and their toString overrides
     * print just the object name.
     */
    data object CodeOfConduct : ServiceLink() {
        override fun toString() = "CodeOfConduct"
    }

    data object PrivacyPolicy : ServiceLink() {
        override fun toString() = "PrivacyPolicy"
    }

    data object Book : ServiceLink() {
        override fun toString() = "Book"
    }

    data object Contact : ServiceLink() {
        override fun toString() = "Contact"
    }

    data object EmptyCheckIn : ServiceLink() {
        override fun toString() = "EmptyCheckIn"
    }

    data object EmptyManageMyBooking : ServiceLink() {
        override fun toString() = "EmptyManageMyBooking"
    }

    data object MyFlights : ServiceLink() {
        override fun toString() = "MyFlights"
    }

    /**
     * Keeps the raw service value as given; equality and hash depend only on that string.
     */
    class UnknownServiceValue(val value: String) : ServiceLink() {

        override fun hashCode() = value.hashCode()

        override fun equals(other: Any?) = (other as? UnknownServiceValue)?.value == this.value

        override fun toString() = "Unknown(value=$value)"
    }

    companion object {
        /**
         * parseLocalDate with this pattern throws when the text matched by flightDate is not a
         * valid calendar date, such as one with month 13.
         */
        private val flightDateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        private val airlineCode = Regex("([A-Z]){2}")
        private val number = Regex("\\d{1,4}")
        /**
         * Matches three consecutive uppercase letters. findAll returns non-overlapping matches
         * left to right, so the first two become the departure and arrival airports.
         */
        private val airportCode = Regex("([A-Z]){3}")
        private val flightDate = Regex("\\d{4}-\\d{2}-\\d{1,2}")

        /** Reads airline, number, date and departure/arrival airports from the "flightKey" argument. */
        private fun parseFlightId(args: Map<String, String>): FlightId {
            val flightKey = args.getOrThrow("flightKey")
            val airline = airlineCode.requireGroupValue(flightKey)
            val flightNumber = number.requireGroupValue(flightKey)
            val date = flightDate.requireGroupValue(flightKey)
            val airports = airportCode.findAll(flightKey).iterator()
            // next() throws NoSuchElementException when the key has fewer than two three-letter
            // uppercase runs; any further matches are ignored.
            val depAirport = airports.next().value
            val arrAirport = airports.next().value
            return FlightId(
                FlightNumber(airline, flightNumber),
                flightDateFormatter.parseLocalDate(date),
                depAirport,
                arrAirport
            )
        }
    }
}
