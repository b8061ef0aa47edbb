/*
 * Restricts a Material date picker to an inclusive range of dates, and carries both bounds through
 * a Parcel.
 */
package com.ixlelia.lhgroupapp.ui.view.datepicker

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

internal class DatePickerRangeValidator(
    private val minDate: Long,
    private val maxDate: Long
) : CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean {
        // Both bounds are inclusive: with minDate 100 and maxDate 200, dates 100 and 200 pass, but
        // 99 and 201 do not.
        return date <= maxDate && minDate <= date
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(minDate)
        dest.writeLong(maxDate)
    }

    companion object CREATOR : Parcelable.Creator<DatePickerRangeValidator> {
        override fun createFromParcel(parcel: Parcel): DatePickerRangeValidator {
            // Reads in the order writeToParcel wrote, so the first long becomes minDate.
            return DatePickerRangeValidator(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<DatePickerRangeValidator?> {
           return arrayOfNulls(size)
        }
    }

}
