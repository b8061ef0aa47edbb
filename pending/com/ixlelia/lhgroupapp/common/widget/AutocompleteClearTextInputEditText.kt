/*
 * Styles a Material text input by swapping its background drawable and text colour. A resource
 * flag picks either a two-state dark style (error or normal) or a four-state default style. In the
 * default style, error wins over focus, focus wins over empty text, and non-empty text gets a
 * filled look. The style is recomputed in refreshStyle, which runs at construction, on every focus
 * change and on setError.
 */
package com.ixlelia.lhgroupapp.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import common.R
import design.R as DesignR

class AutocompleteClearTextInputEditText(context: Context, attrs: AttributeSet) :
  TextInputEditText(context, attrs) {

  /**
   * Read once when the view is built, so the view keeps the theme it had at creation.
   */
  private val useDarkTheme: Boolean = resources.getBoolean(R.bool.use_dark_theme)
  private var hasError = false
  private var isActive = false

  init {
    initStyle()
  }

  private fun refreshStyle() {
    if (useDarkTheme) {
      applyDarkStyle()
    } else {
      applyDefaultStyle()
    }
  }

  private fun applyDefaultStyle() {
    // Whitespace-only text counts as empty: "  " trims to "" and gets the clear background.
    val isEmpty = this.text.toString().trim().isEmpty()
    if (hasError) {
      this.setTextColor(ContextCompat.getColor(context, R.color.textDanger))
      this.background = ContextCompat.getDrawable(context, R.drawable.bg_input_error)
    } else if (isActive) {
      this.background = ContextCompat.getDrawable(context, R.drawable.bg_input_active)
      this.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
    } else if (isEmpty) {
      // No text colour is set on this branch, so the colour from the previous branch stays.
      this.background = ContextCompat.getDrawable(context, R.drawable.bg_input_clear)
    } else {
      // Input has a valid value
      this.setTextColor(ContextCompat.getColor(context, R.color.textPrimaryDisabled))
      this.background = ContextCompat.getDrawable(context, R.drawable.bg_input_active)
    }
  }

  private fun applyDarkStyle() {
    if (hasError) {
      this.background = ContextCompat.getDrawable(context, DesignR.drawable.bg_input_error_dark)
      this.setTextColor(ContextCompat.getColor(context, R.color.textDanger))
    } else {
      this.background = ContextCompat.getDrawable(context, R.drawable.bg_input_dark)
      this.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
    }
  }

  private fun initStyle() {
    refreshStyle()
  }

  /**
   * Stores the focus state that applyDefaultStyle checks right after the error flag.
   */
  private fun setActive(focus: Boolean) {
    isActive = focus
    refreshStyle()
  }

  override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
    if (focused) {
      // Gaining focus clears any error first, so the active style shows instead of the error
      // style.
      setError(false)
      setActive(true)
    } else {
      setActive(false)
    }
  }

  /**
   * Re-styles at once; focusing the field later resets the flag to false.
   */
  fun setError(error: Boolean) {
    hasError = error
    refreshStyle()
  }
}
