/*
 * Draws full-width horizontal dividers styled by the current flavor's DividerTheme. The public
 * functions pick a DividerType. DividerTheme.get then turns it into a theme and a line, and throws
 * for an unknown flavor. DividerContent sizes a Spacer to that theme's thickness.
 */
package ui.compose.divider

import android.graphics.DashPathEffect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
private fun DividerContent(modifier: Modifier, colors: Pair<DividerTheme, DividerLine>) {
    val theme = colors.first
    val line = colors.second

    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(theme.thickness)
            .then(line.pathEffect?.let {
                Modifier.drawBehind {
                    drawDividerLine(line, it, this)
                }
            } ?: Modifier.background(line.color))
    )
}

private fun drawDividerLine(
    line: DividerLine,
    pathEffect: DashPathEffect,
    drawScope: DrawScope
) = drawScope.run {
    drawLine(
        color = line.color,
        start = Offset(0f, size.height / 2f),
        end = Offset(size.width, size.height / 2f),
        pathEffect = pathEffect.toComposePathEffect()
    )
}

@Composable
fun PrimaryDivider(modifier: Modifier = Modifier) {
    DividerContent(modifier, DividerTheme[DividerType.PRIMARY])
}

@Composable
fun SecondaryDivider(modifier: Modifier = Modifier) {
    // Only Sn defines a secondary line, dashed 2px on and 4px off; every other flavor returns its
    // primary line.
    DividerContent(modifier, DividerTheme[DividerType.SECONDARY])
}

/**
 * When dashed is false, the primary divider is drawn; otherwise the secondary (dashed) one.
 */
@Composable
fun GroupAppDivider(modifier: Modifier = Modifier, dashed: Boolean = false) {
    if (dashed) {
        SecondaryDivider(modifier)
    } else {
        PrimaryDivider(modifier)
    }
}
