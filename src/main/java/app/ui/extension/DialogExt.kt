/*
 * Button setters for AlertDialog builders that dismiss the dialog before running the given action.
 * The negative button's action defaults to doing nothing.
 */
package app.ui.extension

import android.app.AlertDialog
import androidx.annotation.StringRes

fun AlertDialog.Builder.setNegativeButton2(
    @StringRes textId: Int,
    action: () -> Unit = {},
): AlertDialog.Builder =
    setNegativeButton(textId) { dialog, _ ->
        dialog.dismiss()
        action()
    }
fun AlertDialog.Builder.setPositiveButton2(
    @StringRes textId: Int,
    action: () -> Unit
): AlertDialog.Builder = setPositiveButton(textId) { dialog, _ ->
    dialog.dismiss()
    action()
}
