package app.inputfilter

import android.text.InputFilter

/**
 * The input filters of the booking-code screen's fields (PnrRetrievalUiComponent sets them, which
 * replaces the layout's). The booking code is typed in capitals and is at most as long as the
 * longest form app.pnr6.GardaVanValidator accepts (a 13-digit ticket number with its dash); the
 * names are not filtered: the validator judges them when the form is submitted.
 */
class PnrLoginInputFilters {

    fun bookingNumberFilters(): Array<InputFilter> =
        arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(MAX_BOOKING_NUMBER_LENGTH))

    fun firstNameFilters(): Array<InputFilter> = emptyArray()

    fun lastNameFilters(): Array<InputFilter> = emptyArray()

    private companion object {
        const val MAX_BOOKING_NUMBER_LENGTH = 14
    }
}
