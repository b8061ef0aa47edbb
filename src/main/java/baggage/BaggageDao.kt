package baggage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * The `Baggage` table's writer: a passenger's bags are inserted after the passenger row
 * (PassengerDao.insert), a bag already stored for that passenger being replaced.
 */
@Dao
interface BaggageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(baggage: List<BaggageDB>)
}
