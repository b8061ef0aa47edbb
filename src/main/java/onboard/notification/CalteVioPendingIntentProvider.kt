/*
 * Builds the PendingIntent that a notification opens, merging booking arguments and onboard-menu
 * arguments into one Bundle tagged with the notification entry point.
 */
package onboard.notification

import android.app.PendingIntent
import android.os.Bundle
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.navigation5.PendingIntentFactory
import app.onboarding.menu.CalteVioArgsFactory
import onboardingmenu.CalteVioRequestCodes
import app.trip3.FlightBooking
import lorvato.LorvaToArgsFactory

class CalteVioPendingIntentProvider(
    private val lorvaToArgsFactory: LorvaToArgsFactory,
    private val rensaLixMenuFragmentArgsFactory: CalteVioArgsFactory) {
    /**
     * Must be assigned before createPendingIntent is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pendingIntentFactory: PendingIntentFactory

    private fun buildArgs(flightBooking: FlightBooking): Bundle {
        val args = Bundle()

        val entry = FragmentWayOfEntry.NOTIFICATION_ONBOARD_MENU

        val bookingArgs = lorvaToArgsFactory.createBundle(flightBooking, entry)
        args.putAll(bookingArgs)

        // Added after the booking arguments, so on a shared key the menu arguments overwrite the
        // booking ones.
        val calteVioArgs = rensaLixMenuFragmentArgsFactory.createArgs(flightBooking, entry)
        args.putAll(calteVioArgs.toBundle())

        return args

    }

    fun createPendingIntent(flightBooking: FlightBooking): PendingIntent {
        // Every booking uses this same request code; only the extras in the bundle differ.
        val bookingRequestCode = CalteVioRequestCodes.ONBOARD_MENU
        val bundle = this.buildArgs(flightBooking)
        return pendingIntentFactory.createPendingIntent(bookingRequestCode, bundle)
    }
}
