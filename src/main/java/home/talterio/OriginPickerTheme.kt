/*
 * Gathers, for each app flavor, the text styles and colors the origin picker header draws with, as
 * a sealed class with one singleton object per flavor. Each object pulls its values from that
 * flavor's typography, color and container-style holders once, when the object is first
 * initialized. Composables call getTheme, which reads the current flavor string and returns the
 * matching object, so callers never choose a flavor themselves.
 */
package home.talterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GroupAppTheme
import basiccontainer.theme.AzContainerStyles
import basiccontainer.theme.LhContainerStyles
import basiccontainer.theme.LxContainerStyles
import basiccontainer.theme.OsContainerStyles
import basiccontainer.theme.SnContainerStyles
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import theme.az.AzColors
import theme.az.AzTypography
import theme.lh.LhColors
import theme.lh.LhTypography
import theme.lx.LxColors
import theme.lx.LxTypography
import theme.os.OsTypography
import theme.sn.SnColors
import theme.sn.SnTypography

/**
 * Every property is read-only and set only through the constructor. skeletonLoadingColor is the
 * only one with a default, black at 40% alpha. None of the five objects below override it, so all
 * flavors share that placeholder color.
 */
sealed class OriginPickerTheme(
    val textStyle: TextStyle,
    val originTextStyle: TextStyle,
    val textColor: Color,
    val backgroundColor: Color,
    val bottomSheetHeaderTextStyle: TextStyle,
    val skeletonLoadingColor: Color = Color.Black.copy(alpha = 0.4f)
) {
    data object LxOriginPickerTheme : OriginPickerTheme(
        textStyle = LxTypography.getTextStyle(),
        originTextStyle = LxTypography.getOriginTextStyle(),
        textColor = LxColors.getBlackColor(),
        backgroundColor = LxContainerStyles.colorFor(false),
        bottomSheetHeaderTextStyle = LxTypography.headlineLarge
    )

    data object LhOriginPickerTheme : OriginPickerTheme(
        textStyle = LhTypography.getTextStyle(),
        originTextStyle = LhTypography.getOriginTextStyle(),
        textColor = LhColors.getTextColor(),
        backgroundColor = LhContainerStyles.colorFor(false),
        bottomSheetHeaderTextStyle = LhTypography.getBottomSheetHeaderTextStyle()
    )

    data object SnOriginPickerTheme : OriginPickerTheme(
        textStyle = SnTypography.getTextStyle(),
        originTextStyle = SnTypography.getOriginTextStyle(),
        textColor = SnColors.getTextColor(),
        backgroundColor = SnContainerStyles.colorFor(false),
        bottomSheetHeaderTextStyle = SnTypography.bottomSheetHeaderTextStyle
    )

    data object OsOriginPickerTheme : OriginPickerTheme(
        textStyle = OsTypography.getTextStyle(),
        originTextStyle = OsTypography.getOriginTextStyle(),
        textColor = SnColors.getTextColor(),
        backgroundColor = OsContainerStyles.colorFor(false),
        bottomSheetHeaderTextStyle = OsTypography.getBottomSheetHeaderTextStyle()
    )

    data object AzOriginPickerTheme : OriginPickerTheme(
        textStyle = AzTypography.getTitleSmall(),
        originTextStyle = AzTypography.getBodyLarge(),
        textColor = AzColors.getBlack(),
        backgroundColor = AzContainerStyles.colorFor(false),
        bottomSheetHeaderTextStyle = AzTypography
            .getHeadlineMedium()
    )

    companion object {
        // Maps the flavor string to its theme object by exact match, e.g. "sn" returns
        // SnOriginPickerTheme. Any other string, including one that differs only in case, throws
        // UnsupportedFlavorException with the flavor read a second time.
        @Composable
        fun getTheme() = when (GroupAppTheme.getFlavor()) {
            "lx" -> LxOriginPickerTheme
            "lh" -> LhOriginPickerTheme
            "sn" -> SnOriginPickerTheme
            "az" -> AzOriginPickerTheme
            "os" -> OsOriginPickerTheme
            else ->
                throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
        }
    }
}
