/*
 * Room converters storing a File as its path string and rebuilding a File from that path without
 * touching the file system; null stays null.
 */
package app.convert

import androidx.room.TypeConverter
import java.io.File

object FileConverter {

    @TypeConverter
    @JvmStatic
    fun toFile(path: String?): File? {
        return path?.let { File(it) }
    }

    @TypeConverter
    @JvmStatic
    fun toPath(file: File?): String? {
        return file?.path
    }
}
