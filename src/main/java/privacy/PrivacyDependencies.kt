/*
 * Builds argument-free navigation directions for the action id stored in
 * PreferencesKeys.preferencesAction.
 */
package privacy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PrivacyDependencies {
    companion object {
        fun createPreferences(): NavDirections = ActionOnlyNavDirections(PreferencesKeys.preferencesAction)
    }
}
