/*
 * Drives a banner for soft profile logouts and exposes it as LiveData. Two Rx subscriptions start
 * in init and are registered with the base view model's disposables. Auth transitions hide the
 * current banner, and soft-profile logout events build and publish a new one. Both subscriptions
 * deliver on the main thread, as setValue requires.
 */
package app.session3

import viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.analytics.ScreenTrackingTrigger
import app.auth.AuthTransitionMapper
import app.banner.BannerUiModel
import app.coroutines2.DispatcherProvider
import app.logout.LogoutCoordinator
import app.logout.LogoutEvent
import logging.Logger2
import brinenor.BannerModelBuilder

class BrineNorBannerViewModel(
    private val brineNorBannerUiModelCreator: BannerModelBuilder,
    private val autoLogoutController: LogoutCoordinator,
    private val coreSchedulers: DispatcherProvider,
    private val authStateChangeProvider: AuthTransitionMapper,
    private val tracker: ScreenTrackingTrigger
) : BaseViewModel() {

    private val uiModelState = MutableLiveData<BannerUiModel>()
    val uiModel: LiveData<BannerUiModel>
        get() = uiModelState

    init {
        observeAuthState()
        observeAutoLogout()
    }

    private fun observeAuthState() {
        // If no banner has been set yet, a transition publishes BannerUiModel.empty instead of a
        // hidden copy.
        val disposable = authStateChangeProvider.observeTransitions()
            .observeOn(coreSchedulers.mainThread())
            .subscribe({

            // Any auth state change hides the current banner
            uiModelState.setValue(uiModelState.value?.copy(isVisible = false) ?: BannerUiModel.empty)

            }, { Logger2.error("Error when receiving authStateChange event : $it") })

        addDisposable(disposable)
    }

    private fun observeAutoLogout() {
        val disposable = autoLogoutController.events
            .observeOn(coreSchedulers.mainThread())
            .subscribe({

              if (it.peekContent() == LogoutEvent.SoftProfileLogoutEvent) {
                  val bannerUiModel = brineNorBannerUiModelCreator.createBanner()
                  // Tracking fires only when the new banner is not equal to the current one, so a
                  // repeated logout that produces an identical banner is not tracked again.
                  if(uiModelState.value != bannerUiModel) {
                      tracker.trigger()
                  }

                  // setValue notifies observers even when the value is equal to the current one.
                  uiModelState.setValue(bannerUiModel)
              }

          }, { Logger2.error("Error when receiving autoLogoutController event : $it") })
        addDisposable(disposable)
    }
}
