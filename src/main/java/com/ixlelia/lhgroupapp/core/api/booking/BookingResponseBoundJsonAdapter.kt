/*
 * Converts booking JSON objects to BookingResponseBound instances and back with Moshi, handing
 * each property to a child adapter fetched once from the Moshi instance at construction. fromJson
 * walks the object's names and stores each recognized value in a local. It also keeps an integer
 * mask that records which defaulted properties were present. When all of them were present it
 * calls the primary constructor directly; otherwise it calls the Kotlin default-arguments
 * constructor through reflection, so absent properties take their declared defaults. That
 * constructor handle is cached in a volatile field shared across calls, and toJson writes every
 * property under its JSON name in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.internal.Util
import com.ixlelia.lhgroupapp.core.api.booking.cateringPreorder.CateringPreorderResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class BookingResponseBoundJsonAdapter(moshi: Moshi) : JsonAdapter<BookingResponseBound>() {
    /**
     * Name table for selectName: the position of each name is the index that the when branches in
     * fromJson match on, so inserting or reordering a name here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "duration",
    "durationSeconds",
    "irreg",
    "fastLane",
    "flights",
    "cateringPreorder",
    "bravoLioReportingAvailable",
    "reservationExpiryDateTime",
    "isReservationConfirmationImpossibleDueToIrregularity",
    "isEligibleForUpgrade",
    "isBaggageDelayed",
    "airportrUrl")

    /**
     * Reads the non-null String properties; a null it returns is turned into an error by the check
     * that follows each read in fromJson. The last argument is the property name Moshi reports if
     * the adapter lookup fails.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "duration")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.java, emptySet(), "durationSeconds")

    private val nullableBookingResponseBoundIrregAdapter: JsonAdapter<BookingResponseBoundIrreg?> = moshi.adapter<BookingResponseBoundIrreg?>(BookingResponseBoundIrreg::class.java, emptySet(), "irreg")

    private val nullableBookingResponseFastLaneAdapter: JsonAdapter<BookingResponseFastLane?> = moshi.adapter<BookingResponseFastLane?>(BookingResponseFastLane::class.java, emptySet(), "fastLane")

    /**
     * Built from a parameterized List<BookingResponseFlight> type, so Moshi supplies a list
     * adapter that decodes each element with the flight adapter.
     */
    private val listOfBookingResponseFlightAdapter: JsonAdapter<List<BookingResponseFlight>?> = moshi.adapter<List<BookingResponseFlight>?>(Types.newParameterizedType(List::class.java, BookingResponseFlight::class.java), emptySet(), "flights")

    private val nullableCateringPreorderResponseAdapter: JsonAdapter<CateringPreorderResponse?> = moshi.adapter<CateringPreorderResponse?>(CateringPreorderResponse::class.java, emptySet(), "cateringPreorder")

    /**
     * Shared by all four Boolean properties; fromJson null-checks each result before clearing that
     * property's mask bit.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.java, emptySet(), "bravoLioReportingAvailable")

    /**
     * Used for the two String properties that may be null, reservationExpiryDateTime and
     * airportrUrl; unlike stringAdapter, its results are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "reservationExpiryDateTime")

    @Volatile
    private var constructorRef: Constructor<BookingResponseBound>? = null

    /**
     * Produces the fixed label GeneratedJsonAdapter(BookingResponseBound); 42 is only the
     * builder's starting capacity.
     */
    public override fun toString(): String {
        val result: String = StringBuilder(42).append("GeneratedJsonAdapter(").append("BookingResponseBound").append(')').toString()
        return result
    }

    /**
     * Expects the reader to be at the start of a JSON object and consumes it through its closing
     * brace. Unknown names are skipped, and a later duplicate of a name overwrites the earlier
     * value. A JSON null for a non-null property, or a missing required property, raises Moshi's
     * data exception.
     */
    public override fun fromJson(reader: JsonReader): BookingResponseBound {
        // Each cleared bit marks a property with a default value that was read
        var mask0: Int = -1
        var duration: String? = null
        var durationSeconds: Int? = null
        var irreg: BookingResponseBoundIrreg? = null
        var fastLane: BookingResponseFastLane? = null
        var flights: List<BookingResponseFlight>? = null
        var cateringPreorder: CateringPreorderResponse? = null
        // These initial false values only satisfy the variable types: if the property is absent,
        // its mask bit stays set and the constructor uses the declared default instead of the
        // value passed.
        var bravoLioReportingAvailable: Boolean? = false
        var reservationExpiryDateTime: String? = null
        var isReservationConfirmationImpossibleDueToIrregularity: Boolean? = false
        var isEligibleForUpgrade: Boolean? = false
        var isBaggageDelayed: Boolean? = false
        var airportrUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    duration = this.stringAdapter.fromJson(reader)
                    // A JSON null here is an error even though the local is nullable, since the
                    // local's null only means "not yet seen".
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                1 -> {
                    durationSeconds = this.intAdapter.fromJson(reader)
                    if (durationSeconds == null) {
                        throw Util.unexpectedNull("durationSeconds", "durationSeconds", reader)
                    }
                }
                2 -> {
                    // irreg, fastLane and cateringPreorder are nullable and clear no mask bit, so
                    // an explicit null and an absent name both leave null.
                    irreg = this.nullableBookingResponseBoundIrregAdapter.fromJson(reader)
                }
                3 -> {
                    fastLane = this.nullableBookingResponseFastLaneAdapter.fromJson(reader)
                }
                4 -> {
                    flights = this.listOfBookingResponseFlightAdapter.fromJson(reader)
                    if (flights == null) {
                        throw Util.unexpectedNull("flights", "flights", reader)
                    }
                }
                5 -> {
                    cateringPreorder = this.nullableCateringPreorderResponseAdapter.fromJson(reader)
                }
                6 -> {
                    bravoLioReportingAvailable = this.booleanAdapter.fromJson(reader)
                    if (bravoLioReportingAvailable == null) {
                        throw Util.unexpectedNull("bravoLioReportingAvailable", "bravoLioReportingAvailable", reader)
                    }
                    // Clears bit 6 (0x40), matching bravoLioReportingAvailable's position 6 in the
                    // constructor's parameter list; the other defaulted properties clear bits 8 to
                    // 11 the same way.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    reservationExpiryDateTime = this.nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    isReservationConfirmationImpossibleDueToIrregularity = this.booleanAdapter.fromJson(reader)
                    if (isReservationConfirmationImpossibleDueToIrregularity == null) {
                        throw Util.unexpectedNull("isReservationConfirmationImpossibleDueToIrregularity", "isReservationConfirmationImpossibleDueToIrregularity", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isEligibleForUpgrade = this.booleanAdapter.fromJson(reader)
                    if (isEligibleForUpgrade == null) {
                        throw Util.unexpectedNull("isEligibleForUpgrade", "isEligibleForUpgrade", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isBaggageDelayed = this.booleanAdapter.fromJson(reader)
                    if (isBaggageDelayed == null) {
                        throw Util.unexpectedNull("isBaggageDelayed", "isBaggageDelayed", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    airportrUrl = this.nullableStringAdapter.fromJson(reader)
                    // airportrUrl clears bit 11 even when the value read is null, so an explicit
                    // null counts as present and is passed in place of the default.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        // A required property may appear anywhere in the object, so its absence can only be judged
        // after the whole object has been consumed.
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used
        if (mask0 == 0xfffff0bf.toInt()) {
            // duration, durationSeconds and flights must be present on both paths, so their
            // absence is reported by name instead of reaching the constructor as null.
            if (duration == null) {
                throw Util.missingProperty("duration", "duration", reader)
            }
            if (durationSeconds == null) {
                throw Util.missingProperty("durationSeconds", "durationSeconds", reader)
            }
            if (flights == null) {
                throw Util.missingProperty("flights", "flights", reader)
            }
            // The Boolean casts hold because, to reach this branch, each defaulted Boolean was
            // read and null-checked.
            return BookingResponseBound(duration, durationSeconds, irreg, fastLane, flights, cateringPreorder, bravoLioReportingAvailable as Boolean, reservationExpiryDateTime, isReservationConfirmationImpossibleDueToIrregularity as Boolean, isEligibleForUpgrade as Boolean, isBaggageDelayed as Boolean, airportrUrl)
        } else {
            // Worked case: an object missing only isBaggageDelayed and airportrUrl leaves bits 10
            // and 11 set, giving 0xfffffcbf rather than 0xfffff0bf, so this branch runs and those
            // two take their declared defaults.
            var localConstructor: Constructor<BookingResponseBound>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the twelve properties, with Int and Boolean as
                // primitives, followed by the int mask and the marker type Kotlin appends to a
                // default-arguments constructor; any change to the class's properties must be
                // mirrored here or the lookup fails.
                localConstructor = BookingResponseBound::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    BookingResponseBoundIrreg::class.java,
                    BookingResponseFastLane::class.java,
                    List::class.java,
                    CateringPreorderResponse::class.java,
                    java.lang.Boolean.TYPE,
                    String::class.java,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Caching spares later parses the reflective lookup.
                this.constructorRef = localConstructor
            }
            if (duration == null) {
                throw Util.missingProperty("duration", "duration", reader)
            }
            if (durationSeconds == null) {
                throw Util.missingProperty("durationSeconds", "durationSeconds", reader)
            }
            if (flights == null) {
                throw Util.missingProperty("flights", "flights", reader)
            }
            // The mask tells the constructor which parameters to replace with their defaults, and
            // the trailing null fills the marker parameter.
            return localConstructor!!.newInstance(duration, durationSeconds, irreg, fastLane, flights, cateringPreorder, bravoLioReportingAvailable, reservationExpiryDateTime, isReservationConfirmationImpossibleDueToIrregularity, isEligibleForUpgrade, isBaggageDelayed, airportrUrl, mask0, null)
        }
    }

    /**
     * Writes a non-null value as one JSON object with all twelve names in the same order as
     * options; whether null-valued properties appear in the output depends on the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: BookingResponseBound?) {
        if (value_ == null) {
            // Null input is rejected here; wrapping the adapter with nullSafe writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        this.stringAdapter.toJson(writer, value_.duration)
        writer.name("durationSeconds")
        this.intAdapter.toJson(writer, value_.durationSeconds)
        writer.name("irreg")
        this.nullableBookingResponseBoundIrregAdapter.toJson(writer, value_.irreg)
        writer.name("fastLane")
        this.nullableBookingResponseFastLaneAdapter.toJson(writer, value_.fastLane)
        writer.name("flights")
        this.listOfBookingResponseFlightAdapter.toJson(writer, value_.flights)
        writer.name("cateringPreorder")
        this.nullableCateringPreorderResponseAdapter.toJson(writer, value_.cateringPreorder)
        writer.name("bravoLioReportingAvailable")
        this.booleanAdapter.toJson(writer, value_.bravoLioReportingAvailable)
        writer.name("reservationExpiryDateTime")
        this.nullableStringAdapter.toJson(writer, value_.reservationExpiryDateTime)
        writer.name("isReservationConfirmationImpossibleDueToIrregularity")
        this.booleanAdapter.toJson(writer, value_.isReservationConfirmationImpossibleDueToIrregularity)
        writer.name("isEligibleForUpgrade")
        this.booleanAdapter.toJson(writer, value_.isEligibleForUpgrade)
        writer.name("isBaggageDelayed")
        this.booleanAdapter.toJson(writer, value_.isBaggageDelayed)
        writer.name("airportrUrl")
        this.nullableStringAdapter.toJson(writer, value_.airportrUrl)
        writer.endObject()
    }
}
