package app.config5

import androidx.annotation.FontRes
import androidx.annotation.StringRes

/**
 * The look and texts a flavour of the app chooses for shared screens.
 */
interface UiConfig {
    /** Font of a selected option in a selection list. */
    @get:FontRes
    val checkedFontRes: Int

    /** Font of an unselected option in a selection list. */
    @get:FontRes
    val uncheckedFontRes: Int

    /** Text put into the "notifications disabled" message. */
    @get:StringRes
    val notificationMessage: Int

    /** The airlines offered in the flight status search: airline code to the string of its name, in order. */
    fun airlineNames(): Map<String, Int>

    /** Whether links in styled texts are shown without underline. */
    fun isLinkUnderlineRemoved(): Boolean

    /** The text of the imprint screen. */
    @StringRes
    fun imprintTextResId(): Int
}
