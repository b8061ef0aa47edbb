/*
 * Builds a button's background from the clickable and disabled drawables given in XML. The
 * constructor reads the attributes once and passes them, along with the background already set, to
 * setBackgroundWithRipple.
 */
package com.ixlelia.lhgroupapp.ui.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import res.Styleable
import app.ui.extension.setBackgroundWithRipple
import styling.loadDrawable

/**
 * Custom [AppCompatButton] whose background is built from the clickable
 * and disabled drawables given in its XML attributes
 */
open class ProButton constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatButton(context, attrs) {

    init {
        loadAttributes(attrs, null)
    }

    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        // When the view is created without an attribute set, nothing is read and the background
        // stays as it is.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs, Styleable.ProButton,
                defStyleAttr ?: 0, 0
            )

            val clickableBackgroundDrawable = loadDrawable(attributes, Styleable.ProButton_clickableBackground)
            val disabledBackgroundDrawable = loadDrawable(attributes, Styleable.ProButton_disabledBackground)
            val applyMaskOnBackgroundClick =
                attributes.getBoolean(Styleable.ProButton_applyMaskOnBackgroundClick, true)

            // Here background is whatever the superclass set from XML, because the superclass
            // constructor runs before this init block.
            setBackgroundWithRipple(
                view = this,
                defaultBackground = background,
                clickableBackground = clickableBackgroundDrawable,
                disabledBackground = disabledBackgroundDrawable,
                applyMaskOnBackgroundClick = applyMaskOnBackgroundClick
            )

            // Recycled only after every value has been read, since a recycled TypedArray must not
            // be used again.
            attributes.recycle()
        }
    }
}
