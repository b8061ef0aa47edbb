package app.ui.textfield

import com.google.android.material.textfield.TextInputLayout

/** Turns the layout's error display on (TextInputLayout.setErrorEnabled(true)). */
fun TextInputLayout.setErrorEnabled() {
    isErrorEnabled = true
}
