package app.passenger2

import app.base.ScreenFragment

/**
 * Base of the passenger selection screen of the booking search: a one-layout screen; the screen
 * says whether it is still attached (it can go back to the search form).
 */
abstract class IxbeRio : ScreenFragment() {

    /** Leaves the screen (back to the search form); false when there is nothing to go back to. */
    abstract fun isAttached(): Boolean
}
