package ui.dialog.fatalerror

import android.widget.Button
import androidx.annotation.StringRes

/**
 * The blur dialog's action button: its text and what a tap does (FatalErrorDialogFragment).
 */
internal fun Button.setup(@StringRes textRes: Int, onClick: () -> Unit) {
    setText(textRes)
    setOnClickListener { onClick() }
}
