package app.shortcut

import com.ixlelia.lhgroupapp.R

/**
 * Icons of the app's launcher shortcuts.
 */
object ShortcutIcons {
    /** The static "book a flight" shortcut. */
    val PROFILE_UPDATE_FILLED_ICON: Int = R.drawable.ic_shortcut_booking
}
