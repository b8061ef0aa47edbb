package app.view

import android.view.View

/** Makes the view visible (as app.ui.extension.show), under the name the overlay presenter imports. */
fun View.visible() {
    visibility = View.VISIBLE
}
