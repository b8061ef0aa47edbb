/*
 * Supplies a view outline for shadow casting. The background's bounds are shrunk on each side,
 * shifted vertically and given rounded corners, with all sizes set in dp and converted to pixels
 * through the view's context.
 */
package shadow

import app.util.dpToPx
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class ShadowOutlineProvider(
    private val shadowWidthReductionDp: Float = 3f,
    private val shadowHeightReductionDp: Float = 3f,
    private var yShiftDp: Float = -5f,

    private var roundingRadiusDp: Float = 12f
) : ViewOutlineProvider() {

    /** Shrinks the rect by the given amounts on each side, rounding to the nearest pixel. */
    fun Rect.inset(reductionWidth: Float, reductionHeight: Float) {
        if (reductionWidth != 0f) {
            // toInt truncates, so adding 0.5 rounds non-negative values. With left 0 and reduction
            // 7.875, left becomes 8, and right 100 becomes 92.
            left = (left + reductionWidth + 0.5f).toInt()
            right = (right - reductionWidth + 0.5f).toInt()
        }
        if (reductionHeight != 0f) {
            top = (top + reductionHeight + 0.5f).toInt()
            bottom = (bottom - reductionHeight + 0.5f).toInt()
        }
    }

    override fun getOutline(view: View?, outline: Outline?) {
        if (view == null) return

        val widthReduction = view.context.dpToPx(shadowWidthReductionDp)
        val heightReduction = view.context.dpToPx(shadowHeightReductionDp)
        val yShiftPixels = view.context.dpToPx(yShiftDp)
        val roundingRadiusPixels = view.context.dpToPx(roundingRadiusDp)

        val bounds = Rect()

        // Clipping is off, so the outline shapes the shadow without cutting the drawn content.
        view.setClipToOutline(false)
        view.background?.copyBounds(bounds)

        bounds.inset(widthReduction, heightReduction)
        // The default -5dp shift moves the outline up; toInt truncates toward zero.
        bounds.offset(0, yShiftPixels.toInt())

        outline?.setRoundRect(bounds, roundingRadiusPixels)
    }
}
