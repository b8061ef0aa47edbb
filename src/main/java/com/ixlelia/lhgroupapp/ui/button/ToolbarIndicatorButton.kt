/*
 * Image button that can draw an extra indicator bitmap over its icon. setIndicatorVisible stores
 * the flag and requests a redraw. onDraw paints the normal button first, then the bitmap at a
 * position derived from the view size, the drawable's minimum size and two dimension margins.
 */
package com.ixlelia.lhgroupapp.ui.button

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.res.AppDimenResources
import app.res.DrawableRes

class ToolbarIndicatorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageButton(context, attrs, defStyle) {

    private val indicatorIconRes = DrawableRes.toolbarIndicator
    private var indicatorVisible = false

    @DimenRes private val topMarginRes = AppDimenResources.toolbarIndicatorMarginTop
    /**
     * Used as an inset from the right, since it is subtracted from the icon's right edge.
     */
    @DimenRes private val leftMarginRes = AppDimenResources.toolbarIndicatorMarginRight

    /**
     * Loaded once on first use; if the drawable cannot be resolved this stays null and nothing is
     * drawn.
     */
    private val indicatorBitmap: Bitmap? by lazy {
        ContextCompat.getDrawable(context, indicatorIconRes)?.toBitmap()
    }

    // Places the indicator's right edge at the icon's right edge, shifted inwards by the margin.
    private val indicatorLeft by lazy {
        // For example, with view width 48 and icon 24 this gives 24 + 12 = 36, the centred icon's
        // right edge; an 8px bitmap and a 2px margin then put the left at 26.
        val width = drawable.minimumWidth + (width - drawable.minimumWidth) / 2
        width - (indicatorBitmap?.width ?: 0) - resources.getDimension(leftMarginRes)
    }

    /**
     * Like indicatorLeft, this is computed once on the first visible draw, so later size changes
     * do not move the indicator.
     */
    private val indicatorTop by lazy {
        resources.getDimension(topMarginRes) + (height - drawable.minimumHeight) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indicatorVisible && indicatorBitmap != null) {
            canvas.drawBitmap(indicatorBitmap!!, indicatorLeft, indicatorTop, null)
        }
    }

    fun setIndicatorVisible(visible: Boolean) {
        indicatorVisible = visible
        invalidate()
    }
}
