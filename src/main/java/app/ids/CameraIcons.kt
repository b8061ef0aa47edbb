package app.ids

import app.scanner.R

/** The camera screen's flash button icons. */
object CameraIcons {
    val flashOn = R.drawable.camera_flash_on
    val flashOff = R.drawable.camera_flash_off
}
