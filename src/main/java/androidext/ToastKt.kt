/*
 * Each helper shows the toast at once and returns it so callers can cancel it.
 */
package androidext

import android.content.Context
import android.widget.Toast

fun Context.makeLongToast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_LONG).also{it.show()}
}

/**
 * id is a string resource id.
 */
fun Context.makeShortToastRes(id:Int): Toast {
    return Toast.makeText(this, id, Toast.LENGTH_SHORT).also{it.show()}
}

fun Context.makeShortToast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).also{it.show()}
}
