/*
 * User actions the feedback form reports; only OpenLink carries data, its Uri.
 */
package app.feedback5

import android.net.Uri

sealed class FeedbackFormEvent {
    object Dismiss : FeedbackFormEvent()
    object Submit : FeedbackFormEvent()
    object Retry : FeedbackFormEvent()
    class OpenLink(val uri: Uri) : FeedbackFormEvent()
}
