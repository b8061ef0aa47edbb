/*
 * Helpers that hide the system bars for an activity or window, post work to the main looper, and
 * react to a camera fragment's help view being shown or hidden. When the help view becomes
 * visible, the listener calls setMuted(false), cancels smart capture and switches to light status
 * and navigation bar appearance. When it hides, the listener hides the bars again, hides errors
 * and calls setMuted with isFrameProcessing.
 */
package app.capture

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import app.ids.BaseCameraFragment
import app.ids.ViewIds

fun Activity.hideSystemBars() {
    WindowCompat.getInsetsController(window, window.decorView).hide(
        WindowInsetsCompat.Type.systemBars()
    )
}
fun Activity.hideSystemBarsTransient() {
    window.hideSystemBarsTransientForWindow()
}
fun Window.hideSystemBarsTransientForWindow() {
    WindowCompat.getInsetsController(this, decorView).apply {
        setSystemBarsBehavior(2)
        // The bar behaviour is set before hiding, so it already applies when the bars are hidden.
        hide(WindowInsetsCompat.Type.systemBars())
    }
}
fun View.postToMainLooper(block: () -> Unit) {
    // Always queues the block instead of running it inline, even when called on the main thread.
    Handler(context.mainLooper).post {
        block()
    }
}
fun BaseCameraFragment.setHelpListener(
    isFrameProcessing: Boolean,
    cancelSmartCapture: () -> Unit,
    hideErrors: () -> Unit,
) {

    val helpView = view?.findViewById<View>(ViewIds.helpView)
    val activity = if (context != null) context as Activity else null
    val window: Window? = activity?.window
    helpView?.apply {
        viewTreeObserver?.addOnGlobalLayoutListener {
            // The tag keeps the last handled visibility, so each change is handled once
            if (tag != visibility) {
                // Only VISIBLE takes this branch; INVISIBLE and GONE both take the hide branch.
                if (visibility == View.VISIBLE) {
                    setMuted(false)
                    cancelSmartCapture()
                    window?.apply {
                        WindowCompat.getInsetsController(this, decorView)
                            .apply {
                            setAppearanceLightNavigationBars(true)
                            setAppearanceLightStatusBars(true)
                        }
                    }
                } else {
                    // If the context is null, activity is null and the bars are left as they are.
                    activity?.hideSystemBarsTransient()
                    hideErrors()
                    setMuted(isFrameProcessing)
                }
                tag = visibility
            }
        }
    }
}
