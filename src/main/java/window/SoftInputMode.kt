package window

import android.app.Activity
import android.view.WindowManager

/** The activity window's soft-input mode, set by the screens that need another than the default. */
object SoftInputMode {
    /** The window pans so the focused field stays above the keyboard. */
    fun setAdjustPan(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
