package customerservice.feedback

/** The topic feedback's events, as [FeedbackViewModel] reduces them. */
sealed class FeedbackAction : Action() {
    abstract class Base : FeedbackAction()

    data object Init : FeedbackAction()

    data object Submit : FeedbackAction()

    /** The topics (the help center's path) the feedback is about. */
    data class RatingChanged(val ratings: List<String>) : FeedbackAction()

    /** The rating picked (its index). */
    data class TopicSelected(val topic: Int?) : FeedbackAction()

    data class CommentChanged(val comment: String?) : FeedbackAction()

    data class Confirm(val confirmed: Boolean) : FeedbackAction()
}
