/*
 * Names five feedback groups, each paired with a fixed string identifier exposed through value.
 */
package feedback3

enum class FeedbackGroup(val value: String) {
    FEEDBACK_APP("GroupApp"),
    FEEDBACK_RATINGS("GroupAppRatings"),
    FEEDBACK_AFTER_FLIGHT("GroupAppAfterFlight"),
    FEEDBACK_HELP_CENTER("GroupAppHelpCenter"),
    FEEDBACK_HELP_CENTER_TOPIC_REQUEST("GroupAppHelpCenterTopicRequest"),
}
