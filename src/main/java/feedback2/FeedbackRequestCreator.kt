/*
 * Assembles the multipart feedback request from a JSON description body and optional image parts.
 * Both are built concurrently on the default dispatcher.
 */
package feedback2

import app.coroutines.DispatcherProvider
import app.feedback2.FeedbackMultipartRequest
import feedback3.FeedbackContent
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FeedbackRequestCreator(
  private val imageMultipartCreator: ImageMultipartCreator,
  private val feedbackDescriptionCreator: FeedbackRequestBodyCreator,
  private val dispatcherProvider: DispatcherProvider
) {

  suspend fun createMultipartRequest(feedbackContent: FeedbackContent): FeedbackMultipartRequest =
    withContext(dispatcherProvider.defaultDispatcher) {
      // Both async blocks are children of the withContext scope. A failure in either cancels the
      // other and is rethrown from createMultipartRequest.
      val requestBody = async {
        feedbackDescriptionCreator.createRequestBody(feedbackContent)
      }
      val imageParts = async {
        imageMultipartCreator.createImageParts(feedbackContent.imgUriString)
      }
      FeedbackMultipartRequest(requestBody.await(), imageParts.await())
    }
}
