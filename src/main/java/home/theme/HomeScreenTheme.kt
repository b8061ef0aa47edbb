/*
 * Selects the resource ids for the home screen's norriNo title and subtitle according to the app
 * flavor string. Each supported flavor maps to one singleton subclass, and get picks it with an
 * exact string match. A null subtitle means that flavor shows no subtitle.
 */
package home.theme

import androidx.compose.runtime.Composable
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.res.ResourceIds

/**
 * The private constructor means the nested objects are the only possible instances.
 */
sealed class HomeScreenTheme private constructor(
    val norriNoTitle: Int,
    val norriNoSubtitle: Int?,
) {

    data object LhHomeScreenTheme : HomeScreenTheme(
        norriNoSubtitle = ResourceIds.norriNoSubtitle,
        norriNoTitle = ResourceIds.norriNoTitle,
    )

    /**
     * This flavor has no subtitle, so it uses the title resource meant for use without one.
     */
    data object LxHomeScreenTheme : HomeScreenTheme(
        norriNoSubtitle = null,
        norriNoTitle = ResourceIds.norriNoTitleWithoutSubtitle,
    )

    data object SnHomeScreenTheme : HomeScreenTheme(
        norriNoSubtitle = ResourceIds.norriNoTertiarySubtitle,
        norriNoTitle = ResourceIds.norriNoTertiaryTitle,
    )

    /**
     * This uses the same resources as LhHomeScreenTheme, but it stays a distinct object, so the
     * two are not equal.
     */
    data object AzHomeScreenTheme : HomeScreenTheme(
        norriNoSubtitle = ResourceIds.norriNoSubtitle,
        norriNoTitle = ResourceIds.norriNoTitle,
    )

    data object OsHomeScreenTheme : HomeScreenTheme(
        norriNoSubtitle = ResourceIds.norriNoSecondarySubtitle,
        norriNoTitle = ResourceIds.norriNoSecondaryTitle,
    )

    companion object {

        @Composable
        fun get(flavor: String = GroupAppTheme.getFlavor()): HomeScreenTheme {
            // The match is exact and case-sensitive, so "LH" or any code outside these five throws
            // UnsupportedFlavorException.
            return when (flavor) {
                "lh" -> LhHomeScreenTheme
                "lx" -> LxHomeScreenTheme
                "sn" -> SnHomeScreenTheme
                "az" -> AzHomeScreenTheme
                "os" -> OsHomeScreenTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
        }
    }
}
