/*
 * Reads this fragment's two navigation flags from a Bundle into an immutable args object.
 * fromBundle reads each flag only when its key is present, so a bundle with neither key yields
 * false and false.
 */
package app.allflights

import android.os.Bundle
import androidx.navigation.NavArgs

data class AllFlightsFragmentArgs constructor(
    val navigateAfterLogin: Boolean = false,
    val scrollToTop: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllFlightsFragmentArgs {
            // Set before any read, so the bundle unparcels with this class's loader.
            bundle.classLoader = AllFlightsFragmentArgs::class.java.classLoader
            val __navigateAfterLogin: Boolean
            // The key NavigationActions writes (upper case), the other camel case below. Missing keys
            // fall back to false, matching the constructor defaults.
            if (bundle.containsKey("NAVIGATE_AFTER_LOGIN")) {
                __navigateAfterLogin = bundle.getBoolean("NAVIGATE_AFTER_LOGIN")
            } else {
                __navigateAfterLogin = false
            }
            val __scrollToTop: Boolean
            // A bundle that spells this key differently, for example in upper case, leaves
            // scrollToTop false.
            if (bundle.containsKey("scrollToTop")) {
                __scrollToTop = bundle.getBoolean("scrollToTop")
            } else {
                __scrollToTop = false
            }
            return AllFlightsFragmentArgs(__navigateAfterLogin, __scrollToTop)
        }
    }
}
