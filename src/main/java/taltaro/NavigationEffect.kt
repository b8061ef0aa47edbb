/*
 * Closed set of one-shot navigation requests that the delegate emits and the effect handler turns
 * into routes. Each carries the bound id, and three also carry a flight id.
 */
package taltaro

sealed class NavigationEffect {

    data class NavigateToCheckIn(val boundId: String, val flightId: String) : NavigationEffect()

    data class NavigateToBoardingPass(val boundId: String, val flightId: String, val mbpCount: Int) : NavigationEffect()

    data class NavigateToLorvaTo(val boundId: String, val flightId: String) : NavigationEffect()

    data class NavigateToIrreg(val boundId: String) : NavigationEffect()
}
