/*
 * Contract mapping a url string to its corresponding local File.
 */
package app.onboard

import java.io.File

interface CalteVioLocalFileConverter {
    fun convertToFile(url: String): File
}
