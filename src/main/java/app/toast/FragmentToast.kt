package app.toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] as a short toast; does nothing once the fragment is detached from its context. */
fun Fragment.toast(message: String) {
    val context = context ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
