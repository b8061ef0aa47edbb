/*
 * Button that, when inflated with XML attributes, reads two styled drawables and a ripple flag
 * from them in its constructor and passes these, together with its current background, to
 * RippleEffect.
 */
package com.ixlelia.lhgroupapp.common.view.rippleEffect

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import drawables.DrawableHelper
import ripple.RippleEffect
import styles.ProButtonStyleable

open class ProButton(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatButton(context, attrs) {

    init {
        // A null defStyleAttr becomes 0 at the obtainStyledAttributes call, so no default style
        // attribute is consulted.
        this.applyAttributes(attrs = attrs, defStyleAttr = null)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        // When attrs is null, as with a button created in code, nothing is read and RippleEffect
        // is never applied.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                it, ProButtonStyleable.ATTRS, defStyleAttr ?: 0, 0,
            )
            val firstDrawable = DrawableHelper.getStyledDrawable(this, attributes, ProButtonStyleable.FIRST_DRAWABLE)
            val secondDrawable = DrawableHelper.getStyledDrawable(this, attributes, ProButtonStyleable.SECOND_DRAWABLE)
            // When the attribute is absent the ripple stays on.
            val withRippleEffect = attributes.getBoolean(ProButtonStyleable.RIPPLE_ENABLED, true)
            RippleEffect.applyTo(
                view = this,
                firstDrawable = background,
                secondDrawable = firstDrawable,
                thirdDrawable = secondDrawable,
                rippleEffect = withRippleEffect,
            )
            // This must follow the last read from attributes.
            attributes.recycle()
        }
    }
}
