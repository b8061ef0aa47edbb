package app.navigation3

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation2.NavigationRequest

/** These directions as a navigation request, with the given options (none by default). */
fun NavDirections.withNavOptions(navOptions: NavOptions? = null): NavigationRequest =
    NavigationRequest.Directions(this, navOptions)
