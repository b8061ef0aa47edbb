package customerservice.feedback

/**
 * PendingAction is abstract but not sealed, so a when must match it whole.
 */
internal sealed class TopicAction : Action() {
	data object OnInit : TopicAction()

	internal abstract class PendingAction : TopicAction()

	data class OnUpdateTopic(val topic: String) : TopicAction()

	data object OnSendTopic : TopicAction()
}
