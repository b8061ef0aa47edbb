/*
 * A text input that restyles itself from two flags, error and active. Gaining focus clears the
 * error and sets active, losing focus clears active, and any text change clears the error. Every
 * flag change goes through updateStyle, which takes one of two paths. The outline path uses two
 * corner drawables built once in readAttributes. The plain path loads drawable and color
 * resources. Which path is used is fixed at construction by a boolean resource, and that resource
 * depends on whether the input type is exactly plain multi-line text.
 */
package com.ixlelia.lhgroupapp.ui.view.edittext

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText
import corners.CornerDrawableFactory
import corners.RoundedCorners
import designsystem.R as designSystemR
import shape.CornerDrawable

class CustomEditText(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs) {

    private var error: Boolean = false
    private var active: Boolean = false
    /**
     * Fixed in init. True selects the outline path in updateStyle, false selects the plain path.
     */
    private val specialStyle: Boolean
    private val roundedCornersEnabled: Boolean
    private lateinit var roundedCorners: RoundedCorners
    private var outlineNormal: CornerDrawable? = null
    private var outlineError: CornerDrawable? = null

    // Plain multi-line text input
    private val compactInput = inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)

    init {
        specialStyle = if (compactInput) {
            resources.getBoolean(designSystemR.bool.specialStyleCompact)
        } else {
            resources.getBoolean(designSystemR.bool.specialStyleDefault)
        }
        roundedCornersEnabled = resources.getBoolean(designSystemR.bool.roundedCornersEnabled)
        readAttributes(attrs, 0)
    }

    fun showError() {
        setError(true)
    }

    fun resetError() {
        setError(false)
    }

    /** The same as [resetError], under the name list rows use. */
    fun hideError() = resetError()

    /**
     * Both setters call updateStyle, so gaining focus restyles twice and ends in the active,
     * non-error state.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            setError(false)
            setActive(true)
        } else {
            setActive(false)
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Programmatic setText also lands here, so showError must be called after setting text for
        // the error to stay visible.
        setError(false)
    }

    private fun setActive(active: Boolean) {
        this.active = active
        updateStyle()
    }

    fun setError(error: Boolean) {
        this.error = error
        updateStyle()
    }

    private fun updateStyle() {
        if (specialStyle) {
            applyOutlineStyle()
        } else {
            applyPlainStyle()
        }
    }

    private fun applyPlainStyle() {
        // Text that is only whitespace counts as empty. The empty branch sets just the background,
        // leaving the text color as last set.
        val empty = text.toString().trim().isEmpty() && !error
        if (error) {
            setTextColor(ContextCompat.getColor(context, designSystemR.color.colorTextError))
            background = ContextCompat.getDrawable(context, designSystemR.drawable.background_error)
        } else if (active) {
            background = ContextCompat.getDrawable(context, designSystemR.drawable.background_active)
            setTextColor(ContextCompat.getColor(context, designSystemR.color.colorTextActive))
        } else if (empty) {
            background = ContextCompat.getDrawable(context, designSystemR.drawable.background_empty)
        } else {
            setTextColor(ContextCompat.getColor(context, designSystemR.color.colorTextDefault))
            background = ContextCompat.getDrawable(context, designSystemR.drawable.background_active)
        }
    }

    /**
     * Only the error flag matters here, and active and empty are ignored. A null drawable leaves
     * the current background in place.
     */
    private fun applyOutlineStyle() {
        if (error) {
            setTextColor(ContextCompat.getColor(context, designSystemR.color.colorTextError))
            outlineError?.let { ViewCompat.setBackground(this, it) }
        } else {
            setTextColor(ContextCompat.getColor(context, designSystemR.color.colorTextActive))
            outlineNormal?.let { ViewCompat.setBackground(this, it) }
        }
    }

    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        var index: Int
        context.obtainStyledAttributes(attrs, designSystemR.styleable.editTextStyle, defStyleAttr, 0)
            .run {
                // The default 0 selects the first RoundedCorners entry. An index past the enum's
                // entries makes values()[index] throw.
                index = getInt(designSystemR.styleable.editTextStyle_rounded_corners, 0)
                recycle()
            }
        roundedCorners =
            if (roundedCornersEnabled) RoundedCorners.values()[index] else RoundedCorners.NONE
        outlineNormal = CornerDrawableFactory.create(this, roundedCorners, false)
        outlineError = CornerDrawableFactory.create(this, roundedCorners, true)
        // Applies the initial look before any focus or text event.
        updateStyle()
    }
}
