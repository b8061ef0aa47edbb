/*
 * Holds a service card screen's state, built by one reducer from user events and from internal
 * events that background coroutines send back into it. An init event starts two coroutines: one
 * keeps the loyalty card number and membership status current by combining two flows, and the
 * other resolves a token and an image request and publishes them. If that first publish throws, a
 * custom exception handler sends one retry event. The retry clears profile data and publishes
 * again, and a second failure shows the error screen. The add action emits a save effect only when
 * the stored token is not blank.
 */
package com.ixlelia.lhgroupapp.profile.serviceCard

import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineExceptionHandlers
import app.coroutines.DispatcherProvider
import app.membership.ClearProfileDataInteractor
import com.ixlelia.lhgroupapp.profile.domain.interactors.GetProfileDataLoyaltyCardInteractor
import app.membership.MembershipStatusFlowInteractor
import app.membership.ProfileAvatarAccess
import app.res.MviViewModel
import app.wallet.WalletImageRequestFactory
import app.wallet.WalletState
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.profile.domain.serviceCard.ServiceCardException
import tracking.TrackingManager
import logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import coil.request.ImageRequest

/**
 * Starts from a default WalletState and passes the provider's unconfined and main dispatchers to
 * the base class.
 */
class ServiceCardViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val imageCoilRequestCreator: WalletImageRequestFactory,
    private val getServiceCardInteractor: ProfileAvatarAccess,
    private val refreshServiceCardInteractor: ClearProfileDataInteractor,
    private val trackingManager: TrackingManager,
    private val getProfileDataLoyaltyCardInteractor: GetProfileDataLoyaltyCardInteractor,
    private val getProfileDataMembershipStatusInteractor: MembershipStatusFlowInteractor
) : MviViewModel<WalletState, ServiceCardEvent, ServiceCardEffect>(
    WalletState(),
    dispatcherProvider.unconfined(),
    dispatcherProvider.main()
) {
    /**
     * Set by the exception handler the first time the initial publish fails. While it is true,
     * later failures on that path only log, so that path sends at most one OnRetry.
     */
    private var retryScheduled = false

    /**
     * Kept so that a repeated OnInit cancels the earlier collector before starting a new one. The
     * publish coroutine is not stored, so it is not cancelled this way.
     */
    private var serviceInfoJob: Job? = null

    private fun init(payClientAvailable: Boolean) {
        serviceInfoJob?.cancel()
        serviceInfoJob = viewModelScope.launch(dispatcherProvider.defaultDispatcher() + CoroutineExceptionHandlers.exceptionHandler) {
            // combine waits until both flows have emitted once, then sends the latest pair
            // whenever either flow emits. The lambda produces nothing, so collect() only keeps the
            // flow running.
            getProfileDataLoyaltyCardInteractor()
                .combine(getProfileDataMembershipStatusInteractor.observeMembershipStatus()) { cardNumber, membershipStatus ->
                    sendEvent(InternalEvent.OnServiceInfoUpdated(cardNumber, membershipStatus))
                }
                .collect()
        }

        // Anything publishServiceCard throws here, such as the blank-token exception, reaches the
        // retry handler instead of being caught inline.
        viewModelScope.launch(
            dispatcherProvider.defaultDispatcher() + ServiceCardRetryExceptionHandler(
                CoroutineExceptionHandler,
                this@ServiceCardViewModel
            )
        ) {
            publishServiceCard(payClientAvailable)
        }
    }

    private fun publishServiceCard(isPayClientAvailable: Boolean) {
        // The token is resolved first, so a blank-token failure stops before the avatar bytes are
        // read and before any OnServiceCardRetrieved is sent.
        val token = resolveJsonWebToken(isPayClientAvailable)
        val imageRequest = createImageRequest()
        return sendEvent(InternalEvent.OnServiceCardRetrieved(imageRequest, token))
    }

    private fun resolveJsonWebToken(isPayClientAvailable: Boolean): String {
        // Sent before the token check, so the stored availability is updated even when the check
        // throws.
        sendEvent(InternalEvent.OnJalneTecAvailability(isPayClientAvailable))
        // With the pay client available, a null or blank display name throws
        // BlankJalneTecJsonWebToken. Without it, the token is an empty string.
        val token = if (isPayClientAvailable) {
            getServiceCardInteractor.getDisplayName().takeIf {
                !it.isNullOrBlank()
            }
                ?: throw ServiceCardException.BlankJalneTecJsonWebToken
        } else {
            ""
        }
        return token
    }

    /**
     * Reads the avatar bytes from the same access object that supplies the display name and lets
     * the factory build the request.
     */
    private fun createImageRequest(): ImageRequest =
        imageCoilRequestCreator.buildImageRequest(
            getServiceCardInteractor.getAvatarBytes()
        )

    /**
     * Unlike the first attempt, this path catches its own failures and turns them into the error
     * screen, so it never schedules a further retry.
     */
    private fun retry(payClientAvailable: Boolean) {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher()) {
            try {
                // Refresh the service card before publishing it again.
                refreshServiceCardInteractor.clearProfileData()
                publishServiceCard(payClientAvailable)
            } catch (e: Exception) {
                Logger.log("Failed to retrieve service card, exception: $e")
                sendEvent(InternalEvent.OnServiceCardRetrievalFailed(e))
            }
        }
    }

    /**
     * Both branches return the state unchanged, so the only outcome is tracking plus the effect.
     * When the pay client is unavailable, the published token is empty and a click here only logs.
     */
    private fun addToJalneTec(state: WalletState): WalletState {
        if (state.jsonWebToken.isNullOrBlank()) {
            Logger.log("Adding Service Card to Google Wallet failed because JWT string is blank")
        } else {
            trackingManager.trackAddToJalneTec()
            emitEffect(ServiceCardEffect.SaveToJalneTec(state.jsonWebToken))
        }
        return state
    }

    /**
     * Only records the dismissal; the state stays as it is.
     */
    private fun dismissJalneTec(state: WalletState): WalletState {
        trackingManager.trackDismissJalneTec()
        return state
    }

    /**
     * Side effects such as launching coroutines or emitting effects run inside a branch before its
     * copy is returned. Events that match no branch fall to else and leave the state untouched.
     */
    override fun reduce(state: WalletState, event: ServiceCardEvent): WalletState {
        return when (event) {
            is ServiceCardEvent.OnInit -> {
                // Each OnInit replaces the collector and makes another publish attempt.
                init(event.isPayClientAvailable)
                state.copy(payClientAvailable = event.isPayClientAvailable)
            }

            is ServiceCardEvent.OnRetry -> {
                // Takes the availability stored by OnInit or OnJalneTecAvailability, because
                // the retry event carries no flag.
                retry(state.payClientAvailable)
                state.copy(showLoadingScreen = true, showErrorScreen = false)
            }

            ServiceCardEvent.OnJalneTecClicked -> addToJalneTec(state)

            ServiceCardEvent.OnServiceCardClicked -> dismissJalneTec(state)

            InternalEvent.ResetEffect -> {
                // Clears only the loading flag; the error flag keeps its value.
                state.copy(showLoadingScreen = false)
            }

            is InternalEvent.OnJalneTecAvailability -> {
                state.copy(payClientAvailable = event.isAvailable)
            }

            is InternalEvent.OnServiceCardRetrieved -> {
                // The loading and error flags are not changed here, so loading ends only through
                // ResetEffect or a failure event.
                state.copy(
                    imageRequest = event.imageRequest,
                    jsonWebToken = event.jsonWebToken
                )
            }

            is InternalEvent.OnServiceCardRetrievalFailed -> {
                // Same resulting state as an image display failure, so the screen cannot tell the
                // two causes apart.
                state.copy(showLoadingScreen = false, showErrorScreen = true)
            }

            is InternalEvent.OnServiceCardImageDisplayFailed -> {
                state.copy(showLoadingScreen = false, showErrorScreen = true)
            }

            is InternalEvent.OnServiceInfoUpdated -> {
                // Each combined emission overwrites both fields together, so the card number and
                // the status always come from the same pair.
                state.copy(
                    loyaltyCardNumber = event.cardNumber,
                    membershipStatus = event.membershipStatus
                )
            }

            else -> state
        }
    }

    // Schedules a single retry when publishing the cached service card fails.
    private inner class ServiceCardRetryExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: ServiceCardViewModel
    ) : AbstractCoroutineContextElement(
        key
    ), CoroutineExceptionHandler {

        /**
         * Runs for any uncaught exception in the initial publish coroutine. OnRetry goes through
         * the reducer, which reads the availability already stored in state.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.log("Retry to fetch Service Card because retrieval of cached one failed, exception: $exception")
            if (!retryScheduled) {
                retryScheduled = true
                viewModel.sendEvent(ServiceCardEvent.OnRetry)
            }
        }
    }

    /**
     * Events the view model sends to itself from its coroutines. They extend
     * ServiceCardEvent.NoArgEvent, so reduce receives them alongside user events.
     */
    sealed class InternalEvent : ServiceCardEvent.NoArgEvent() {

        data class OnJalneTecAvailability(val isAvailable: Boolean) : InternalEvent()

        data class OnServiceCardRetrieved(
            val imageRequest: ImageRequest,
            val jsonWebToken: String
        ) : InternalEvent()

        data class OnServiceCardRetrievalFailed(val e: Throwable) : InternalEvent()

        data class OnServiceInfoUpdated(
            val cardNumber: String,
            val membershipStatus: MembershipStatus
        ) : InternalEvent()

        /**
         * Reduced to the same error state as OnServiceCardRetrievalFailed; the throwable is
         * carried but not read by reduce.
         */
        data class OnServiceCardImageDisplayFailed(val e: Throwable) : InternalEvent()

        /**
         * Only clears the loading flag in reduce.
         */
        object ResetEffect : InternalEvent()
    }
}
