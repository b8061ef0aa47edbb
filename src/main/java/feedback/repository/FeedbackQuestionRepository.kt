/*
 * Looks up feedback questions by type; the result may be null.
 */
package feedback.repository

import app.feedback.model.FeedbackParameter

interface FeedbackQuestionRepository {
    suspend fun getQuestions(type: String): List<FeedbackParameter>?
}
