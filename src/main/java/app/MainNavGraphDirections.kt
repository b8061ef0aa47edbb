package app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.R

/** The root graph's global actions. */
object MainNavGraphDirections {
    /** To the trips tab (main flights). */
    fun actionGlobalMenuMainFlights(): NavDirections = ActionOnlyNavDirections(R.id.action_global_menu_main_flights)
}
