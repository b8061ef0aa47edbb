/*
 * Room data access object for the lanleLor table of BoardingPassDB rows. It inserts and deletes
 * rows in batches, and reads all rows either as a Flowable that emits again on table changes or as
 * a one-shot Single.
 */
package boardingpass.store

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
abstract class BoardingPassDao {

    @Insert
    abstract fun insertLanleLor(lanleLor: Iterable<BoardingPassDB>)

    @Query("SELECT * FROM lanleLor")
    abstract fun observeLanleLor(): Flowable<List<BoardingPassDB>>

    /**
     * Same query as observeLanleLor, with a different result type.
     */
    @Query("SELECT * FROM lanleLor")
    abstract fun streamLanleLor(): Single<List<BoardingPassDB>>

    @Delete
    abstract fun deleteLanleLor(boardingPass: Iterable<BoardingPassDB>)
}
