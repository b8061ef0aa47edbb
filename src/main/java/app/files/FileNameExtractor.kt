/*
 * Strips a file name's last extension: report.tar.gz gives report.tar.
 */
package app.files

import java.io.File

class FileNameExtractor {
    fun stripExtension(file: File): String = file.name.substringBeforeLast(".")

}
