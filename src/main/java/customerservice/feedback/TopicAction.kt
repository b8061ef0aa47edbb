/*
 * Actions for the topic request flow: start it, replace the topic text, or send it.
 */
package customerservice.feedback

sealed class TopicAction : Action() {
	data object Init : TopicAction()

	internal abstract class PendingAction : TopicAction()

	data class UpdateTopic(val topic: String) : TopicAction()

	data object SendTopic : TopicAction()
}
