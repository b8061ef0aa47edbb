/*
 * Shows or hides an extended floating action button. Without the enter animation it sets
 * visibility directly; with it, show() runs only when the button is not already visible, and
 * hiding never animates.
 */
package app.allflights

import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

fun ExtendedFloatingActionButton.setFabVisibility(visible: Boolean, shouldUseEnterAnimation: Boolean) {
    if (!shouldUseEnterAnimation) {
        visibility = if (visible) View.VISIBLE else View.GONE
        return
    }
    if (visible) showFabWithAnimation(this) else visibility = View.GONE
}

fun showFabWithAnimation(floatingActionButton: ExtendedFloatingActionButton) {
    if (floatingActionButton.visibility != View.VISIBLE) {
        floatingActionButton.show()
    }
}
