/*
 * Straight, flat segment a third of the width metric long. It draws a default anchor and then the
 * current anchor for the given position, and ArrivalPath subclasses it.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.Drawable
import drawables.getDrawable
import evvilin.FlightCardItem
import lorvato.RouteIcons

open class LinePath(
  context: Context,
  dimensions: CardDimensions,
  card: FlightCardItem,
  start: Point
) : CardPart(context, dimensions, card, start) {

  override val offsetX: Float get() = metrics.thirdWidth.toFloat()
  override val defaultDrawable: Drawable get() = getDrawable(context, RouteIcons.defaultIcon)
  override val highlightDrawable: Drawable get() = getDrawable(context, RouteIcons.highlightIcon)
  /**
   * A new Path on each read, kept at start.y, so it runs from (0, 50) to (120, 50) when thirdWidth
   * is 120.
   */
  override val path: Path get() = Path().also { path ->
    path.moveTo(start)
    path.lineTo(start.x + offsetX, start.y.toFloat())
  }

  override fun drawBase(canvas: Canvas, position: Float) {
    drawAnchor(canvas, defaultDrawable)
    drawCurrentAnchor(canvas, position)
  }

  override val currentDrawable: Drawable get() = getDrawable(context, RouteIcons.pathIcon)
}
