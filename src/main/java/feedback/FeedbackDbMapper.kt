/*
 * Converts between the feedback domain model and its stored form, which is one feedback row plus a
 * list of parameter rows. The model keeps its image path in its own img field, but in storage that
 * path travels as an extra parameter of type "image". Categories are joined into one
 * comma-separated string when saving. toFeedback reverses both steps, so the image parameter and
 * the joined categories do not appear in the model's params.
 */
package feedback

import app.feedback.model.FeedbackModel
import app.feedback.model.FeedbackParameter
import app.feedback3.FeedbackDB
import app.feedback3.FeedbackWithParameters

class FeedbackDbMapper(
    private val feedbackParameterDBMapper: FeedbackParameterDBMapper
) {

    /**
     * A null path gives an empty list, so no image row is stored.
     */
    private fun imageParameters(img: String?): List<FeedbackParameter> {
        return img?.let { filePath ->
            listOf(FeedbackParameter.ImageParameter(value = filePath))
        } ?: listOf()
    }


    fun toFeedback(feedbackDBRel: FeedbackWithParameters): FeedbackModel {
        val parameters = mutableListOf<FeedbackParameter>()
        var imagePath: String? = null
        feedbackParameterDBMapper.toParameterList(feedbackDBRel.feedbackParameterList).forEach {
            // Parameters of type "image" are taken out of the list and moved into img; if there
            // are several, the last one's value wins.
            if (it.type == "image") {
                imagePath = it.value
            } else {
                parameters.add(it)
            }
        }
        return FeedbackModel(
            id = feedbackDBRel.feedbackDB.id,
            boundId = feedbackDBRel.feedbackDB.boundId,
            name = feedbackDBRel.feedbackDB.name,
            version = feedbackDBRel.feedbackDB.version,
            date = feedbackDBRel.feedbackDB.date,
            rating = feedbackDBRel.feedbackDB.rating,
            content = feedbackDBRel.feedbackDB.content,
            category = feedbackDBRel.feedbackDB.category.split(','),
            img = imagePath,
            params = parameters,
            sent = feedbackDBRel.feedbackDB.sent,
            readyToSend = feedbackDBRel.feedbackDB.readyToSend
        )
    }

    fun toFeedbackDb(feedback: FeedbackModel): FeedbackWithParameters {
        // The image parameter is placed ahead of the model's own params, and every row receives
        // this feedback's id as its owner.
        val adjustedParams = imageParameters(feedback.img) + feedback.params

        return FeedbackWithParameters(
            feedbackDB = FeedbackDB(
                id = feedback.id,
                boundId = feedback.boundId,
                name = feedback.name,
                version = feedback.version,
                date = feedback.date,
                rating = feedback.rating,
                content = feedback.content,
                category = feedback.category.joinToString(","),
                sent = feedback.sent,
                readyToSend = feedback.readyToSend
            ),
            feedbackParameterList = feedbackParameterDBMapper.toParameterDBList(
                feedbackId = feedback.id,
                feedbackParameterList = adjustedParams
            )
        )
    }
}
