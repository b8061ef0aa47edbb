/*
 * Base for one drawn segment of a card route, bound to one FlightCardItem and a start point.
 * position is fixed at construction from start plus the subclass offsets. The floating ImageView
 * anchor and the canvas bitmaps are centred on position or on start. Subclasses supply the three
 * drawables and may override the path, base, overlay and highlight drawing, which the host view
 * calls each frame with an animation fraction t from 0 to 1.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.res.AppDimenResources
import app.res.ColorResources
import app.ui.graphics.toBitmap
import app.ui.resources.getDimension
import evvilin.FlightCardItem

abstract class CardPart(
    val context: Context,
    val dimensions: CardDimensions,
    val card: FlightCardItem,
    val start: Point
) {
    /**
     * Works on this part's ImageView. Any earlier scale or rotation is reset, and the view is
     * offset by half of size so that its centre lands on position. With size 45, integer size / 2
     * is 22, so position (300, 167) places the view at (278, 145).
     */
    open fun drawAnchor(
        canvas: Canvas,
        drawable: Drawable?,
        scale: Float,
        alpha: Float = 1f
    ) {
        imageView.alpha = alpha
        imageView.setImageDrawable(drawable)
        imageView.scaleX = 1f
        imageView.scaleY = 1f
        imageView.rotation = 0f

        imageView.x = position.x.toFloat() - size / 2
        imageView.y = position.y.toFloat() - size / 2
    }

    open fun drawCurrentAnchor(canvas: Canvas, alpha: Float = 1f) =
        drawAnchor(canvas, currentDrawable, 1f, alpha)

    open fun drawDefaultAnchor(canvas: Canvas) =
        drawAnchor(canvas, defaultDrawable, 1f)

    /**
     * The listener is captured at this call, so a listener swapped in on the host afterwards does
     * not reach this part.
     */
    fun setClickListener(listener: ((FlightCardItem) -> Unit)?) {
        imageView.setOnClickListener {
            listener?.invoke(card)
        }
    }

    val size = getDimension(
        context = context,
        id = AppDimenResources.ANCHOR_SIZE
    ).toInt()

    val imageView = ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        )
        layout(0, 0, size, size)
    }

    /**
     * Evaluated during superclass construction, before subclass initializers run, so overriding
     * offsets may only use constructor properties. Offsets are truncated by toInt: start (100, 40)
     * with offsetY 127.9 gives (100, 167).
     */
    open val position: Point = Point(start.x + offsetX.toInt(), start.y + offsetY.toInt())

    abstract val defaultDrawable: Drawable?
    abstract val highlightDrawable: Drawable?
    abstract val currentDrawable: Drawable?

    open val offsetX: Float
        get() = 0f
    open val offsetY: Float
        get() = 0f

    open fun getPath() = Path()

    open fun drawPath(canvas: Canvas, linePaint: Paint = paintStroke) {
        canvas.drawPath(getPath(), linePaint)
    }

    open fun drawHighlight(canvas: Canvas) = drawPath(canvas, paintHighlight)

    open fun drawBase(canvas: Canvas, t: Float) { }

    open fun drawOverlay(canvas: Canvas) { }

    fun linearCurve(t: Float) = t

    /**
     * Falls from 1 at t = 0 to 0 at t = 1; t = 0.5 gives 0.75.
     */
    fun easeOutCurve(t: Float) = 1f - t * t

    fun easeInCurve(t: Float) = Math.sqrt(t.toDouble()).toFloat()

    open val paintStroke = Paint(ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, ColorResources.STROKE_COLOR)
        strokeWidth = dimensions.outlineWidth
    }

    open val paintHighlight = Paint(ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, ColorResources.HIGHLIGHT_COLOR)
        strokeWidth = dimensions.highlightWidth
    }

    open val paintShadow = Paint(ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = dimensions.shadowWidth
        alpha = 80
    }

    /**
     * Equality and hashCode depend on the card alone, whatever the subclass or start point. The
     * host relies on this when it compares part lists.
     */
    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardPart) return false
            return card == other.card
    }

    override fun hashCode() = card.hashCode()

    open fun drawTopAnchor(canvas: Canvas) = drawActiveAnchor(canvas)

    /**
     * Highlights only the leading fraction t of the path length. A 200 px path at t = 0.3 yields
     * the segment from 0 to 60 px, begun with a moveTo.
     */
    open fun drawPartialPath(canvas: Canvas, t: Float) {
        val path = getPath()
        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length
        val finalPath = Path()
        val stop = pathLength * t
        pathMeasure.getSegment(0f, stop, finalPath, true)
        finalPath.rLineTo(0f, 0f)

        canvas.drawPath(finalPath, paintHighlight)
    }

    open fun drawAnchorAtStart(canvas: Canvas, anchorDrawable: Drawable?, scale: Float, alpha: Float) {
        drawScaledBitmap(
            canvas = canvas,
            scale = scale,
            startX = start.x - size * scale / 2f,
            startY = start.y - size * scale / 2f,
            alpha = alpha,
            anchorBitmap = anchorDrawable
        )
    }

    open fun drawActiveAnchor(canvas: Canvas) {
        drawAnchor(canvas, highlightDrawable, 1f)
    }

    open fun drawAnchorBitmap(
        canvas: Canvas,
        anchorBitmap: Drawable?,
        scale: Float = 1f,
        alpha: Float = 1f
    ) {
        drawScaledBitmap(
            canvas = canvas,
            scale = scale,
            startX = position.x - size * scale / 2f,
            startY = position.y - size * scale / 2f,
            alpha = alpha,
            anchorBitmap = anchorBitmap
        )
    }

    /**
     * The canvas is scaled about the given top-left corner, which stays fixed. Callers pass the
     * centre minus size * scale / 2, so centre x 100, size 40 and scale 0.5 give startX 90, and a
     * size-wide bitmap covers 90 to 110. Alpha 0.5 becomes 127, and restore drops the scale for
     * later drawing.
     */
    private fun drawScaledBitmap(
        canvas: Canvas,
        scale: Float,
        startX: Float,
        startY: Float,
        alpha: Float,
        anchorBitmap: Drawable?
    ) {
        canvas.save()
        val pivotX = startX
        val pivotY = startY
        // Scale around the top-left corner of the bitmap
        canvas.scale(scale, scale, pivotX, pivotY)
        // Draw the bitmap with transparency
        val paint = Paint().apply {
            this.alpha = (alpha * 255).toInt()
        }
        canvas.drawBitmap(anchorBitmap.toBitmap(), startX, startY, paint)
        canvas.restore()
    }
}
