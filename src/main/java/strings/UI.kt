package strings

import app.R

/** Texts of the shared UI (the QR code scanner's camera permission dialog), by string id. */
object UI {
    val CAMERA_PERMISSION_NEEDED_TITLE: Int = R.string.camera_permission_needed_title
    val CAMERA_PERMISSION_NEEDED_DESCRIPTION: Int = R.string.camera_permission_needed_description
}
