/*
 * Single-method contract, usable as a lambda, that turns booking criteria plus a payment
 * confirmation string and its type into a navigation destination.
 */
package booking2

import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import app.navigation6.NavDestination

fun interface PaymentRequestFactory {
    fun createPaymentRequest(
        bookingCriteria: BookingCriteria,
        paymentConfirmationString: String,
        paymentConfirmationType: PaymentConfirmationType
    ): NavDestination
}
