/*
 * Aircraft leg of the route: a BasePath arc that climbs by anchorSize, with its body drawn from
 * the default drawable and the highlight drawable drawn on top.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Shader
import androidx.core.content.ContextCompat
import app.res.ColorResources
import evvilin.FlightCardItem

class AircraftPath(
  context: Context, dimensions: CardDimensions, card: FlightCardItem, start: Point
) : BasePath(context, dimensions, card, start) {

  /**
   * Negative because canvas y grows downward, so the arc ends anchorSize above its start.
   */
  override val offsetY: Float
    get() = -metrics.anchorSize.toFloat()

  override fun drawBody(position: Float, canvas: Canvas) =
    drawAnchorBitmap(canvas, defaultDrawable, easeOutCurve(position), 1f)

  override fun drawTopAnchor(canvas: Canvas) =
    drawAnchorOnTop(canvas, highlightDrawable, 1f, 0f)

  /**
   * super.shadowPaint returns the Paint held by BasePath, so this changes that same object and
   * gives it the start-to-center gradient again.
   */
  private val paint = super.shadowPaint.apply {
    shader = LinearGradient(
      start.x.toFloat(), 0f,
      center.x.toFloat(), 0f,
      ContextCompat.getColor(context, ColorResources.gradientStart),
      ContextCompat.getColor(context, ColorResources.gradientEnd),
      Shader.TileMode.MIRROR
    )
  }

  override val shadowPaint: Paint get() = paint
}
