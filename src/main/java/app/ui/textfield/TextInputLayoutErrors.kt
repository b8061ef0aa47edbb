package app.ui.textfield

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Turns the layout's error display on (TextInputLayout.setErrorEnabled(true)). */
fun TextInputLayout.setErrorEnabled() {
    isErrorEnabled = true
}

/** Turns the error display of the text field's TextInputLayout on; a field outside one has none. */
fun TextInputEditText.setErrorEnabled() {
    var parent = this.parent
    while (parent is View && parent !is TextInputLayout) {
        parent = parent.parent
    }
    (parent as? TextInputLayout)?.setErrorEnabled()
}
