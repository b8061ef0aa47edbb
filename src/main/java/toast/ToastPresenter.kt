/*
 * Each show call builds a Toast of short duration with the held context and displays it at once,
 * from a string resource id or from literal text.
 */
package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows short toasts with the application's context. */
class ToastPresenter(private val context: Context) {

    fun show(@StringRes textId: Int) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show()
    }

    fun show(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
