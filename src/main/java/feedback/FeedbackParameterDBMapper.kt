/*
 * Maps stored parameter rows to typed FeedbackParameter subclasses by their type string, and maps
 * parameters back into rows owned by one feedback id.
 */
package feedback

import app.feedback.model.FeedbackParameter
import app.feedback3.FeedbackParameterDB

class FeedbackParameterDBMapper {

    private fun toParameter(feedbackParameterDB: FeedbackParameterDB): FeedbackParameter {
        // "rating", "image" and "key" get their own classes. Any other type value, including an
        // unknown one, falls back to StringParameter.
        return when (feedbackParameterDB.type) {
            "rating" -> FeedbackParameter.RatingParameter(
                name = feedbackParameterDB.name,
                value = feedbackParameterDB.value
            )
            "image" -> FeedbackParameter.ImageParameter(
                value = feedbackParameterDB.value
            )
            "key" -> FeedbackParameter.KeyParameter(
                name = feedbackParameterDB.name, value = feedbackParameterDB.value
            )
            else -> FeedbackParameter.StringParameter(
                name = feedbackParameterDB.name, value = feedbackParameterDB.value
            )
        }
    }

    private fun toParameterDB(
        feedbackId: String,
        feedbackParameter: FeedbackParameter
    ): FeedbackParameterDB {
        return FeedbackParameterDB(
            id = (feedbackId + feedbackParameter.name).hashCode().toString(),
            feedbackId = feedbackId,
            name = feedbackParameter.name,
            value = feedbackParameter.value,
            type = feedbackParameter.type
        )
    }

    fun toParameterDBList(
        feedbackId: String,
        feedbackParameterList: List<FeedbackParameter>
    ): List<FeedbackParameterDB> {
        return feedbackParameterList.map { toParameterDB(feedbackId, it) }
    }

    fun toParameterList(
        feedbackParameterDBList: List<FeedbackParameterDB>
    ): List<FeedbackParameter> {
        return feedbackParameterDBList.map { toParameter(it) }
    }
}
