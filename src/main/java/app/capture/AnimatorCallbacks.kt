/*
 * Adapts Animator.AnimatorListener to optional lambdas, so a caller supplies only the events it
 * cares about. Each override passes the animator to its lambda, and any lambda left out does
 * nothing.
 */
package app.capture

import android.animation.Animator

internal class AnimatorCallbacks(
        private val onAnimationStart: (Animator) -> Unit = {},
        private val onAnimationEnd: (Animator) -> Unit = {},
        private val onAnimationCancel: (Animator) -> Unit = {},
        private val onAnimationRepeat: (Animator) -> Unit = {}
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = onAnimationStart.invoke(animation)

    override fun onAnimationEnd(animation: Animator) = onAnimationEnd.invoke(animation)

    override fun onAnimationCancel(animation: Animator) = onAnimationCancel.invoke(animation)

    override fun onAnimationRepeat(animation: Animator) = onAnimationRepeat.invoke(animation)
}
