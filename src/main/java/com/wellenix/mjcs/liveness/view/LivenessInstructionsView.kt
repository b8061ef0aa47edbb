/*
 * A LinearLayout that shows either normal liveness instructions or an error panel, each with an
 * image, a title and a message. Assigning instructions fills in the normal texts and hides the
 * error views, while assigning error does the reverse and also fills in the repeat message. Each
 * setter tells setImage whether to reload the image resource, and the two visibility methods also
 * switch the image background between transparent and white.
 */
package com.wellenix.mjcs.liveness.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import databinding.LivenessInstructionsBinding

class LivenessInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * -1 marks a resource as unset: the title and message are then left with their old text, and
     * setImage clears the image.
     */
    data class Instructions(
        @DrawableRes val animation: Int = -1,
        @StringRes val title: Int = -1,
        @StringRes val message: Int = -1,
        val repeatMessage: String = ""
    )

    var instructions: Instructions = Instructions()
        set(value) {
            /**
             * The old value is compared before assigning, so the image reloads only when the
             * animation resource changes or an error image is being shown. A title-only change
             * otherwise leaves the current animation alone.
             */
            val shouldAnimate = field.animation != value.animation ||
                binding.errorInstructionsTitle.visibility == View.VISIBLE
            /**
             * The field is stored before setInstructions runs, because setInstructions and
             * setImage read the property.
             */
            field = value
            setInstructions(shouldAnimate)
        }
    var error: Instructions = Instructions()
        set(value) {
            // This compares only the animation, so assigning another error with the same animation
            // keeps the current image loaded.
            val shouldAnimate = error.animation != value.animation
            field = value
            setErrorInstructions(shouldAnimate)
        }

    /**
     * The initial values of instructions and error are stored without running their setters, so it
     * does not matter that binding is initialised after them.
     */
    private val binding = LivenessInstructionsBinding
        .inflate(LayoutInflater.from(context), this, true)

    private fun setInstructions(shouldAnimate: Boolean) {
        setImage(shouldAnimate, false)
        if (instructions.title != -1) binding.instructionsTitle.setText(instructions.title)
        if (instructions.message != -1) binding.instructionsMessage.setText(instructions.message)
        setInstructionsVisibility(View.VISIBLE)
        setErrorVisibility(View.GONE)
    }

    /**
     * For example, an animation of -1 loads resource 0 and clears the image, while a set animation
     * with shouldAnimate false leaves the current image in place.
     */
    private fun setImage(shouldAnimate: Boolean, isError: Boolean) {
        val src = if (isError) error else instructions
        if (src.animation != -1) {
            if (shouldAnimate) {
                binding.animation.setImageResource(src.animation)
            }
        } else {
            binding.animation.setImageResource(0)
        }
    }

    private fun setErrorInstructions(shouldAnimate: Boolean) {
        setImage(shouldAnimate, true)
        if (error.title != -1) binding.errorInstructionsTitle.setText(error.title)
        if (error.message != -1) binding.errorInstructionsMessage.setText(error.message)
        // The repeat message is always assigned, unlike the title and message, which are skipped
        // when they are -1.
        binding.errorInstructionsRepeatMessage.text = error.repeatMessage
        setInstructionsVisibility(View.GONE)
        setErrorVisibility(View.VISIBLE)
    }

    /**
     * The background is white while the error panel is visible and transparent otherwise.
     */
    fun setErrorVisibility(visibility: Int) {
        binding.errorInstructionsRepeatMessage.visibility = visibility
        binding.errorInstructionsTitle.visibility = visibility
        binding.errorInstructionsMessage.visibility = visibility
        binding.animationLayout.setBackgroundColor(if (visibility != VISIBLE) Color.TRANSPARENT else Color.WHITE)
    }

    /**
     * This uses the opposite mapping. In both setters the two visibility calls agree on the
     * colour: shown instructions give transparent twice, and a shown error gives white twice.
     */
    fun setInstructionsVisibility(visibility: Int) {
        binding.instructionsTitle.visibility = visibility
        binding.instructionsMessage.visibility = visibility
        binding.animationLayout.setBackgroundColor(if (visibility == VISIBLE) Color.TRANSPARENT else Color.WHITE)
    }
}
