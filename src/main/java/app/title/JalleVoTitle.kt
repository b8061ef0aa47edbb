package app.title

import androidx.annotation.StringRes
import app.res.R

/** Title of the security waiting-times screen. */
@StringRes
fun jalleVoTitle(): Int = R.string.jalleVoTitle
