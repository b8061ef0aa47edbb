/*
 * Holds composable slots for feedback and request views and their success banners, each defaulting
 * to an empty composable.
 */
package feedback.ui

import androidx.compose.runtime.Composable

data class FeedbackComponent(
    val topicFeedbackView: @Composable () -> Unit = {},
    val topicFeedbackSuccessBanner: @Composable () -> Unit = {},

    val topicRequestView: @Composable () -> Unit = {},
    val topicRequestSuccessBanner: @Composable () -> Unit = {},
)
