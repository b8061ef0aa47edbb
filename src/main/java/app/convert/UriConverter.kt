package app.convert

import android.net.Uri
import androidx.room.TypeConverter

/**
 * Room converters storing an Android Uri as its toString text and rebuilding it with Uri.parse;
 * null passes through unchanged.
 */
object UriConverter {

    @TypeConverter
    @JvmStatic
    fun parseUri(value: String?): Uri? {
        return value?.let { Uri.parse(value) }
    }

    @TypeConverter
    @JvmStatic
    fun formatUri(value: Uri?): String? {
        return value?.toString()
    }
}
