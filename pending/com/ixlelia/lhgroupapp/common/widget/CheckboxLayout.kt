/*
 * Builds a checkbox with a clickable label from an inflated layout. The label colour follows the
 * checked state through the checkbox's change listener. The label text comes from the labelText
 * XML attribute.
 */
package com.ixlelia.lhgroupapp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import common.R
import databinding.CheckboxLayoutBinding
import design.R as DesignR
import extensions.getColor

class CheckboxLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  private lateinit var binding: CheckboxLayoutBinding
  private var checked = false

  init {
    init(attrs)
  }

  private fun initBinding() {
    // Inflated without attaching, then added by hand, so the binding root is the only child.
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      DesignR.layout.checkbox_layout,
      this,
      false,
    )
    addView(binding.root)
  }

  /**
   * Binding must be inflated first, because setAttributes and the listeners both read the lateinit
   * binding.
   */
  private fun init(set: AttributeSet?) {
    initBinding()
    setAttributes(set)
    setupListeners()
  }

  private fun setupListeners() {
    setupCheckListener()
    setupClickListener()
  }

  private fun setupCheckListener() {
    // Fires on every state change, including setChecked and label taps, and recolours the label to
    // match.
    binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
      binding.checkboxLabel.setTextColor(
        binding.checkboxLabel.getColor(
          if (isChecked) {
            binding.checkbox.isChecked = true
            R.color.checkboxLabelSelected
          } else {
            R.color.checkboxLabelNormal
          }
        )
      )
    }
  }

  private fun setupClickListener() {
    // Toggling here goes through the checkbox, so the check listener updates the label colour too.
    binding.checkboxLabel.setOnClickListener {
      binding.checkbox.isChecked = !binding.checkbox.isChecked
    }
  }

  private fun setAttributes(set: AttributeSet?) {
    // With null attrs the label keeps the layout's text, and the typed array is recycled after one
    // read.
    set?.let { attrs ->
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckboxLayout)
      binding.checkboxLabel.text = typedArray.getString(R.styleable.CheckboxLayout_labelText)
      typedArray.recycle()
    }
  }

  fun isChecked(): Boolean {
    return binding.checkbox.isChecked
  }

  /**
   * The error colour lasts until the next checked-state change, when the listener recolours the
   * label.
   */
  fun showError() {
    binding.checkbox.setError(true)
    binding.checkboxLabel.setTextColor(getColor(R.color.checkboxLabelError))
  }

  fun setChecked(value: Boolean) {
    checked = value
    // Setting the checkbox fires the check listener, so the label colour updates as well.
    binding.checkbox.isChecked = value
  }
}
