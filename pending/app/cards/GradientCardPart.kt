/*
 * Card part pinned to the anchorOffset height. Its shadow paint carries a horizontal gradient
 * between position and start, and its base drawing depends on whether start already sits at that
 * height.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Shader
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.res.ColorResources
import evvilin.FlightCardItem
import lorvato.RouteIcons

open class GradientCardPart(
    context: Context,
    dimensions: CardDimensions,
    card: FlightCardItem,
    start: Point
) : BasePath(context, dimensions, card, start) {

    override fun drawBody(t: Float, canvas: Canvas) {
        drawAnchorBitmap(
            canvas = canvas,
            anchorBitmap = defaultDrawable
        )
        drawAnchorBitmap(
            canvas = canvas,
            anchorBitmap = currentDrawable,
            alpha = linearCurve(t)
        )
    }

    override fun getIconScale(t: Float) = easeOutCurve(t)

    override fun drawBase(canvas: Canvas, t: Float) {
        // Here offsetY is 0 and position shares start's y, so the default bitmap is drawn at
        // position and the anchor view fades in with alpha t. Otherwise the highlight is drawn
        // centred on start at scale sqrt(t) and alpha t, before the inherited base drawing.
        if (start.y == dimensions.anchorOffset) {
            drawAnchorBitmap(
                canvas = canvas,
                anchorBitmap = defaultDrawable
            )
            drawCurrentAnchor(canvas, t)
            return
        }
        drawAnchorAtStart(
            canvas = canvas,
            anchorDrawable = highlightDrawable,
            scale = easeInCurve(t),
            alpha = linearCurve(t)
        )

        super.drawBase(canvas, t)
    }

    /**
     * Modifies and reuses the inherited Paint instance, keeping its stroke width and alpha 80. The
     * gradient runs from position.x to start.x and mirrors beyond.
     */
    override val paintShadow = super.paintShadow.apply {
        shader = LinearGradient(
            position.x.toFloat(),
            0f,
            start.x.toFloat(),
            0f,
            ContextCompat.getColor(context, ColorResources.STROKE_COLOR),
            ContextCompat.getColor(context, ColorResources.GRADIENT_END_COLOR),
            Shader.TileMode.MIRROR
        )
    }

    override val currentDrawable
        get() = AppCompatResources.getDrawable(context, RouteIcons.DEFAULT_ICON)

    /**
     * position.y = start.y + (anchorOffset - start.y), so the part sits at y = anchorOffset.
     * start.y 40 with anchorOffset 167 gives an offset of 127.
     */
    override val offsetY: Float
        get() = dimensions.anchorOffset - start.y.toFloat()
}
