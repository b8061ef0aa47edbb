package app.bound2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.logging.Logger2
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class BoundDao {

    /**
     * Observable Bounds
     */
    @Transaction
    @Query("SELECT * FROM Bound")
    abstract fun observeBounds(): Flowable<List<BoundDBRel>>

    /**
     * Insert Bound DB object
     *
     * @param bound Bound database object
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertBound(bound: BoundDB): Long

    /**
     * Update bound database object
     *
     * @param bound Bound database object
     */
    @Update
    abstract fun updateBound(bound: BoundDB)

    /**
     * Save Bound DB object, updating it when the insert is ignored
     *
     * @param bound Bound database object
     */
    @Transaction
    open fun saveBound(bound: BoundDB): Long {
        // With IGNORE, an existing id makes the insert return -1, and the row is then updated by
        // primary key within the same transaction. For updates the returned value stays -1 rather
        // than a row id.
        val id = insertBound(bound)
        // Logging goes through BoundDB.toString, which masks the PNR outside debug.
        Logger2.log("Insert bound $id $bound")
        if (id == -1L) {
            Logger2.log("Update bound $id $bound")
            updateBound(bound)
        }
        return id
    }
}
