package app.scanner

/** Colours of the scanner's dialogs. */
object ColorRes {
    val progressColor = R.color.progress_color
}
