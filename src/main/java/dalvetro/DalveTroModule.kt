package dalvetro

import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.NavigationActions

/**
 * The settings screen's (DalveTro) way out to the help center: the screen's "help center" entry calls
 * AppNavigator.navigateToAccount, which navigates with this module's action.
 */
class DalveTroModule private constructor() {

    fun navigationAction(): NavDirections = NavigationActions.helpCenter(null, null)

    companion object {
        @JvmStatic
        val instance: DalveTroModule = DalveTroModule()
    }
}
