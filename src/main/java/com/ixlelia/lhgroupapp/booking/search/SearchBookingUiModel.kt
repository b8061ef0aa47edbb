/*
 * Describes what the booking search screen shows, as a sealed set of states: one-way, return and
 * multistop search forms, plus an idle state with no form data. Every form model implements
 * Parcelable by hand: writeToParcel writes the fields in a fixed order, and the matching Creator
 * must read them back in exactly that order and with the same types. The base class carries three
 * award-related flags. The one-way and return models fill these from their own constructor
 * arguments, while the multistop and idle states always pass false for all three. A multistop
 * model embeds its legs inline in its own parcel.
 */
package com.ixlelia.lhgroupapp.booking.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.joda.time.LocalDate

/**
 * Subclasses supply these three flags through the super constructor, so the flags are fixed when
 * the model is built and are not written to parcels separately.
 */
sealed class SearchBookingUiModel(
    val isAwardBookingEnabled: Boolean,
    val isAwardBooking: Boolean,
    val isNotForAwardMember: Boolean
) {
    @Keep
    data class OneWayBookingUiModel(
        val isMember: Boolean,
        val isAward: Boolean,
        val isNotForMe: Boolean,
        val originDisplay: String,
        val destinationDisplay: String,
        val departureDateTime: LocalDate,
        val passengersAndClassDisplay: String
    ) : SearchBookingUiModel(isMember, isAward, isNotForMe), Parcelable {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<OneWayBookingUiModel> = OneWayBookingCreator()
        }

        /**
         * Returning zero says the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel layout is three ints, two strings, one serializable date and one string.
         * Reordering or adding a field here needs the same change in OneWayBookingCreator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // Parcel has no boolean writer in use here, so each flag becomes 1 or 0, and the
                // reader treats any non-zero int as true.
                writeInt(if (isMember) 1 else 0)
                writeInt(if (isAward) 1 else 0)
                writeInt(if (isNotForMe) 1 else 0)
                writeString(originDisplay)
                writeString(destinationDisplay)
                // Joda LocalDate is Serializable, so it goes through Java serialization, and the
                // reader casts it back to LocalDate.
                writeSerializable(departureDateTime)
                writeString(passengersAndClassDisplay)
            }
        }

        class OneWayBookingCreator : Parcelable.Creator<OneWayBookingUiModel> {
            /**
             * Reads fields in the write order. The !! operators throw if a string was written as
             * null, and the cast throws if the serialized object is not a LocalDate.
             */
            override fun createFromParcel(parcel: Parcel): OneWayBookingUiModel =
                OneWayBookingUiModel(
                    isMember = parcel.readInt() != 0,
                    isAward = parcel.readInt() != 0,
                    isNotForMe = parcel.readInt() != 0,
                    originDisplay = parcel.readString()!!,
                    destinationDisplay = parcel.readString()!!,
                    departureDateTime = parcel.readSerializable() as LocalDate,
                    passengersAndClassDisplay = parcel.readString()!!
                )

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<out OneWayBookingUiModel?> =
                arrayOfNulls<OneWayBookingUiModel>(size)
        }
    }

    /**
     * Same layout as the one-way model, with returnDateTime written right after departureDateTime.
     * Both dates are serialized separately.
     */
    @Keep
    data class ReturnBookingUiModel(
        val isMember: Boolean,
        val isAward: Boolean,
        val isNotForMe: Boolean,
        val originDisplay: String,
        val destinationDisplay: String,
        val departureDateTime: LocalDate,
        val returnDateTime: LocalDate,
        val passengersAndClassDisplay: String
    ) : SearchBookingUiModel(isMember, isAward, isNotForMe), Parcelable {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ReturnBookingUiModel> = ReturnBookingCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(if (isMember) 1 else 0)
                writeInt(if (isAward) 1 else 0)
                writeInt(if (isNotForMe) 1 else 0)
                writeString(originDisplay)
                writeString(destinationDisplay)
                writeSerializable(departureDateTime)
                // The return date sits between the departure date and the passengers string, so
                // the creator must read two serializables in this order.
                writeSerializable(returnDateTime)
                writeString(passengersAndClassDisplay)
            }
        }

        class ReturnBookingCreator : Parcelable.Creator<ReturnBookingUiModel> {
            override fun createFromParcel(parcel: Parcel): ReturnBookingUiModel =
                ReturnBookingUiModel(
                    isMember = parcel.readInt() != 0,
                    isAward = parcel.readInt() != 0,
                    isNotForMe = parcel.readInt() != 0,
                    originDisplay = parcel.readString()!!,
                    destinationDisplay = parcel.readString()!!,
                    departureDateTime = parcel.readSerializable() as LocalDate,
                    returnDateTime = parcel.readSerializable() as LocalDate,
                    passengersAndClassDisplay = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<out ReturnBookingUiModel?> =
                arrayOfNulls<ReturnBookingUiModel>(size)
        }
    }

    /**
     * A single leg of a multistop search, carrying its display text, the date picker bounds and
     * per-field error flags. It is not a SearchBookingUiModel, and as a plain class it defines
     * equals, hashCode and toString by hand.
     */
    class MultistopBookingLegUiModel(
        val originDisplay: String,
        val destinationDisplay: String,
        val departureDate: LocalDate,
        val showDeleteIcon: Boolean,
        val minDate: LocalDate,
        val maxDate: LocalDate,
        val showOriginError: Boolean,
        val showDestinationError: Boolean
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Leg layout puts the strings first, then the date, a flag, two more dates and two flags.
         * This order differs from the other models, and LegUiModelCreator must match it exactly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(originDisplay)
                writeString(destinationDisplay)
                writeSerializable(departureDate)
                writeInt(if (showDeleteIcon) 1 else 0)
                writeSerializable(minDate)
                writeSerializable(maxDate)
                writeInt(if (showOriginError) 1 else 0)
                writeInt(if (showDestinationError) 1 else 0)
            }
        }

        /**
         * Rebuilds a leg by reading all eight fields in the written order. It is used both by
         * Android and directly by MultistopBookingCreator.
         */
        class LegUiModelCreator : Parcelable.Creator<MultistopBookingLegUiModel> {
            override fun createFromParcel(parcel: Parcel): MultistopBookingLegUiModel =
                MultistopBookingLegUiModel(
                    originDisplay = parcel.readString()!!,
                    destinationDisplay = parcel.readString()!!,
                    departureDate = parcel.readSerializable() as LocalDate,
                    showDeleteIcon = parcel.readInt() != 0,
                    minDate = parcel.readSerializable() as LocalDate,
                    maxDate = parcel.readSerializable() as LocalDate,
                    showOriginError = parcel.readInt() != 0,
                    showDestinationError = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<out MultistopBookingLegUiModel?> =
                arrayOfNulls<MultistopBookingLegUiModel>(size)
        }

        /**
         * MultistopBookingCreator also reads legs through this field, so it is referenced from
         * code as well as found by Android.
         */
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<MultistopBookingLegUiModel> = LegUiModelCreator()
        }

        /**
         * Two legs are equal only when all eight properties match, which lets list comparison in
         * MultistopBookingUiModel work element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultistopBookingLegUiModel) return false
            if (originDisplay != other.originDisplay) return false
            if (destinationDisplay != other.destinationDisplay) return false
            if (departureDate != other.departureDate) return false
            if (showDeleteIcon != other.showDeleteIcon) return false
            if (minDate != other.minDate) return false
            if (maxDate != other.maxDate) return false
            if (showOriginError != other.showOriginError) return false
            if (showDestinationError != other.showDestinationError) return false
            return true
        }

        /**
         * Folds each property into the result with a factor of 31, using the same fields as
         * equals, so equal legs get equal hashes. Each Boolean contributes the standard Java
         * Boolean hash of 1231 for true or 1237 for false.
         */
        override fun hashCode(): Int {
            var result = originDisplay.hashCode()
            result = 31 * result + destinationDisplay.hashCode()
            result = 31 * result + departureDate.hashCode()
            result = 31 * result + showDeleteIcon.hashCode()
            result = 31 * result + minDate.hashCode()
            result = 31 * result + maxDate.hashCode()
            result = 31 * result + showOriginError.hashCode()
            result = 31 * result + showDestinationError.hashCode()
            return result
        }

        override fun toString(): String {
            return "MultistopBookingLegUiModel(" +
                    "originDisplay=$originDisplay, " +
                    "destinationDisplay=$destinationDisplay, " +
                    "departureDate=$departureDate, " +
                    "showDeleteIcon=$showDeleteIcon, " +
                    "minDate=$minDate, " +
                    "maxDate=$maxDate, " +
                    "showOriginError=$showOriginError, " +
                    "showDestinationError=$showDestinationError)"
        }
    }

    /**
     * A multistop search always passes false for all three base flags, whatever the legs contain.
     */
    @Keep
    data class MultistopBookingUiModel(
        val legs: List<MultistopBookingLegUiModel>,
        val passengersAndClassDisplay: String,
        val showAddStopButton: Boolean,
        val showMaxStopsWarning: Boolean
    ) : SearchBookingUiModel(false, false, false), Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<MultistopBookingUiModel> = MultistopBookingCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The legs are written count-first. For example, two legs produce the int 2, then the
         * eight fields of leg one, then the eight of leg two, then the passengers string and two
         * flag ints.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(legs.size)
                // Each leg writes itself inline, without a class name marker, so the reader must
                // know the type and call the leg CREATOR directly.
                legs.forEach { model ->
                    model.writeToParcel(this, flags)
                }
                writeString(passengersAndClassDisplay)
                writeInt(if (showAddStopButton) 1 else 0)
                writeInt(if (showMaxStopsWarning) 1 else 0)
            }
        }

        class MultistopBookingCreator :
            Parcelable.Creator<MultistopBookingUiModel> {
            /**
             * Reads the leg count first, then exactly that many legs, and only then the trailing
             * fields. Reading them out of order would misalign every later value.
             */
            override fun createFromParcel(parcel: Parcel): MultistopBookingUiModel {
                val size = parcel.readInt()
                // Presizing to the read count avoids growing the list while legs are added.
                val legs = ArrayList<MultistopBookingLegUiModel>(size)
                repeat(size) {
                    legs.add(MultistopBookingLegUiModel.CREATOR.createFromParcel(parcel))
                }
                return MultistopBookingUiModel(
                    legs = legs,
                    passengersAndClassDisplay = parcel.readString()!!,
                    showAddStopButton = parcel.readInt() != 0,
                    showMaxStopsWarning = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<out MultistopBookingUiModel?> =
                arrayOfNulls<MultistopBookingUiModel>(size)
        }

        /**
         * Legs are compared with List equality, so order matters and each pair is checked with the
         * leg equals method.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultistopBookingUiModel) return false
            if (legs != other.legs) return false
            if (passengersAndClassDisplay != other.passengersAndClassDisplay) return false
            if (showAddStopButton != other.showAddStopButton) return false
            if (showMaxStopsWarning != other.showMaxStopsWarning) return false
            return true
        }

        /**
         * Starts from the list hash, which itself combines every leg hash in order, then folds in
         * the other three fields with a factor of 31.
         */
        override fun hashCode(): Int {
            var result = legs.hashCode()
            result = 31 * result + passengersAndClassDisplay.hashCode()
            result = 31 * result + showAddStopButton.hashCode()
            result = 31 * result + showMaxStopsWarning.hashCode()
            return result
        }

        override fun toString(): String {
            return "MultistopBookingUiModel(" +
                    "legs=$legs, " +
                    "passengersAndClassDisplay=$passengersAndClassDisplay, " +
                    "showAddStopButton=$showAddStopButton, " +
                    "showMaxStopsWarning=$showMaxStopsWarning" +
                    ")"
        }
    }

    /**
     * A single stateless instance for when no search form is shown, with all three base flags
     * false.
     */
    object IdleState : SearchBookingUiModel(false, false, false) {
        /**
         * Any IdleState reference counts as equal. Together with the fixed hash below, this keeps
         * equals and hashCode consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is IdleState
        }

        override fun hashCode(): Int = 212534245

        /**
         * A short label instead of the default object text, which makes log output easy to read.
         */
        override fun toString(): String = "Idle"
    }
}
