/*
 * Fades a View between two alpha values with a view AlphaAnimation. The view is made VISIBLE when
 * the fade starts, and it becomes GONE when a fade to zero ends. fadeIn and fadeOut start from the
 * view's current alpha property.
 */
package ui.animation

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

fun View.animateAlpha(fromAlpha: Float, toAlpha: Float, duration: Long) {
    val animation = AlphaAnimation(fromAlpha, toAlpha).apply {
        setDuration(duration)
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                // Do nothing
            }

            override fun onAnimationEnd(animation: Animation?) {
                // For example, fadeOut(300) fades the view from 1 to 0 over 300 ms and then hides
                // it; any other target leaves it visible.
                this@animateAlpha.visibility =
                    if (toAlpha == 0f) View.GONE else View.VISIBLE
            }

            override fun onAnimationStart(animation: Animation?) {
                this@animateAlpha.visibility = View.VISIBLE
            }
        })
    }
    this.startAnimation(animation)
}

fun View.fadeIn(duration: Long = 500) {
    animateAlpha(fromAlpha = this.alpha, toAlpha = 1F, duration)
}

fun View.fadeOut(duration: Long = 500) {
    animateAlpha(fromAlpha = this.alpha, toAlpha = 0F, duration)
}
