package app.belveLio.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * A class with properties related to style of item that can be expanded or collapsed
 */
internal open class BelveLioItemContentTheme(
    val backgroundColor: Color,
    val copyIconColor: Color
) {

    /**
     * get picks the theme by flavor. "lh", "lx" and "az" build identical themes. "sn" differs only
     * by using the accent colour for the copy icon, and "os" only by its own background colour.
     * Any other flavor throws UnsupportedFlavorException, so a new flavor needs its own branch
     * here before this composable runs for it. The per-flavor getters read GroupAppTheme.colors,
     * so they must be called from composition.
     */
    companion object {
        /**
         * Returns the theme of item content in collapsed view and in expanded view
         *
         * @return [BelveLioItemContentTheme]
         */
        @Composable
        fun get(
            flavor: String = GroupAppTheme.flavor
        ) = when (flavor) {
            "lh" -> getLhExpandableItemTheme()
            "lx" -> getLxExpandableItemTheme()
            "sn" -> getSnExpandableItemTheme()
            "az" -> getAzExpandableItemTheme()
            "os" -> getOsExpandableItemTheme()
            else -> throw UnsupportedFlavorException(
                flavor
            )
        }

        /**
         * Returns the default theme of expandable item
         *
         * @return [BelveLioItemContentTheme]
         */
        @Composable
        fun getLhExpandableItemTheme() =
            BelveLioItemContentTheme(
                GroupAppTheme.colors.itemBackground,
                GroupAppTheme.colors.iconDefault
            )

        /**
         * Returns the default theme of expandable item
         *
         * @return [BelveLioItemContentTheme]
         */
        @Composable
        fun getLxExpandableItemTheme() =
            BelveLioItemContentTheme(
                GroupAppTheme.colors.itemBackground,
                GroupAppTheme.colors.iconDefault
            )

        /**
         * Returns the default theme of expandable item
         *
         * @return [BelveLioItemContentTheme]
         */
        @Composable
        fun getAzExpandableItemTheme() =
            BelveLioItemContentTheme(
                GroupAppTheme.colors.itemBackground,
                GroupAppTheme.colors.iconDefault
            )

        /**
         * Returns the default theme of expandable item
         *
         * @return [BelveLioItemContentTheme]
         */
        @Composable
        fun getOsExpandableItemTheme() =
            BelveLioItemContentTheme(
                Color.Transparent,
                GroupAppTheme.colors.iconDefault
            )

        /**
         * Returns the default theme of expandable item
         *
         * @return [BelveLioItemContentTheme]
         */
        @Composable
        fun getSnExpandableItemTheme() =
            BelveLioItemContentTheme(
                GroupAppTheme.colors.itemBackground,
                GroupAppTheme.colors.iconAccent
            )
    }
}
