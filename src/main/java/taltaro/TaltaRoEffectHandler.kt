/*
 * Turns each navigation effect into a concrete destination and passes it to the injected
 * navigation controller, with one navigateTo call per effect. It keeps no state, so effects can
 * arrive in any order.
 */
package taltaro

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.navigation6.BoardingPassRoute
import app.navigation6.IrregDestination
import app.navigation6.NavDestination
import app.navigation6.WithBoundIdRoute
import javax.inject.Inject
import app.navigation5.NavigationController

class TaltaRoEffectHandler @Inject constructor(
    private val navigator: NavigationController,
) {
    fun handleEffect(effect: NavigationEffect) {
        // The when must cover the whole sealed effect class, so a new effect subtype needs its own
        // branch here. The boarding-pass and check-in routes also set FragmentWayOfEntry.FRAGMENT.
        // The check-in route reuses a generic bound-id route and picks its screen through
        // TitleId.CHECK_IN.
        when (effect) {
            is NavigationEffect.NavigateToLorvaTo ->
                navigator.navigateTo(NavDestination.LorvaTo(effect.boundId, effect.flightId))

            is NavigationEffect.NavigateToBoardingPass ->
                navigator.navigateTo(
                    BoardingPassRoute.BoardingPassGrid(
                        effect.boundId,
                        effect.flightId,
                        effect.mbpCount,
                        FragmentWayOfEntry.FRAGMENT,
                    ),
                )

            is NavigationEffect.NavigateToCheckIn ->
                navigator.navigateTo(
                    WithBoundIdRoute(effect.boundId, effect.flightId, TitleId.CHECK_IN, FragmentWayOfEntry.FRAGMENT),
                )

            is NavigationEffect.NavigateToIrreg ->
                navigator.navigateTo(IrregDestination.BoundRoute(effect.boundId))
        }
    }
}
