/*
 * Holds one boolean navigation argument and rebuilds it from a Bundle.
 */
package app.moreMenu

import androidx.navigation.NavArgs
import android.os.Bundle

data class MoreMenuFragmentArgs(
    val navigateAfterLogin: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreMenuFragmentArgs {
            bundle.classLoader = MoreMenuFragmentArgs::class.java.classLoader
            // A bundle without the key gives false, the same as the constructor default.
            val navigateAfterLogin = if (bundle.containsKey("NAVIGATE_AFTER_LOGIN")) {
                    bundle.getBoolean("NAVIGATE_AFTER_LOGIN")
            } else {
                false
            }
            return MoreMenuFragmentArgs(navigateAfterLogin)
        }
    }
}
