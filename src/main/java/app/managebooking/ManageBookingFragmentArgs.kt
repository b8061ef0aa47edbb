/*
 * Holds the manage-booking screen's navigation arguments as a data class and rebuilds them from a
 * Bundle. Every field is optional, and fromBundle falls back to the constructor's defaults when a
 * key is absent.
 */
package app.managebooking

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * The manage-booking page's arguments, as NavigationActions' MANAGE_BOOKING (booking code, names,
 * way of entry) and MANAGE_BOOKING_WITH_URL (url, post data) put them.
 */
data class ManageBookingFragmentArgs(
    val pnr: String? = null,
    val paymentConfirmationString: String? = null,
    val paymentConfirmationType: PaymentConfirmationType = PaymentConfirmationType.LH_HUB,
    val pmaNotificationState: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
    val url: String? = null,
    val postData: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageBookingFragmentArgs {
            // Setting the class loader first lets getSerializable resolve the app's enum classes.
            bundle.classLoader = ManageBookingFragmentArgs::class.java.classLoader
            // A missing key reads as null, so a bundle holding only "pnr" gives that pnr, LH_HUB,
            // FRAGMENT and nulls elsewhere.
            return ManageBookingFragmentArgs(
                pnr = bundle.getString("pnr"),
                paymentConfirmationString = bundle.getString("paymentConfirmationString"),
                paymentConfirmationType = bundle.getSerializable("paymentConfirmationType") as PaymentConfirmationType?
                    ?: PaymentConfirmationType.LH_HUB,
                pmaNotificationState = bundle.getString("pmaNotificationState"),
                firstName = bundle.getString("firstName"),
                lastName = bundle.getString("lastName"),
                wayOfEntry = bundle.getSerializable("wayOfEntry") as FragmentWayOfEntry? ?: FragmentWayOfEntry.FRAGMENT,
                url = bundle.getString("url"),
                postData = bundle.getString("postData"),
            )
        }
    }
}
