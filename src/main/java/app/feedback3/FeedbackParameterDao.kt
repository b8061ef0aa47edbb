/*
 * Room access for parameter rows: lookup by type and bulk insert.
 */
package app.feedback3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FeedbackParameterDao {

    @Query("select * from FeedbackParameterDB where type = :type")
    fun getParametersByType(type: String): List<FeedbackParameterDB>

    /**
     * Rows whose id already exists are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParameters(feedbackParameterDBList: List<FeedbackParameterDB>)
}
