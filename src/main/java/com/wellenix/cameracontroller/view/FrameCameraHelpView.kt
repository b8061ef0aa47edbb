/*
 * Shows a help panel in which three Lottie animations play one after another, each followed by a
 * button that replays it. Setting animationState to anything other than STOP adds the end and
 * start listeners and plays the first animation. Each listener's end callback then starts the next
 * animation until the third one finishes for the first time and sets animationAutoPlayComplete.
 * Setting STOP resets all three animations and hides the buttons. Internal properties expose the
 * switch, its texts and the close text, and setHelpTitle picks the front-side or back-side title.
 */
package com.wellenix.cameracontroller.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.ids.LayoutIds
import app.ids.StyleIds
import app.ids.ViewIds
import ui.animation.ScanMode
import ui.animation.fadeIn
import ui.animation.fadeOut
import ui.animation.resetAnimation

class FrameCameraHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Becomes true when the third animation first ends. After that, end callbacks no longer chain,
     * so a replay plays only its own animation. Nothing in this class resets it.
     */
    internal var animationAutoPlayComplete = false

    internal var animationState = ScanMode.CONTINUOUS
        set(value) {
            field = value
            // STOP rewinds every animation and removes the replay buttons from the layout.
            if (value == ScanMode.STOP) {
                firstAnimation.resetAnimation()
                secondAnimation.resetAnimation()
                thirdAnimation.resetAnimation()
                firstButton.visibility = View.GONE
                secondButton.visibility = View.GONE
                thirdButton.visibility = View.GONE
            } else {
                // Any other mode adds the listeners, then starts the chain at the first animation.
                bindAnimationListeners()
                firstAnimation.playAnimation()
            }
        }

    // Each finished animation shows its replay button and, until auto-play completes, starts the next one.
    private val firstListener = object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) { }
        override fun onAnimationCancel(animation: Animator) { }

        override fun onAnimationEnd(animation: Animator) {
            firstButton.fadeIn()
            // A chain step is skipped if the next animation is already running or auto-play has
            // finished, so replaying the first after completion plays it alone.
            if (!secondAnimation.isAnimating && !animationAutoPlayComplete) {
                secondAnimation.playAnimation()
            }
        }

        override fun onAnimationStart(animation: Animator) {
            firstButton.fadeOut()
        }
    }
    private val secondListener = object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) { }
        override fun onAnimationCancel(animation: Animator) { }

        override fun onAnimationEnd(animation: Animator) {
            secondButton.fadeIn()
            // Also waits while the first is animating, so the third does not start while the chain
            // is being replayed from its start.
            if (!thirdAnimation.isAnimating && !firstAnimation.isAnimating && !animationAutoPlayComplete) {
                thirdAnimation.playAnimation()
            }
        }

        override fun onAnimationStart(animation: Animator) {
            secondButton.fadeOut()
        }
    }
    private val thirdListener = object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) { }
        override fun onAnimationCancel(animation: Animator) { }

        override fun onAnimationEnd(animation: Animator) {
            // Only on the first end is the button made visible again, since STOP may have set it
            // to GONE.
            if (!animationAutoPlayComplete) {
                thirdButton.visibility = View.VISIBLE
                thirdButton.fadeIn()
                animationAutoPlayComplete = true
            }
            thirdButton.fadeIn()
        }

        override fun onAnimationStart(animation: Animator) {
            thirdButton.fadeOut()
        }
    }

    /**
     * Must come before the findViewById properties below. Kotlin runs initializers in declaration
     * order, so lookups placed ahead of the inflation would find no views.
     */
    init {
        LayoutInflater.from(context).inflate(LayoutIds.frameCameraHelpView, this)
    }

    private fun bindAnimationListeners() {
        firstAnimation.addAnimatorListener(firstListener)
        secondAnimation.addAnimatorListener(secondListener)
        thirdAnimation.addAnimatorListener(thirdListener)
    }

    private val firstButton: Button = findViewById(ViewIds.firstButton)
    private val secondButton: Button = findViewById(ViewIds.secondButton)
    private val thirdButton: Button = findViewById(ViewIds.thirdButton)

    private val firstAnimation: LottieAnimationView = findViewById(ViewIds.firstAnimation)
    private val secondAnimation: LottieAnimationView = findViewById(ViewIds.secondAnimation)
    private val thirdAnimation: LottieAnimationView = findViewById(ViewIds.thirdAnimation)

    private val helpTitleText: TextView = findViewById(ViewIds.helpTitleText)
    internal val closeButtonText: TextView = findViewById(ViewIds.closeButtonText)

    internal val helpManualCaptureSwitch: SilentSwitch = findViewById(ViewIds.helpManualCaptureSwitch)
    internal val switchText: TextView = findViewById(ViewIds.switchText)
    internal val switchDescriptionText: TextView = findViewById(ViewIds.switchDescriptionText)

    /**
     * Each button replays only its own animation, and the listeners fade that button out while the
     * animation runs.
     */
    init {
        firstButton.setOnClickListener {
            firstAnimation.playAnimation()
        }

        secondButton.setOnClickListener {
            secondAnimation.playAnimation()
        }

        thirdButton.setOnClickListener {
            thirdAnimation.playAnimation()
        }
    }

    /**
     * true selects the front-side title; false selects the back-side title.
     */
    internal fun setHelpTitle(frontSide: Boolean) {
        helpTitleText.setText(if (frontSide) StyleIds.frontSideHelpTitle else StyleIds.backSideHelpTitle)
    }
}
