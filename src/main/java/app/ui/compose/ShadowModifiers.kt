/*
 * Draws a soft shadow behind a composable by painting an invisible rounded rectangle over its full
 * bounds with an Android shadow layer, so only the blurred shadow shows.
 */
package app.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The shadow is drawn behind the element's own content; with the default blur radius of 0 the
 * platform removes the shadow layer and nothing appears.
 */
fun advancedShadow(
    modifier: Modifier,
    color: Color = Color.Black,
    alpha: Float = 1f,
    cornersRadius: Dp = 0.dp,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
) = modifier.drawBehind {
    this.drawShadow(
        color,
        alpha,
        shadowBlurRadius,
        offsetX,
        offsetY,
        cornersRadius,
    )
}

private fun DrawScope.drawShadow(
    color: Color,
    alpha: Float,
    shadowBlurRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
    cornersRadius: Dp,
) {
    val shadowColor = color
        .copy(alpha = alpha)
        .toArgb()
    // The fill is fully transparent, so the rectangle itself is invisible and only its shadow is
    // seen, tinted by shadowColor at the given alpha; for example, Black with alpha 0.5 gives a
    // half-opaque black shadow.
    val paintColor = color
        .copy(alpha = 0f)
        .toArgb()
    val canvas = this.drawContext.canvas
    val paint =
        Paint().apply {
            val frameworkPaint = this.asFrameworkPaint()
            frameworkPaint.setColor(paintColor)
            frameworkPaint.setShadowLayer(
                shadowBlurRadius.toPx(),
                offsetX.toPx(),
                offsetY.toPx(),
                shadowColor,
            )
        }
    canvas.drawRoundRect(
        0f,
        0f,
        this.size.width,
        this.size.height,
        cornersRadius.toPx(),
        cornersRadius.toPx(),
        paint,
    )
}

/** A blurred shadow of [shadowColor] all around the element, [shadowRadius] wide, not offset. */
fun Modifier.shadowAroundEdges(shadowColor: Color, shadowRadius: Dp): Modifier =
    advancedShadow(this, color = shadowColor, shadowBlurRadius = shadowRadius)
