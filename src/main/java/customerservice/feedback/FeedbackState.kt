package customerservice.feedback

/** The help center's feedback part: the topic feedback and the topic request. */
data class FeedbackState(
    val helpState: HelpState = HelpState(),
    val topicState: TopicRequestState = TopicRequestState(),
)

/** The topic feedback: the topics (path), the rating picked and the comment. */
data class HelpState(
    val isLoading: Boolean = false,
    val presentation: Presentation = Presentation.Inline,
    val ratings: List<String> = emptyList(),
    val topic: Int? = null,
    val comment: String? = null,
)
