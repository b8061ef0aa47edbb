/*
 * Turns each JournalDestination into a NavigationRequest by building the matching generated
 * navigation action. Each action is wrapped with nav options. The mapping is internal and has no
 * state.
 */
package app.navigation3

import app.navigation2.DestinationResolver
import app.navigation2.NavigationRequest
import app.navigation6.JournalDestination
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

internal class NavDestinationMapper : DestinationResolver<JournalDestination> {
    override fun resolve(destination: JournalDestination): NavigationRequest {
        // This when has no else branch but must return a value, so it covers every
        // JournalDestination subtype. A new subtype needs a branch here before this compiles.
        return when (destination) {

            is JournalDestination.CalteVioDelightsScreen -> {
                // Passes the destination's pdfFile and title, with FragmentWayOfEntry.FRAGMENT as
                // the entry mode.
                val direction = NavigationActions.rensaLixMenu(
                    destination.pdfFile,
                    destination.title,
                    FragmentWayOfEntry.FRAGMENT
                )
                // Each branch's final expression, the direction with nav options applied, is what
                // resolve returns.
                direction.withNavOptions()
            }

            is JournalDestination.TalteVelScreen -> {
                val direction = NavigationActions.dorvivo(destination.boundId, destination.index)
                direction.withNavOptions()
            }
        }
    }
}
