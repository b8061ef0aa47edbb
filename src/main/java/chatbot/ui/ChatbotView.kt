/*
 * Host contract that the chatbot binder and presenter rely on for the refresh controller, entry
 * data, view binding, closing and sending requests.
 */
package chatbot.ui

import app.databinding.FragmentSubpageBinding
import http.HttpRequest
import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData

interface ChatbotView : BaseView {
  val refreshController: ChatbotRefreshController

  val chatbotEntryData: ChatbotEntryData

  val viewBinding: FragmentSubpageBinding

  fun close()

  fun sendHttpRequest(httpRequest: HttpRequest)
}
