package app.shortcut

import com.ixlelia.lhgroupapp.R

/** Resource ids of the launcher shortcuts that the feature modules publish. */
object ShortcutResourceIds {
    /** The flight status shortcut's icon. */
    val flightStatusIcon: Int = R.drawable.ic_shortcut_flight_status
}
