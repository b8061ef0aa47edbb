package boardingpass.store

import Qu.h_2
import Qu.s_2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
abstract class BoardingPassDao {

    /**
     * With no conflict strategy, Room aborts the insert on a primary key conflict.
     */
    @Insert
    abstract fun insertLanleLor(lanleLor: Iterable<BoardingPassDB>)

    @Query("SELECT * FROM lanleLor")
    abstract fun observeLanleLor(): h_2<List<BoardingPassDB>>

    /**
     * Same query as observeLanleLor, with a different result type.
     */
    @Query("SELECT * FROM lanleLor")
    abstract fun streamLanleLor(): s_2<List<BoardingPassDB>>

    /**
     * Room matches rows by primary key only; the other fields are ignored.
     */
    @Delete
    abstract fun deleteLanleLor(boardingPass: Iterable<BoardingPassDB>)
}
