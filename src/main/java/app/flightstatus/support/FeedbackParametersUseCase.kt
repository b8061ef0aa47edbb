/*
 * Fetches feedback questions of a given type from the repository and returns an empty list when
 * the result is null.
 */
package app.flightstatus.support

import app.feedback.model.FeedbackParameter
import feedback.repository.FeedbackQuestionRepository

class FeedbackParametersUseCase constructor(
    private val feedbackParametersRepository: FeedbackQuestionRepository
) {
    suspend fun fetchFeedbackParameters(type: String): List<FeedbackParameter> {
        return feedbackParametersRepository.getQuestions(type).orEmpty()
    }
}
