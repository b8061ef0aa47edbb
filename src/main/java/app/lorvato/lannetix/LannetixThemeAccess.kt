package app.lorvato.lannetix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// The badge theme's values under the getter names the badge composables call.

fun LannetixStatusBadgeTheme.getHeight(): Dp = height
fun LannetixStatusBadgeTheme.getPadding(): PaddingValues = padding
fun LannetixStatusBadgeTheme.getRowSpacing(): Dp = rowSpacing
fun LannetixStatusBadgeTheme.getBackgroundColor(): Color = backgroundColor
fun LannetixStatusBadgeTheme.getOnlineBackgroundColor(): Color = onlineBackgroundColor
fun LannetixStatusBadgeTheme.getColor(): Color = color
fun LannetixStatusBadgeTheme.getOnlineColor(): Color = onlineColor
fun LannetixStatusBadgeTheme.getInformationColor(): Color = informationColor
fun LannetixStatusBadgeTheme.getTextStyle(): TextStyle = textStyle
fun LannetixStatusBadgeTheme.getIconSize(): TextUnit = iconSize

/** The current flavor's badge theme ([LannetixStatusBadgeTheme.get]). */
@Composable
fun LannetixStatusBadgeTheme.Companion.current(): LannetixStatusBadgeTheme = get()

/** Tint of the badge's action icon: the information colour. */
fun LannetixStatusBadgeTheme.getActionIconColor(): Color = informationColor
