package app.scanner

/** Drawables of the scanner and liveness overlays: error, progress and upload states, action icons. */
object OverlayMessageType {
    val errorImage = R.drawable.scan_error_image
    val error = R.drawable.scan_overlay_error
    val progress = R.drawable.scan_overlay_progress
    val uploading = R.drawable.scan_overlay_uploading

    val TILT_UP_ICON = R.drawable.liveness_ic_tilt_up
    val TILT_DOWN_ICON = R.drawable.liveness_ic_tilt_down
    val TILT_LEFT_ICON = R.drawable.liveness_ic_tilt_left
    val TILT_RIGHT_ICON = R.drawable.liveness_ic_tilt_right
    val SMILE_ICON = R.drawable.liveness_ic_smile
    val FROWN_ICON = R.drawable.liveness_ic_frown
    val NO_ACTION_ICON = R.drawable.liveness_ic_no_action
}
