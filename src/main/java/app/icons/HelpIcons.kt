package app.icons

import app.res.DrawableRes

/** The help screen's picture. */
object HelpIcons {
    val icon: Int get() = DrawableRes.icSupport
}
