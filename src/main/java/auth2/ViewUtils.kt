package auth2

import android.view.View
import security.Airport

/** View helpers of the list kit. */
object ViewUtils {
    /** Marks the view's content as confidential (hidden while the screen is shared or recorded). */
    @JvmStatic
    fun setSensitive(view: View) {
        Airport.setConfidential(view, true)
    }
}
