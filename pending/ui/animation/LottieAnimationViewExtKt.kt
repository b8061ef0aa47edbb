package ui.animation

import com.airbnb.lottie.LottieAnimationView

internal fun LottieAnimationView.resetAnimation() {
    x()
    m()
    clearAnimation()
    // Progress 0 rewinds the animation to its first frame before z() runs.
    progress = 0f
    z()
}
