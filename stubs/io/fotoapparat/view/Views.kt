// Stand-in for io.fotoapparat.view.CameraView and FocusView (Fotoapparat camera library, not
// served). The stand-in draws no preview; CameraView tells its start callback when a camera
// started on it.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var startCallback: (() -> Unit)? = null

    /** Called each time a camera starts its preview on this view. */
    fun setStartCallback(callback: (() -> Unit)?) {
        startCallback = callback
    }

    private var starting = false

    /** A camera restarted from within the start callback (the view is already started) does not report again. */
    internal fun onPreviewStarted() {
        if (starting) return
        starting = true
        try {
            startCallback?.invoke()
        } finally {
            starting = false
        }
    }
}

/** Where the user tapped to focus; the stand-in keeps the last point. */
class FocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var lastFocusPoint: Pair<Float, Float>? = null
        private set

    fun focusAt(x: Float, y: Float) {
        lastFocusPoint = x to y
    }
}
