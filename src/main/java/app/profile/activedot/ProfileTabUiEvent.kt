/*
 * Screen events that start the active-dot ViewModel's interactor work.
 */
package app.profile.activedot

internal sealed class ProfileTabUiEvent {
    data object OnInit : ProfileTabUiEvent()

    data object OnResume : ProfileTabUiEvent()

    data object OnNavigateToProfile : ProfileTabUiEvent()
}
