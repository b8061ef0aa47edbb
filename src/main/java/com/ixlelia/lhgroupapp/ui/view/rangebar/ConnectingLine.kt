package com.ixlelia.lhgroupapp.ui.view.rangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

/**
 * Segment of the range bar showing the selected
 * range.
 */
class ConnectingLine(ctx: Context, mY: Float, connectingLineWidth: Float,
                                                                 connectingLineColor: Int, spacingBetweenThumb: Float) {

    private val paint: Paint
    private val barY: Float
    private val spacing: Float

    /**
     * Draws the connection bar segment between the given left margin and
     * the specified Thumb.
     *
     * @param canvas Canvas object to draw line segment on
     * @param leftMargin x-position where the segment starts
     * @param rightThumb right Thumb of the segment
     */
    fun drawLeftLine(canvas: Canvas, leftMargin: Float, rightThumb: Thumb) {
        // Unlike drawBetweenThumbs, this line runs to the thumb centre and leaves no gap.
        canvas.drawLine(leftMargin, barY, rightThumb.x, barY, paint)
    }

    /**
     * Draws the connection bar segment between the two inputted
     * Thumbs.
     *
     * @param canvas
     * @param leftThumb Left (or upper) Thumb of the segment
     * @param rightThumb Right (or lower) Thumb of the segment
     */
    fun drawBetweenThumbs(canvas: Canvas, leftThumb: Thumb, rightThumb: Thumb) {
        // Skips drawing when the thumbs are closer than both radii plus two gaps. Example: radii
        // 10 and spacing 8 need at least 36 px.
        if (Math.abs(leftThumb.x - rightThumb.x) < leftThumb.mCircleRadiusPx + rightThumb.mCircleRadiusPx + 2 * spacing) return
        // Each end is trimmed by radius plus spacing, so the line never touches a thumb.
        canvas.drawLine(leftThumb.x + leftThumb.mCircleRadiusPx + spacing, barY,
                rightThumb.x - rightThumb.mCircleRadiusPx - spacing, barY, paint)
    }

    /**
     * Constructor
     *
     * @param ctx       Context that the custom view is in
     * @param mY        Y co-ordinate location of the connecting line
     * @param connectingLineWidth Width of the connecting line segment
     * @param connectingLineColor  Color of the center connecting line segment
     * @param spacingBetweenThumb  Spacing between the tick Thumb
     */
    init {
        barY = mY
        spacing = spacingBetweenThumb

        // Initialize line segment paint for drawing
        paint = Paint()
        paint.color = connectingLineColor
        paint.strokeWidth = connectingLineWidth
        paint.isAntiAlias = true
    }
}
