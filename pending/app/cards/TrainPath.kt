/*
 * Train leg: the BasePath arc with trainIcon as the moving, anchor and current icon, and a body
 * drawn from the default drawable.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import drawables.getDrawable
import evvilin.FlightCardItem
import lorvato.RouteIcons

class TrainPath(
  context: Context, dimensions: CardDimensions, card: FlightCardItem, start: Point
) : BasePath(context, dimensions, card, start) {

  /**
   * Same body as the bus and aircraft legs: only the third argument follows position, through
   * easeOutCurve.
   */
  override fun drawBody(position: Float, canvas: Canvas) =
    drawAnchorBitmap(canvas, defaultDrawable, easeOutCurve(position), 1f)

  override val defaultDrawable: Drawable get() = getDrawable(context, RouteIcons.defaultIcon)
  override val highlightDrawable: Drawable get() = getDrawable(context, RouteIcons.highlightIcon)

  override val endIcon: Drawable get() = getDrawable(context, RouteIcons.trainIcon)
  /**
   * anchorIcon matches endIcon, so the bitmap on the anchor line shows the same train as the
   * moving view.
   */
  override val anchorIcon: Drawable get() = getDrawable(context, RouteIcons.trainIcon)
  override val currentDrawable: Drawable get() = getDrawable(context, RouteIcons.trainIcon)
}
