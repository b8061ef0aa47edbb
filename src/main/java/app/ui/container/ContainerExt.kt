package app.ui.container

import android.view.ViewGroup

// Guess: a card that hosts one content view is emptied before the content is added.
fun ViewGroup.setupContainer() {
    removeAllViews()
}
