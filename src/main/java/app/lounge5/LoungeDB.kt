/*
 * Room entity for the lounge table, whose single primary-key column, named lounge, holds the IATA
 * code.
 */
package app.lounge5

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.defaults.RuntimeConfig
import app.defaults.emptyString

@Entity(tableName = "lounge")
data class LoungeDB(@PrimaryKey @ColumnInfo(name = "lounge") val iataCode: String) {

    companion object {
        val EMPTY = LoungeDB(iataCode = emptyString())
    }

    /**
     * Outside debug mode it prints five block characters in place of the code.
     */
    override fun toString(): String =
        if (RuntimeConfig.debugEnabled) {
            "LoungeDB(" +
                "iataCode='$iataCode'" +
                ")"
        } else {
            "LoungeDB(iataCode='${"\u2588".repeat(5)}')"
        }
}
