package app.feedback3

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Feedback together with its parameters
 */
data class FeedbackWithParameters(
    @Embedded val feedbackDB: FeedbackDB = FeedbackDB.EMPTY,
    @Relation(
        parentColumn = "id",
        entityColumn = "feedbackId"
    )
    val feedbackParameterList: List<FeedbackParameterDB> = listOf()
)
