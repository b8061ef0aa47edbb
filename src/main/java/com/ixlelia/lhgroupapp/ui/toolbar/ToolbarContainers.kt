package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import kotlin.math.roundToInt

/** The toolbar's action buttons, at the top end of the bar. */
@Composable
fun BoxScope.ToolbarActions(actions: @Composable RowScope.() -> Unit) = ToolbarButtonContainer(actions)

/** The toolbar's navigation button, at the top start of the bar. */
@Composable
fun BoxScope.ToolbarNavigationIcon(navigationIcon: @Composable RowScope.() -> Unit) =
    ToolbarNavigationContainer(navigationIcon)

/** The title's horizontal margin of the flavor's toolbar. */
internal fun Modifier.titlePadding(theme: ToolbarTheme): Modifier =
    padding(horizontal = theme.toolbarDimens.toolbarTitleHorizontalMargin)

/**
 * The expanded title laid out on exactly 1 + [maxLinesBoost] lines (bold when [isBold]), as
 * measureToolbarTitleHeightDiff measures it.
 */
@Composable
fun ToolbarTitle(theme: ToolbarTheme, titleText: String, maxLinesBoost: Float, isBold: Boolean) {
    val lines = 1 + maxLinesBoost.roundToInt()
    val style = theme.expandedTileTextStyle
    Text(
        text = titleText,
        modifier = Modifier.titlePadding(theme),
        style = if (isBold) style.copy(fontWeight = FontWeight.Bold) else style,
        maxLines = lines,
        minLines = lines,
        overflow = TextOverflow.Ellipsis,
    )
}
