/*
 * Room converters storing TransferStatus by its responseValue and resolving it through
 * fromResponseValue.
 */
package app.convert

import androidx.room.TypeConverter
import app.transfer3.TransferStatus

object StatusConverter {

    @TypeConverter
    @JvmStatic
    fun parseStatus(status: String?): TransferStatus? {
        // The inner return exits parseStatus with fromResponseValue's result; a null input returns
        // null without calling it.
        return status?.let { value ->
            return TransferStatus.fromResponseValue(value)
        }
    }

    @TypeConverter
    @JvmStatic
    fun formatStatus(status: TransferStatus?): String? {
        return status?.responseValue
    }
}
