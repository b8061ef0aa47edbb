/*
 * Copies a String into a new Editable from the default factory.
 */
package androidext

import android.text.Editable

fun String.toEditable():Editable{
    return Editable.Factory.getInstance().newEditable(this)
}
