/*
 * Defines the style values a status tachometer needs and a factory that picks one subclass per app
 * flavor. Each subclass fixes the progress color, text style, icon and radius. The background
 * color and watermark come from the membership status passed in. The factory is @Composable, so it
 * can only be called during composition.
 */
package ui.tachometer

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * watermarkText is nullable to match statusLabel, and iconSuccess must be a drawable resource id.
 */
open class StatusTachoTheme(
    val tachometerProgressColor: Color,
    val tachometerBackgroundColor: Color,
    val watermarkText: String?,
    val detailsTextHeaderTextStyle: TextStyle,
    @param:DrawableRes val iconSuccess: Int,
    val radiusSize: Dp,
) {

    companion object {

        // Picks the tachometer theme of the running app flavor
        @Composable
        fun value(membershipStatus: MembershipStatus): StatusTachoTheme {
            // A flavor string outside the five listed throws UnsupportedFlavorException, so a new
            // flavor needs a branch here. Each call builds a new theme instance.
            return when (GroupAppTheme.flavor) {
                "lh" -> LhTachoTheme(membershipStatus)
                "sn" -> SnTachoTheme(membershipStatus)
                "os" -> OsTachoTheme(membershipStatus)
                "az" -> AzTachoTheme(membershipStatus)
                "lx" -> LxTachoTheme(membershipStatus)
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
        }

    }

}
