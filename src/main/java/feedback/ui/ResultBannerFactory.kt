/*
 * Builds success banner models for the feedback screen, taking message text from the resource
 * provider. All three banners share the success type, hide the close and collapse buttons and
 * animate. They differ only in message and visibility.
 */
package feedback.ui

import app.banner.BannerType
import app.banner.BannerUiModel
import app.common.ResourceProvider
import app.res.ResourceIds

class ResultBannerFactory(private val stringProvider: ResourceProvider) {

    fun createFeedbackBanner(isVisible: Boolean): BannerUiModel {
        val message = stringProvider.getStringFormatted(ResourceIds.feedbackSentMessage)

        return BannerUiModel(
            bannerType = BannerType.SUCCESS,
            message = message,
            showCloseButton = false,
            showCollapseButton = false,
            isVisible = isVisible,
            withAnimation = true
        )
    }


    /**
     * Has no message and leaves isVisible at the model's default, unlike the other two builders.
     */
    fun createEmptySuccessBanner(): BannerUiModel {
        return BannerUiModel(
            bannerType = BannerType.SUCCESS,
            message = null,
            showCloseButton = false,
            showCollapseButton = false,
            withAnimation = true
        )
    }

    /**
     * Always visible, unlike the feedback banner, whose visibility the caller passes in.
     */
    fun createRequestBanner(): BannerUiModel {
        val message = stringProvider.getStringFormatted(ResourceIds.requestSentMessage)

        return BannerUiModel(
            bannerType = BannerType.SUCCESS,
            message = message,
            showCloseButton = false,
            showCollapseButton = false,
            isVisible = true,
            withAnimation = true
        )
    }


}
