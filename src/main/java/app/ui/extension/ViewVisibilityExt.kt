package app.ui.extension

import android.app.AlertDialog
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/**
 * VISIBLE when [condition] is true; false or null give GONE. The form callers pass as an observer
 * (view::showIf) for LiveData<Boolean?> values.
 */
fun View.showIf(condition: Boolean?) = setVisibleOrGone(condition)

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

/** Sets the layout height (a no-op while the view has no layout params). */
fun View.height(value: Int) = setHeight(value)

/** Keeps the other paddings and sets the bottom one. */
fun View.updateBottomPadding(value: Int) = setBottomPadding(value)

/** Function forms of the completely-visible positions; -1 without a LinearLayoutManager. */
@JvmName("firstCompletelyVisiblePositionOf")
fun RecyclerView.getFirstCompletelyVisiblePosition(): Int = firstCompletelyVisiblePosition

@JvmName("lastCompletelyVisiblePositionOf")
fun RecyclerView.getLastCompletelyVisiblePosition(): Int = lastCompletelyVisiblePosition

/** Same as setPositiveButton2: the button dismisses the dialog, then runs [action]. */
fun AlertDialog.Builder.setPositiveAction(
    @StringRes textId: Int,
    action: () -> Unit
): AlertDialog.Builder = setPositiveButton2(textId, action)

/** Same as setNegativeButton2: the button dismisses the dialog, then runs [action]. */
fun AlertDialog.Builder.setNegativeAction(
    @StringRes textId: Int,
    action: () -> Unit = {},
): AlertDialog.Builder = setNegativeButton2(textId, action)
