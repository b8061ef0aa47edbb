/*
 * Maps a destination id to the intents a shortcut launches. Check-in and boarding-pass ids get a
 * single explicit ACTION_VIEW intent to MainActivity, restricted to the app's package, whose
 * service URI carries values read from the argument bundle. Any other id is resolved through the
 * navigation graph into a task-stack intent array.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.checkin5.CheckInIds
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import lorvato.LorvaToStrings

class ShortcutDestinationFactoryImpl(
    private val context: Context,
) : DestinationFactory {
    /**
     * In the else branch only destinationId is used; the task stack's intent order is kept in the
     * returned list.
     */
    override fun createDestinations(
        destinationId: Int,
        arguments: Bundle?,
    ): List<Intent> =
        when (destinationId) {
            CheckInIds.checkInId -> checkInDestinations(arguments)

            LorvaToStrings.boardingPassDestinationId -> boardingPassDestinations(arguments)

            else ->
                NavDeepLinkBuilder(context)
                    .setGraph(R.xml.nav_graph)
                    .setDestination(destinationId)
                    .createTaskStackBuilder()
                    .intents
                    .removeDeepLinkExtras()
                    .toList()
        }

    /**
     * A missing bundle or key inserts the text null; boundId B1 and flightId F2 yield the query
     * boundId=B1&flightId=F2.
     */
    private fun checkInDestinations(arguments: Bundle?): List<Intent> =
        listOf(
            Intent(context, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(
                    Uri.parse(
                        "service://shortcutCheckIn" +
                            "?boundId=${arguments?.getString("boundId")}" +
                            "&flightId=${arguments?.getString("flightId")}",
                    ),
                ).setPackage(context.packageName),
        )

    /**
     * Same shape as the check-in intent, plus an n parameter taken from the count key.
     */
    private fun boardingPassDestinations(arguments: Bundle?) =
        listOf(
            Intent(context, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(
                    Uri.parse(
                        "service://shortcutBoardingPass" +
                            "?boundId=${arguments?.getString("boundId")}" +
                            "&flightId=${arguments?.getString("flightId")}" +
                            "&n=${arguments?.getString("count")}",
                    ),
                ).setPackage(context.packageName),
        )

    /**
     * Strips two navigation extras by key from every intent in place and returns the same array,
     * so the call chain can continue with toList.
     */
    private fun Array<Intent>.removeDeepLinkExtras(): Array<Intent> {
        for (intent in this) {
            intent.removeExtra("android-support-nav:controller:deepLinkIntent")
            intent.removeExtra("android-support-nav:controller:deepLinkArgs")
        }
        return this
    }
}
