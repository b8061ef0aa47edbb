/*
 * Builds the navigation actions that leave the search booking screen for the Navigation component.
 * The companion's two factories are the entry points. The help action carries no arguments. The
 * booking-result action wraps four values in a private data class whose arguments getter packs
 * them into a Bundle. The Bundle keys are the parameter names, so anything reading the Bundle must
 * use the same strings.
 */
package com.ixlelia.lhgroupapp.booking.search

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import java.io.Serializable

class SearchBookingFragmentDirections {
    companion object {
        /**
         * bookingCriteria and webDradeMex may be null, while paymentConfirmationType is required.
         */
        fun actionToBookingResult(
            bookingCriteria: BookingCriteria?,
            paymentConfirmationString: String?,
            paymentConfirmationType: PaymentConfirmationType,
            webDradeMex: WebDradeMex?,
        ): NavDirections =
            ActionSearchBookingFragmentToBookingResultFragment(
                bookingCriteria,
                paymentConfirmationString,
                paymentConfirmationType,
                webDradeMex,
            )

        fun actionToHelp(): NavDirections = ActionOnlyNavDirections(R.id.action_search_booking_fragment_to_help)
    }

    /**
     * Being a data class gives value equality over the four arguments. Being private means
     * instances come only from actionToBookingResult.
     */
    private data class ActionSearchBookingFragmentToBookingResultFragment(
        val bookingCriteria: BookingCriteria?,
        val paymentConfirmationString: String?,
        val paymentConfirmationType: PaymentConfirmationType,
        val webDradeMex: WebDradeMex?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_search_booking_fragment_to_booking_result_fragment
        /**
         * The getter builds a new Bundle on every read instead of caching one.
         */
        override val arguments: Bundle
            get() =
                Bundle().apply {
                    // The type is checked at runtime, and Parcelable is preferred over
                    // Serializable. If neither applies, the exception is thrown when arguments is
                    // read, not when the directions are created. An enum passes through the
                    // Serializable branch, since every Java enum is Serializable.
                    if (Parcelable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
                        // The cast is nullable, so a null bookingCriteria is stored as a null
                        // entry under its key rather than being left out.
                        putParcelable("bookingCriteria", bookingCriteria as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
                        putSerializable("bookingCriteria", bookingCriteria as Serializable?)
                    } else {
                        throw UnsupportedOperationException(
                            "${BookingCriteria::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    putString("paymentConfirmationString", paymentConfirmationString)
                    if (Parcelable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
                        // The cast is non-null here because paymentConfirmationType cannot be
                        // null.
                        putParcelable("paymentConfirmationType", paymentConfirmationType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
                        putSerializable("paymentConfirmationType", paymentConfirmationType as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            "${PaymentConfirmationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    if (Parcelable::class.java.isAssignableFrom(WebDradeMex::class.java)) {
                        // As with bookingCriteria, a null webDradeMex is stored as a null entry.
                        putParcelable("webDradeMex", webDradeMex as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(WebDradeMex::class.java)) {
                        putSerializable("webDradeMex", webDradeMex as Serializable?)
                    } else {
                        throw UnsupportedOperationException(
                            "${WebDradeMex::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                }
    }
}
