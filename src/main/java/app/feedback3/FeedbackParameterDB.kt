/*
 * Room row for one named, typed parameter, linked to its feedback by feedbackId and keyed by its
 * own id.
 */
package app.feedback3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FeedbackParameterDB(
    @PrimaryKey
    val id: String,
    val feedbackId: String,
    val name: String,
    val value: String,
    val type: String
) {
    companion object {
        private val EMPTY = FeedbackParameterDB("", "", "", "", "")
    }
}
