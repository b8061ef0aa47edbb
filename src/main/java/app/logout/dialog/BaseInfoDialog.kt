package app.logout.dialog

import app.navigation5.NavigationController
import app.navigation6.NavDestination
import javax.inject.Inject
import profile.logout.dialog.BaseProfileDialogFragment

/**
 * An information dialog (automatic logout and the like) that can send the user elsewhere in the
 * app through the global navigator.
 */
abstract class BaseInfoDialog : BaseProfileDialogFragment() {

    @Inject
    lateinit var globalNavigator: NavigationController
}

/** The dialogs' name for going to a destination of the app. */
fun NavigationController.navigate(destination: NavDestination) = navigateTo(destination)
