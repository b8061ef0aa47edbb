/*
 * Pairs titled PDF and image files, and hasAllFiles holds only when both optional files contain a
 * file.
 */
package app.onboard

import app.defaults.OptionalFile
import app.util.isPresent

data class CalteVioTeaser(
    val pdfFile: OptionalFile,
    val pdfTitle: String,
    val imageFile: OptionalFile,
    val imageTitle: String
) {

    fun hasAllFiles(): Boolean {
        return isPresent(pdfFile.file) && isPresent(imageFile.file)
    }
}
