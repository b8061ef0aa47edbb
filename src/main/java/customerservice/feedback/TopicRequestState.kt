/*
 * Topic request state, starting with no error, empty topic and the empty banner.
 */
package customerservice.feedback

import app.banner.BannerUiModel

data class TopicRequestState(
	val error: Boolean = false,
	val topic: String = "",
	val notificationBanner: BannerUiModel = BannerUiModel.empty
)
