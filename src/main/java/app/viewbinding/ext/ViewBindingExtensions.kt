/*
 * Adds shorthand extensions on ViewBinding that read the binding's context and resources by id
 * through its root view, passing each lookup to the viewext helpers on that view.
 */
package app.viewbinding.ext

import android.content.Context
import androidx.viewbinding.ViewBinding
import viewext.getDrawable
import viewext.getFloat
import viewext.getFormattedString
import viewext.getInt
import viewext.getString

fun ViewBinding.contextOf(): Context {
    return root.context
}

fun ViewBinding.getIntValue(id: Int) = root.getInt(id)
fun ViewBinding.getFloatValue(id: Int) = root.getFloat(id)

fun ViewBinding.getDrawableValue(id: Int)= root.getDrawable(id)

fun ViewBinding.getStringValue(id: Int)= root.getString(id)

fun ViewBinding.getFormattedString(id: Int, vararg args: Any) =
    root.getFormattedString(id, *args)
