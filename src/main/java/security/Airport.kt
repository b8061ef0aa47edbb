package security

import android.os.Build
import android.view.View

/** Marks views whose content is confidential. */
object Airport {
    /**
     * A confidential view is marked as sensitive content, which the system hides while the screen
     * is shared or recorded (Android 15 and later; earlier versions have no such marker).
     */
    fun setConfidential(view: View, confidential: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            view.contentSensitivity =
                if (confidential) View.CONTENT_SENSITIVITY_SENSITIVE else View.CONTENT_SENSITIVITY_AUTO
        }
    }
}
