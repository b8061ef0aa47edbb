/*
 * Turns a feedback model into the content object used for upload, flattening its parameters into a
 * map from key to value.
 */
package feedback

import app.common.ResourceProvider
import app.feedback.model.FeedbackModel
import app.feedback.model.FeedbackParameter
import feedback3.FeedbackContent

class FeedbackWithParamsMapper(
    private val stringProvider: ResourceProvider,
) {

    fun toFeedbackRequest(feedback: FeedbackModel): FeedbackContent {

        val paramMap = mutableMapOf<String, String>().apply {
            feedback.params.forEach {
                // Rating and key parameters are keyed by the string the resource provider returns
                // for the parameter's name, while every other parameter keeps its raw name. A
                // later parameter with the same key overwrites an earlier one.
                when (it) {
                    is FeedbackParameter.RatingParameter, is FeedbackParameter.KeyParameter -> {
                        put(
                            key = stringProvider.getStringByName(it.name),
                            value = it.value
                        )
                    }
                    else -> {
                        put(
                            key = it.name,
                            value = it.value
                        )
                    }
                }
            }
        }

        val request = FeedbackContent(
            name = feedback.name,
            rating = feedback.rating ?: 0,
            groupId = feedback.boundId,
            selectedCategories = feedback.category,
            issueDescription = feedback.content,
            imgUriString = feedback.img,
            optionalParameters = paramMap
        )
        return request
    }
}
