/*
 * Reads, deletes and saves feedback rows through Room, loading each row's parameters through the
 * relation on FeedbackWithParameters. Saving writes the feedback row first, then its parameters
 * through the database's parameter DAO, inside one transaction.
 */
package app.feedback3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

@Dao
abstract class FeedbackDao protected constructor(private val db: AppDatabase) {

    @Transaction
    @Query("select * from FeedbackDB where id = :id")
    abstract suspend fun getFeedbackWithParameters(id: String): FeedbackWithParameters?

    @Transaction
    @Query("select * from FeedbackDB")
    abstract suspend fun getAllFeedbacks(): List<FeedbackWithParameters>

    /**
     * Matches on category; if several rows match, only one is returned.
     */
    @Transaction
    @Query("select * from FeedbackDB where category = :source")
    abstract suspend fun getFeedbackBySource(source: String): FeedbackWithParameters?

    @Query("delete from FeedbackDB where id = :id")
    abstract suspend fun removeFeedback(id: String)

    @Query("delete from FeedbackDB where id in (:feedbackIds)")
    abstract suspend fun deleteFeedbacks(feedbackIds: List<String>)

    /**
     * Rows with a null date are kept, since the comparison is not true for them.
     */
    @Query("delete from FeedbackDB where date <= :expirationDate")
    abstract suspend fun deleteExpired(expirationDate: DateTime)

    @Query("delete from FeedbackDB where id = :feedbackId")
    abstract suspend fun deleteFeedbackById(feedbackId: String)

    /**
     * Emits a new count whenever the FeedbackDB table changes.
     */
    @Query("select count(*) from FeedbackDB where boundId = :boundId")
    abstract fun observeCountByBoundId(boundId: String): Flow<Int>

    @Transaction
    open suspend fun saveFeedbackWithParameters(feedbackDBRel: FeedbackWithParameters) {
        insertFeedback(feedbackDBRel.feedbackDB)
        db.feedbackParameterDao().insertParameters(feedbackDBRel.feedbackParameterList)
    }

    /**
     * REPLACE means an existing row with the same id and boundId is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFeedback(feedbackDB: FeedbackDB): Long
}
