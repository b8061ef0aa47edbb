/*
 * Models feedback parameters as a closed hierarchy in which each subclass fixes its own type tag,
 * while name and value come from data-class properties.
 */
package app.feedback.model

sealed class FeedbackParameter(open val name: String, open val value: String, val type: String) {
    companion object {}

    data class RatingParameter(override val name: String, override val value: String) :
        FeedbackParameter(name, value, "rating")

    data class KeyParameter(override val name: String, override val value: String) :
        FeedbackParameter(name, value, "key")

    data class StringParameter(override val name: String, override val value: String) :
        FeedbackParameter(name, value, "string")

    /**
     * Image parameters take no name, so the superclass gets an empty one along with the "image"
     * tag.
     */
    data class ImageParameter(override val value: String) : FeedbackParameter("", value, "image")
}
