package ui.animation

import com.airbnb.lottie.LottieAnimationView

internal fun LottieAnimationView.resetAnimation() {
    pauseAnimation()
    cancelAnimation()
    clearAnimation()
    // Progress 0 rewinds the animation to its first frame before removeAllAnimatorListeners() runs.
    progress = 0f
    removeAllAnimatorListeners()
}
