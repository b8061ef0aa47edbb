/*
 * Answers question lookups by loading every stored parameter row of one type from the DAO and
 * mapping those rows to domain parameters through the parameter mapper.
 */
package feedback

import app.feedback.model.FeedbackParameter
import app.feedback3.FeedbackParameterDao
import feedback.repository.FeedbackQuestionRepository

class FeedbackParameterRepositoryImpl(
    private val feedbackParameterDao: FeedbackParameterDao,
    private val feedbackParameterDBMapper: FeedbackParameterDBMapper
) : FeedbackQuestionRepository {

    override suspend fun getQuestions(type: String): List<FeedbackParameter> {
        return feedbackParameterDao.getParametersByType(type = type).let {
            feedbackParameterDBMapper.toParameterList(it)
        }
    }
}
