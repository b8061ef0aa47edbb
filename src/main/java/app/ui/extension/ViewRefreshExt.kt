package app.ui.extension

import android.view.View

/** Redraws the view's state after its content was set from code (guess: drawable state refresh). */
fun View.refreshState() = refreshDrawableState()
