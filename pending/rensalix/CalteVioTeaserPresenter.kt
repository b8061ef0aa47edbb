/*
 * Turns teaser models into view calls: the banner is shown only when the teaser has all its files,
 * otherwise hidden, and its title is always set. A click reads the current teaser from the host's
 * view model and opens its PDF through the host.
 */
package rensalix

import app.analytics.AnalyticsTracker
import app.onboard.CalteVioTeaser
import uicomponent.UiComponentHolder

class CalteVioTeaserPresenter(private val trackingManager: AnalyticsTracker) :
    UiComponentHolder<CalteVioTeaserView>() {

    private fun updateTeaser(teaser: CalteVioTeaser) {
        if (teaser.hasAllFiles()) {
            uiComponent.showTeaser(teaser.imageFile.file)
        } else {
            uiComponent.hideTeaser()
        }
    }

    fun onTeaserClicked() {
        // Tracking runs before the null checks, so a click is recorded even when no PDF can be
        // opened.
        trackingManager.trackBannerDismissed()
        val teaser = uiComponent.host.lorvaToViewModel.teaserLiveData.value
        val file = teaser?.pdfFile?.file

        if (teaser != null && file != null) {
            uiComponent.host.openPdf(file, teaser.pdfTitle)
        }
    }

    fun onTeaserUiModel(teaserUiModel: CalteVioTeaser) {
        updateTeaser(teaserUiModel)
        uiComponent.setTeaserTitle(teaserUiModel.imageTitle)
    }
}
