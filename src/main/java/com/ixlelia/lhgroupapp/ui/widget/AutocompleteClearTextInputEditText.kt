/*
 * An edit text that sets its background drawable and text colour from three flags: focus, error,
 * and whether its text is blank. A boolean resource picks a compact mode, which looks only at the
 * error flag. Focus changes and setError each store their flag and then call refreshStyle, which
 * runs exactly one of the two style routines. The style is also applied once at construction.
 * Gaining focus clears the error before marking the field active, so an error shows only until the
 * user returns to the field.
 */
package com.ixlelia.lhgroupapp.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText

class AutocompleteClearTextInputEditText(context: Context, attrs: AttributeSet) :
    TextInputEditText(context, attrs) {

    /**
     * Read once when the view is built, so the chosen style routine stays the same for this view's
     * lifetime.
     */
    private val compactMode = resources.getBoolean(R.bool.compact_input_mode)
    private var focused = false
    private var error = false

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the three fields it reads through refreshStyle.
     */
    init {
        initStyle()
    }

    private fun initStyle() {
        refreshStyle()
    }

    private fun setActive(focus: Boolean) {
        focused = focus
        refreshStyle()
    }

    /**
     * @see android.widget.TextView.onFocusChanged
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // Clearing the error first matters because error outranks focus in applyDefaultStyle;
            // otherwise a focused field would keep its error look.
            setError(false) // reset Error on focus
            setActive(true)
        } else {
            setActive(false)
        }
    }

    fun setError(error: Boolean) {
        this.error = error
        refreshStyle()
    }

    private fun refreshStyle() {
        if (compactMode) applyCompactStyle() else applyDefaultStyle()
    }

    private fun applyDefaultStyle() {
        // Whitespace-only text such as "   " trims to empty and counts as empty.
        val isEmpty = text.toString().trim().isEmpty() && !error

        // Branch order sets priority: error, then focus, then empty. For example, a focused field
        // with an error gets the error style. The empty branch changes only the background and
        // keeps whatever text colour was set last.
        when {
            error -> {
                setTextColor(ContextCompat.getColor(context, R.color.colorError))
                background = ContextCompat.getDrawable(context, R.drawable.bg_login_edit_text_error)
            }
            focused -> {
                background = ContextCompat.getDrawable(context, R.drawable.bg_login_edit_text_focused)
                setTextColor(ContextCompat.getColor(context, R.color.default_white))
            }
            isEmpty -> {
                background = ContextCompat.getDrawable(
                    context, R.drawable.bg_login_edit_text_with_edit
                )
            }
            else -> {
                setTextColor(ContextCompat.getColor(context, R.color.hint_text_color))
                background = ContextCompat.getDrawable(context, R.drawable.bg_login_edit_text_focused)
            }
        }
    }

    /**
     * Focus and emptiness are ignored here; only the error flag chooses between the two looks.
     */
    private fun applyCompactStyle() {
        if (error) {
            background = ContextCompat.getDrawable(context, R.drawable.bg_compact_input_error)
            setTextColor(ContextCompat.getColor(context, R.color.colorError))
        } else {
            background = ContextCompat.getDrawable(context, R.drawable.bg_compact_input)
            setTextColor(ContextCompat.getColor(context, R.color.default_white))
        }
    }
}
