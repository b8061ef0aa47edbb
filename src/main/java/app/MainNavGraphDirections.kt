package app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.R

/** The root graph's global actions. */
object MainNavGraphDirections {
    /** To the trips tab (main flights). */
    fun actionGlobalMenuMainFlights(): ActionGlobalMenuMainFlights = ActionGlobalMenuMainFlights()

    /** To the trips tab; NAVIGATEAFTERLOGIN tells it a login led there (AllFlightsFragmentArgs reads it). */
    class ActionGlobalMenuMainFlights : NavDirections {
        private var NAVIGATEAFTERLOGIN: Boolean = false

        fun setNAVIGATEAFTERLOGIN(NAVIGATEAFTERLOGIN: Boolean): ActionGlobalMenuMainFlights {
            this.NAVIGATEAFTERLOGIN = NAVIGATEAFTERLOGIN
            return this
        }

        override val actionId: Int = R.id.action_global_menu_main_flights

        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("NAVIGATE_AFTER_LOGIN", NAVIGATEAFTERLOGIN) }
    }
}
