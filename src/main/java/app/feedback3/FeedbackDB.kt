/*
 * Room row for one feedback, keyed by id and boundId together.
 */
package app.feedback3

import androidx.room.Entity
import org.joda.time.DateTime

@Entity(
    primaryKeys = ["id", "boundId"]
)
data class FeedbackDB(
    val id: String,
    val boundId: String,
    val name: String,
    val version: String?,
    val date: DateTime?,
    val rating: Int?,
    val readyToSend: Boolean,
    val sent: Boolean,
    val content: String,
    val category: String
) {
    companion object {
        /**
         * Placeholder whose date is set once, when the companion object is initialized.
         */
        val EMPTY = FeedbackDB("", "", "", null, DateTime(), null, false, false, "", "")
    }
}
