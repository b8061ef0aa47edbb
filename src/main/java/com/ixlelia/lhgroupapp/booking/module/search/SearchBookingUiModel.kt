/*
 * Defines Parcelable UI models for three search shapes: one-way, return, and a multistop list of
 * legs. Each writeToParcel writes its fields in a fixed order, and the matching CREATOR reads them
 * back in exactly that order, so reordering or adding a field on one side alone misreads every
 * field after it. Dates travel through writeSerializable and come back with a cast to
 * LocalDateTime. Booleans are written as the ints 1 or 0. The multistop model writes a leg count
 * and then hands each leg to BookingLegUiModel's own writer and reader.
 */
package com.ixlelia.lhgroupapp.booking.module.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.joda.time.LocalDateTime

/**
 * Being sealed, its subclasses can only be declared in this file, so a when over the three booking
 * shapes can be exhaustive.
 */
sealed class SearchBookingUiModel {

    /**
     * Keep stops code shrinking from removing or renaming this class.
     */
    @Keep
    data class OneWayBookingUiModel(
            val originDisplay: String,
            val destinationDisplay: String,
            val departureDateTime: LocalDateTime,
            val passengersAndClassDisplay: String
    ) : SearchBookingUiModel(), Parcelable {

        companion object CREATOR : Parcelable.Creator<OneWayBookingUiModel> {
            /**
             * Reads in the order writeToParcel below writes: origin, destination, departure date,
             * passengers-and-class text.
             */
            override fun createFromParcel(parcel: Parcel): OneWayBookingUiModel =
                    OneWayBookingUiModel(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readSerializable() as LocalDateTime,
                            parcel.readString()
                    )

            /**
             * The framework fills the slots of this array afterwards.
             */
            override fun newArray(size: Int): Array<OneWayBookingUiModel?> = arrayOfNulls(size)
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(originDisplay)
            out.writeString(destinationDisplay)
            out.writeSerializable(departureDateTime)
            out.writeString(passengersAndClassDisplay)
        }
    }

    @Keep
    data class ReturnBookingUiModel(
            val originDisplay: String,
            val destinationDisplay: String,
            val departureDateTime: LocalDateTime,
            val returnDateTime: LocalDateTime,
            val passengersAndClassDisplay: String
    ) : SearchBookingUiModel(), Parcelable {

        companion object CREATOR : Parcelable.Creator<ReturnBookingUiModel> {
            /**
             * The two dates are read as departure then return, mirroring the write order below;
             * swapping them would silently exchange the trip dates.
             */
            override fun createFromParcel(parcel: Parcel): ReturnBookingUiModel =
                    ReturnBookingUiModel(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readSerializable() as LocalDateTime,
                            parcel.readSerializable() as LocalDateTime,
                            parcel.readString()
                    )

            override fun newArray(size: Int): Array<ReturnBookingUiModel?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(originDisplay)
            out.writeString(destinationDisplay)
            out.writeSerializable(departureDateTime)
            out.writeSerializable(returnDateTime)
            out.writeString(passengersAndClassDisplay)
        }
    }

    @Keep
    data class MultistopBookingUiModel(
            val legs: List<BookingLegUiModel>,
            val passengersAndClassDisplay: String,
            val showAddStopButton: Boolean
    ) : SearchBookingUiModel(), Parcelable {

        companion object CREATOR : Parcelable.Creator<MultistopBookingUiModel> {
            override fun createFromParcel(parcel: Parcel): MultistopBookingUiModel {
                // The count comes first, before any leg data. For two legs the parcel holds 2, two
                // leg records, the passengers string and the flag int.
                val legsCount = parcel.readInt()
                val legs = ArrayList<BookingLegUiModel>(legsCount)
                repeat(legsCount){
                    legs.add(BookingLegUiModel.createFromParcel(parcel))
                }

                // These two values are read only after the leg loop, because they follow the leg
                // records in the parcel.
                return MultistopBookingUiModel(
                        legs,
                        parcel.readString(),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MultistopBookingUiModel?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writing the size first lets createFromParcel know how many leg records to read
            // before the trailing fields.
            out.writeInt(legs.size)
            // Each leg writes its own fields inline, with no type marker, which is why the reader
            // calls BookingLegUiModel.createFromParcel directly.
            legs.forEach { it.writeToParcel(out, flags) }
            out.writeString(passengersAndClassDisplay)
            out.writeInt(if (showAddStopButton) 1 else 0)
        }
    }

    /**
     * Not a SearchBookingUiModel subtype; it is only a Parcelable element of
     * MultistopBookingUiModel.legs.
     */
    data class BookingLegUiModel(
            val originDisplay: String,
            val destinationDisplay: String,
            val departureDateTime: LocalDateTime,
            val showDeleteIcon: Boolean,
            val minDate: LocalDateTime,
            val maxDate: LocalDateTime) : Parcelable {

        companion object CREATOR : Parcelable.Creator<BookingLegUiModel> {
            override fun createFromParcel(parcel: Parcel): BookingLegUiModel =
                    BookingLegUiModel(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readSerializable() as LocalDateTime,
                            parcel.readInt() != 0,
                            parcel.readSerializable() as LocalDateTime,
                            parcel.readSerializable() as LocalDateTime
                    )

            override fun newArray(size: Int): Array<BookingLegUiModel?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        /**
         * Replaces the generated toString with a MultistopBookingLegUiModel label that lists the
         * same six fields.
         */
        override fun toString(): String =
                "MultistopBookingLegUiModel(originDisplay=$originDisplay, destinationDisplay=$destinationDisplay, " +
                        "departureDateTime=$departureDateTime, showDeleteIcon=$showDeleteIcon, " +
                        "minDate=$minDate, maxDate=$maxDate)"

        /**
         * Order must stay: two strings, departure date, delete-icon flag as 1 or 0, then minDate
         * and maxDate. This mirrors createFromParcel above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(originDisplay)
            out.writeString(destinationDisplay)
            out.writeSerializable(departureDateTime)
            out.writeInt(if (showDeleteIcon) 1 else 0)
            out.writeSerializable(minDate)
            out.writeSerializable(maxDate)
        }
    }
}
