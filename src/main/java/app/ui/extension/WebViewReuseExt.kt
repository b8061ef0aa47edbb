package app.ui.extension

import android.webkit.WebView

// Guess: a web view moved into another card starts again at the top of its page.
fun WebView.prepareForReuse() {
    scrollTo(0, 0)
}
