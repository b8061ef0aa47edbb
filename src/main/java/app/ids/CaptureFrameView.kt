/*
 * Contract for a capture screen's frame and banner. Callers switch visibility, the active state
 * and the shown side, bind an OperationResult to the frame, clear the capture, and register
 * callbacks for manual capture changes and the ID animation.
 */
package app.ids

import android.animation.Animator
import android.view.View
import ui.animation.OperationResult

interface CaptureFrameView {
    fun setBannerVisible(visible: Boolean, enabled: Boolean?)
    fun setShowFront(showFront: Boolean)
    fun bindFrame(bannerView: View?, frameViewState: OperationResult)
    fun setCaptureActive(active: Boolean)
    fun setManualCaptureStateChangeAction(action: (Boolean) -> Unit)
    fun clearCapture()
    fun setFrameActive(active: Boolean)
    fun setIdAnimationListener(listener: Animator.AnimatorListener)
    fun setFrameVisible(visible: Boolean, enabled: Boolean?)
}
