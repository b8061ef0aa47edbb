package app.scanner

/** View ids of the camera screens: their containers and the parts of the action progress dialog. */
object CameraContainerIds {
    val fragmentContainer = R.id.scan_fragment_container
    val cameraContainer = R.id.scan_camera_container

    val title = R.id.action_dialog_title
    val message = R.id.action_dialog_message
    val buttons = R.id.action_dialog_buttons
    val positiveButton = R.id.action_dialog_positive_button
    val negativeButton = R.id.action_dialog_negative_button
    val progress = R.id.action_dialog_progress
    val icon = R.id.action_dialog_icon
}
