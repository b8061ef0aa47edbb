/*
 * Stop marker: a flat half-width step that draws only the current drawable at its start, at scale
 * 1 for every position, and draws no path or highlight.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.Drawable
import drawables.getDrawable
import evvilin.FlightCardItem
import lorvato.RouteIcons

open class StopPath(
  context: Context,
  dimensions: CardDimensions,
  card: FlightCardItem,
  start: Point
) : CardPart(context, dimensions, card, start) {

  override val offsetX: Float get() = metrics.halfWidth.toFloat()
  override val defaultDrawable: Drawable get() = getDrawable(context, RouteIcons.defaultIcon)
  override val highlightDrawable: Drawable get() = getDrawable(context, RouteIcons.highlightIcon)

  override val path: Path get() = Path().also {
    it.moveTo(start)
    it.lineTo(start.x + offsetX, start.y.toFloat())
  }

  /**
   * position is ignored, so the marker does not animate.
   */
  override fun drawBase(canvas: Canvas, position: Float) =
    drawAnchorAtStart(canvas, currentDrawable, 1f)

  /**
   * These empty overrides leave the highlight, the partial path and the full path undrawn for this
   * part.
   */
  override fun drawHighlight(canvas: Canvas) {}
  override fun drawPartialPath(canvas: Canvas, position: Float) {}
  override fun drawPath(canvas: Canvas, linePaint: Paint) {}
  override val currentDrawable: Drawable get() = getDrawable(context, RouteIcons.pathIcon)
}
