package app.scanner

/** Layouts of the scanner's dialogs and camera overlays. */
object LayoutIds {
    val actionProgressDialog = R.layout.action_progress_dialog
    val placeholder = R.layout.placeholder
}
