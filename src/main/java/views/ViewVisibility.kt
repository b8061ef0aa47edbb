package views

import android.view.View
import app.ui.extension.setVisibleOrGone

/** Shown, or gone (app.ui.extension's visibility). */
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)
