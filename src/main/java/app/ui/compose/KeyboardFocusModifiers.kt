/*
 * Tracks focus through an onFocusEvent callback and watches the keyboard's visibility only while
 * the field is focused. Focus is cleared once the keyboard has been seen open and then closes.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager

/** Clears the focus of the focused field when the keyboard, shown for it, is dismissed. */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    // Prevents a clear when focus arrives while the keyboard is still hidden: that first false
    // reading of imeVisible does nothing.
    var keyboardShown by remember { mutableStateOf(false) }
    if (isFocused) {
        val imeVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        LaunchedEffect(imeVisible) {
            if (imeVisible) keyboardShown = true else if (keyboardShown) focusManager.clearFocus()
        }
    }
    onFocusEvent {
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            // Reset on each new focus, so a keyboard seen during an earlier focus does not count.
            if (isFocused) keyboardShown = false
        }
    }
}
