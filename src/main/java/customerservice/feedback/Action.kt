package customerservice.feedback

/**
 * An event for the help center's feedback part: the topic feedback ([FeedbackAction]) or the
 * topic request ([TopicAction]).
 */
sealed class Action
