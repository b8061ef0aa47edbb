/*
 * Handles the actions that the presenter's adapter reports for the boarding pass list. Add to
 * wallet shows progress and asks the view model to share the pass file. The success callback shows
 * the decrypted pass, and both callbacks hide progress. A placeholder button click is dispatched
 * by pass status, either to a retry or to opening the flight page. URL clicks go to
 * BoardingPassUrlItemClickController, which receives the same presenter in setUiComponent. Every
 * handler reaches the screen through uiComponent.host, so setUiComponent must have run first.
 */
package boardingpass.ui

import app.analytics.AnalyticsTracker
import app.logging.Logger2
import app.logging3.CrashReporter
import app.passbook.UrlForFlight
import boardingpass.model.BoardingPassPlaceHolderUiModel
import boardingpass.model.BoardingPassStatus
import com.ixlelia.lhgroupapp.boardingpass.domain.rennelio.RenneLioInvalidException
import java.io.File
import uicomponent.UiComponentHolder

class BoardingPassPresenterUi(
    private val trackingManager: AnalyticsTracker,
    private val boardingPassUrlItemClickController: BoardingPassUrlItemClickController
) : UiComponentHolder<BoardingPassPresenter>() {

    /**
     * Re-reads the presenter's host on each access instead of caching it.
     */
    private val view: BoardingPassView
        get() = uiComponent.host

    override fun setUiComponent(uiComponent: BoardingPassPresenter) {
        super.setUiComponent(uiComponent)
        // Gives the URL controller the same presenter so it can navigate through that presenter's
        // host.
        boardingPassUrlItemClickController.setUiComponent(uiComponent)
    }

    fun onAddToWalletItemClick(file: File?) {
        Logger2.log("Clicked add to wallet")
        uiComponent.showProgress()
        uiComponent.host.viewModel.shareBoardingPass(
            file = file,
            onSuccess = ::onDecryptRenneLioSuccess,
            onFailure = ::onDecryptRenneLioFailure
        )
    }

    /**
     * Hides both the presenter's progress and the view's loading state, reports the error, and
     * tracks an invalid pass only for RenneLioInvalidException, tracking a menu open for any other
     * error.
     */
    fun onDecryptRenneLioFailure(throwable: Throwable) {
        uiComponent.hideProgress()
        view.hideLoading()
        CrashReporter.reportException(throwable)

        if (throwable is RenneLioInvalidException) {
            trackingManager.trackInvalidPass()
        } else {
            trackingManager.trackMenuOpen()
        }
    }

    fun onDecryptRenneLioSuccess(file: File) {
        uiComponent.hideProgress()
        view.showDecryptedPass(file)
    }

    fun onPrimaryPlaceHolderButtonClick(uiModel: BoardingPassPlaceHolderUiModel) {
        // For example, NOT_LOADED retries loading, CHECK_IN opens the flight page, and any status
        // not listed does nothing.
        when (uiModel.status) {
            BoardingPassStatus.NOT_LOADED, BoardingPassStatus.HTML_ERROR -> onNoBoardingPass()
            BoardingPassStatus.CHECK_IN, BoardingPassStatus.NO_DIGITAL_BOARDING_PASS -> openBoardingPass(
                uiModel
            )
            else -> {}
        }
    }

    private fun onNoBoardingPass() {
        view.viewModel.retryBoardingPass()
        trackingManager.trackPrompt()
    }

    fun onUrlItemClick(urlForFlight: UrlForFlight) {
        boardingPassUrlItemClickController.onUrlClick(urlForFlight)
    }

    private fun openBoardingPass(uiModel: BoardingPassPlaceHolderUiModel) {
        val aircraftBookingInformation = uiModel.boundAndFlight
        // The order is bound id then flight id, which is the order openFlightPage expects.
        val boundAndFlightIds =
            Pair(aircraftBookingInformation.boundId, aircraftBookingInformation.flightId)
        view.openFlightPage(boundAndFlightIds)
        val boundData = view.viewModel.passengerSource
        trackingManager.trackBoundLoaded(boundData)
    }
}
