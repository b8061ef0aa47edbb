package feedback.repository

import app.feedback.model.FeedbackModel
import feedback3.FeedbackGroup
import feedback3.FlightKey
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

interface FeedbackRepository {

    /**
     * Takes the whole model, while sendFeedback works from an id alone.
     */
    suspend fun submitFeedback(feedback: FeedbackModel)

    suspend fun deleteFeedback(feedbackId: String)

    suspend fun sendFeedback(id: String)

    suspend fun getFeedbackForGroup(source: FeedbackGroup): FeedbackModel?

    suspend fun getFeedbackForFlight(flightFeedbackId: FlightKey): FeedbackModel?

    suspend fun getAllFeedbacks(): List<FeedbackModel>

    suspend fun deleteFeedbacks(feedbackIds: List<String>)

    /**
     * The Flow itself is nullable, so callers must null-check it before collecting counts for a
     * bound.
     */
    suspend fun getFeedbackCount(boundId: String): Flow<Int>?

    suspend fun deleteExpiredFeedbacks(expirationDateTime: DateTime)

    suspend fun updateFeedback(feedback: FeedbackModel)

    /**
     * Marks the stored feedbacks with these ids as ready to send (the after-flight form does so
     * for every planned flight at once).
     */
    suspend fun markAsReadyToSend(feedbackIds: List<String>)
}
