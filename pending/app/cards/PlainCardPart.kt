/*
 * Card part that supplies the end icon and uses the default icon as its current drawable. Its base
 * drawing grows and fades the highlight drawable in at start, then runs the inherited base
 * drawing.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import androidx.appcompat.content.res.AppCompatResources
import evvilin.FlightCardItem
import lorvato.RouteIcons

class PlainCardPart(
    context: Context,
    dimensions: CardDimensions,
    card: FlightCardItem,
    start: Point
) : BasePath(context, dimensions, card, start) {

    override val endIcon
        get() = AppCompatResources.getDrawable(context, RouteIcons.END_ICON)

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

    /**
     * The returned value falls from 1 at t = 0 to 0 at t = 1.
     */
    override fun getIconScale(t: Float)= easeOutCurve(t)

    override fun drawBase(canvas: Canvas, t: Float) {
        drawAnchorAtStart(
            canvas = canvas,
            anchorDrawable = highlightDrawable,
            scale = easeInCurve(t),
            alpha = linearCurve(t)
        )
        super.drawBase(canvas, t)
    }

    override val currentDrawable
        get() = AppCompatResources.getDrawable(context, RouteIcons.DEFAULT_ICON)
}
