package keyboard

import android.graphics.Rect
import android.view.MotionEvent
import android.widget.EditText
import com.dorvomex.sdk.llprivate.hideKeyboard

/**
 * When [event] lies outside this field, the field gives up its focus and the soft keyboard is
 * hidden; a touch inside it changes nothing.
 */
fun EditText.clearFocusOnTouchOutside(event: MotionEvent) {
    val bounds = Rect()
    getGlobalVisibleRect(bounds)
    if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
        clearFocus()
        hideKeyboard(this)
    }
}
