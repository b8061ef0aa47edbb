/*
 * Arc that follows a train leg, with trainIcon as its moving icon and the path icon as its current
 * drawable.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import drawables.getDrawable
import evvilin.FlightCardItem
import lorvato.RouteIcons

class TrainConnectorPath(
  context: Context,
  dimensions: CardDimensions,
  card: FlightCardItem,
  start: Point
) : BasePath(context, dimensions, card, start) {

  override val endIcon: Drawable get() = getDrawable(context, RouteIcons.trainIcon)
  override val currentDrawable: Drawable get() = getDrawable(context, RouteIcons.pathIcon)

  /**
   * Uses easeOutCurve instead of BasePath's easeInCurve to scale the moving icon.
   */
  override fun getIconScale(position: Float): Float {
    return easeOutCurve(position)
  }

  override fun drawBody(position: Float, canvas: Canvas) {
    drawAnchorBitmap(canvas, defaultDrawable, 1f, 1f)
    drawAnchorBitmap(canvas, currentDrawable, 1f, linearCurve(position))
  }

  override fun drawBase(canvas: Canvas, position: Float) {
    // Drawn before super.drawBase, so the highlight anchor sits beneath the body and icons.
    drawScaledAnchor(canvas, highlightDrawable, easeInCurve(position), linearCurve(position))
    super.drawBase(canvas, position)
  }
}
