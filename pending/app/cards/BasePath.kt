/*
 * Draws one curved leg and moves an icon along it as position goes from 0 to 1. drawBase measures
 * the curve from path and draws the body through the subclass's drawBody. It then paints the
 * anchor icon on the anchor line and moves imageView to the point on the curve, turned to match
 * the tangent. Subclasses choose the drawables, the body and the scale curve.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.res.ColorResources
import bitmaps.toBitmap
import drawables.getDrawable
import evvilin.FlightCardItem
import lorvato.RouteIcons
import kotlin.math.atan

/**
 * Base for curved paths: a cubic arc drawn with a gradient paint, along which an icon moves.
 */
abstract class BasePath(
  context: Context,
  dimensions: CardDimensions,
  card: FlightCardItem,
  start: Point
) : CardPart(context, dimensions, card, start) {

  /**
   * Converts the tangent to degrees with atan(dy/dx), so (1, 1) gives 45; results lie between -90
   * and 90, and a vertical tangent gives ±90.
   */
  private fun tangentAngle(tan: FloatArray): Double =
    atan(tan[1] / tan[0]) * 180 / Math.PI

  override val offsetX: Float get() = metrics.twoThirdsWidth.toFloat() / 2
  /**
   * Builds a new S-curve on each read: from start (0, 50) with offsetX 100 and offsetY -40, the
   * control points are (50, 50) and (50, 10) and the end is (100, 10).
   */
  override val path: Path get() = Path().also {
    it.moveTo(start)
    it.cubicTo(
      start.x + offsetX / 2,
      start.y.toFloat(),
      start.x + offsetX / 2,
      start.y + offsetY,
      start.x + offsetX,
      start.y + offsetY,
    )
  }

  override val shadowPaint: Paint get() = paint
  override val defaultDrawable: Drawable get() = getDrawable(context, RouteIcons.defaultIcon)
  override val highlightDrawable: Drawable get() = getDrawable(context, RouteIcons.highlightIcon)

  override fun drawBase(canvas: Canvas, position: Float) {
    // Only an exact 1f takes the completed branch; any other value animates along the curve.
    if (position == 1f) {
      drawIconAt(canvas, floatArrayOf(center.x.toFloat(), center.y.toFloat()), 1f, anchorIcon)
      drawCompletedPath(canvas)
    } else {
      val pathMeasure = PathMeasure(path, false)
      val pathLength = pathMeasure.length

      val shadowPath = Path()
      pathMeasure.getSegment(0f, pathLength * position, shadowPath, true)
      shadowPath.rLineTo(0f, 0f)

      val pos = FloatArray(2)
      val tan = FloatArray(2)
      // Samples the point and tangent at that fraction of the arc length; for example, position
      // 0.25 on a 200 px curve is 50 px in.
      pathMeasure.getPosTan(pathLength * position, pos, tan)
      val angle = tangentAngle(tan)

      drawBody(position, canvas)

      val iconPosition = getIconScale(position)
      drawIconAt(canvas, pos, iconPosition, anchorIcon)
      // The anchor bitmap marks pos on the canvas, while imageView carries endIcon, rotated to the
      // curve's heading.
      placeIcon(pos, iconPosition, angle.toFloat(), endIcon)
    }
  }

  private fun placeIcon(
    position: FloatArray,
    iconPosition: Float,
    angle: Float,
    drawable: Drawable
  ) {
    // Subtracting half of size centres the view on the point.
    imageView.x = position[0] - size / 2f
    imageView.y = position[1] - size / 2f

    imageView.rotation = angle
    imageView.scaleX = iconPosition
    imageView.scaleY = iconPosition
    imageView.setImageDrawable(drawable)
  }

  override fun drawOverlay(canvas: Canvas) {
    canvas.drawLine(
      start.x.toFloat(),
      metrics.anchorOffset.toFloat(),
      center.x.toFloat(),
      metrics.anchorOffset.toFloat(),
      shadowPaint
    )
  }

  open fun drawIconAt(canvas: Canvas, position: FloatArray, scale: Float, anchor: Drawable?) {
    val matrix = Matrix().also {
      // Pre-concatenation applies the last call first: the bitmap is scaled by scale, halved in
      // height, then shifted so its x centres on position[0]; y ignores position[1] and stays at
      // anchorOffset.
      it.preTranslate(position[0] - size * scale / 2, metrics.anchorOffset - size * 0.25f)
      it.preScale(1f, 0.5f)
      it.preScale(scale, scale)
    }

    canvas.drawBitmap(anchor.toBitmap(), matrix, shadowPaint)
  }

  open val endIcon: Drawable
    get() = getDrawable(context, RouteIcons.endIcon)

  open val anchorIcon: Drawable
    get() = getDrawable(context, RouteIcons.anchorIcon)

  override val currentDrawable: Drawable
    get() = getDrawable(context, RouteIcons.endIcon)

  abstract fun drawBody(position: Float, canvas: Canvas)

  /**
   * Horizontal gradient from start.x to center.x; MIRROR reflects it past center instead of
   * clamping.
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

  open fun getIconScale(position: Float): Float {
    return easeInCurve(position)
  }
}
