package keyboard

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * When [event] lies outside this field, the field gives up its focus and the soft keyboard is
 * hidden; a touch inside it changes nothing.
 */
fun EditText.clearFocusOnTouchOutside(event: MotionEvent) {
    val bounds = Rect()
    getGlobalVisibleRect(bounds)
    if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
        clearFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}
