/*
 * A text view that can strike through its text in one of two styles. LIGHT uses the paint's own
 * strike-through flag. STRONG clears that flag and draws its own line, using the set color and
 * width. Each property setter invalidates the view. XML attributes, if present, are read once
 * during construction.
 */
package com.ixlelia.lhgroupapp.common.ui.textView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import l20.R

class StrikeThroughTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Each setter calls invalidate, so a change shows on the next draw.
     */
    var strikeThroughStrongColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var strikeThroughStrongWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var strikeThrough: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var strikeThroughType = StrikeThroughType.LIGHT
        set(value) {
            field = value
            invalidate()
        }

    private val strikePaint = Paint()

    init {
        readAttributes(attrs, 0)
    }

    /**
     * super draws the text first. Any change to paintFlags made here therefore applies from the
     * following draw onward.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when {
            !strikeThrough -> {
                paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            strikeThroughType == StrikeThroughType.LIGHT -> {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            strikeThroughType == StrikeThroughType.STRONG -> {
                drawStrikeThroughLine(canvas)
            }
        }
    }

    private fun drawStrikeThroughLine(canvas: Canvas) {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        strikePaint.apply {
            color = strikeThroughStrongColor
            strokeWidth = strikeThroughStrongWidth.toFloat()
        }
        val width = width.toFloat()
        // The line runs across the full width at half the view height. For example, a view 48 px
        // tall gets its line at y = 24.
        val height = height.toFloat() / 2
        canvas.drawLine(0f, height, width, height, strikePaint)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // With null attrs, every property keeps its default: not struck through, LIGHT style,
        // color 0 and width 0.
        attrs?.let {
            val array =
                context.obtainStyledAttributes(it, R.styleable.StrikeThroughTextView, defStyleAttr, 0)

            strikeThroughStrongColor = array.getColor(R.styleable.StrikeThroughTextView_strikeThroughStrongColor, 0)
            strikeThroughStrongWidth = array.getDimensionPixelSize(R.styleable.StrikeThroughTextView_strikeThroughStrongWidth, 0)
            strikeThrough = array.getBoolean(R.styleable.StrikeThroughTextView_strikeThroughEnabled, false)
            // The integer attribute is used as an index into values(), so 0 selects LIGHT and 1
            // selects STRONG.
            strikeThroughType = StrikeThroughType.values()[array.getInt(R.styleable.StrikeThroughTextView_strikeThroughType, 0)]

            // The TypedArray is recycled only after all four values have been read.
            array.recycle()
        }
    }

    enum class StrikeThroughType(private val type: Int) {
        LIGHT(0),
        STRONG(1)
    }
}
