package profile

import app.config5.UiConfig
import com.ixlelia.lhgroupapp.R

/**
 * The app's [UiConfig] (app.di2.Providers.provideUserSession): the fonts of the selection lists,
 * the app's name in the "notifications disabled" message, the flight status search's airlines, the
 * styled texts' links and the imprint's text, all from the app's own resources.
 */
class ProfileProvider : UiConfig {

    override val checkedFontRes: Int = R.font.bold

    override val uncheckedFontRes: Int = R.font.regular

    override val notificationMessage: Int = R.string.app_name

    /** The carriers of the flight status search, in the order the picker shows them. */
    override fun airlineNames(): Map<String, Int> = linkedMapOf(
        "LH" to R.string.airline_name_lh,
        "LX" to R.string.airline_name_lx,
        "OS" to R.string.airline_name_os,
        "SN" to R.string.airline_name_sn,
        "EW" to R.string.airline_name_ew,
        "EN" to R.string.airline_name_en,
        "VL" to R.string.airline_name_vl,
    )

    override fun isLinkUnderlineRemoved(): Boolean = false

    override fun imprintTextResId(): Int = R.string.imprint_text
}
