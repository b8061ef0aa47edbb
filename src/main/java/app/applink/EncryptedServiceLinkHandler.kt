/*
 * Turns an encrypted service link into navigation and, separately, into a booking saved in the
 * app. handle decrypts the link on the default dispatcher. On success it starts a background job
 * that adds the booking, then navigates to check-in or booking details. On failure it logs,
 * tracks, reports and navigates to an empty entry screen. The add-booking job is launched on the
 * same injected scope and is never awaited, and its errors go to their own handler. Both
 * navigation paths switch to the main dispatcher first.
 */
package app.applink

import logging.Logger
import app.auth.AuthStateProvider
import app.coroutines.DispatcherProvider
import app.logging3.CrashReporter
import app.navigation5.NavigationController
import app.navigation6.EmptyRoute
import app.navigation6.EntryDestination
import app.navigation6.PnrDetailsRoute
import app.pnr2.PnrExistsInteractor
import app.profile.pnr.PnrProfileAdder
import auth.pnr2.AlreadyLoggedInException
import auth.pnr2.GardaVanPersisterPort
import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.common.applink.AppLinkException
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.servicelink.ServiceLink.EncryptedLink
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import deeplink.DeeplinkDecryptInteractor
import deeplink.DeeplinkDecryptResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationGuard
import kotlinx.coroutines.rx3.await
import app.refresh.RefreshSource
import sync.SynchronizationTrigger
import app.tracking.TrackingManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class EncryptedServiceLinkHandler(
    private val navigator: NavigationController,
    private val trackingManager: TrackingManager,
    private val deeplinkDecryptInteractor: DeeplinkDecryptInteractor,
    private val addBookingToProfileInteractor: PnrProfileAdder,
    private val pnrAuthenticator: GardaVanPersisterPort,
    private val authStateProvider: AuthStateProvider,
    private val pnrExistsInteractor: PnrExistsInteractor,
    private val isOnboardingDoneInteractor: NavigationGuard,
    private val triggerSynchronizationInBackground: SynchronizationTrigger,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Catches anything thrown while decrypting or navigating in handle. It logs the error, counts
     * a link error and reports it, using an empty message when the exception has none; no
     * navigation follows such an error.
     */
    private val linkProcessingExceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logger.info("Error while processing universal app link: ${exception.localizedMessage}")
                trackingManager.trackLinkError()
                CrashReporter.report(AppLinkException.OtherError(exception.localizedMessage ?: ""))
            }
        }

    /**
     * Installed only on the add-booking job, so a failed save is classified by onBookingError
     * instead of the link-processing handler.
     */
    private val addBookingExceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                onBookingError(exception)
            }
        }

    /**
     * The returned Job is ignored by handle. The save is skipped when the booking code already
     * exists or isNavigationBlocked() is false. Each await suspends until the Rx call completes
     * and rethrows its error, so onBookingAdded runs only after a successful save.
     */
    private fun addBookingInBackground(decryptedData: DeeplinkDecryptResult.DecryptedFileResult): Job =
        coroutineScope.launch(dispatcherProvider.defaultDispatcher() + addBookingExceptionHandler) {
            val pnrExists = pnrExistsInteractor.exists(decryptedData.bookingCode)
            if (pnrExists || isOnboardingDoneInteractor.isNavigationBlocked().not()) {
                Logger.info("Booking from universal link already exists in the app or the user before onboarding")
                return@launch
            }
            Logger.info("Booking from universal app link will be added to the app")
            // This branch picks both the storage path and the RefreshSource for the sync:
            // PNR_AUTHENTICATION without a profile, ADD_BOOKING_TO_PROFILE with one.
            if (!authStateProvider.isProfile()) {
                val data = GardaVanData(
                    bookingCode = decryptedData.bookingCode,
                    firstName = decryptedData.firstName,
                    lastName = decryptedData.lastName
                )
                pnrAuthenticator.saveOne(data).await()
                onBookingAdded(RefreshSource.PNR_AUTHENTICATION)
            } else {
                val credentials =
                    PNRCredentials(decryptedData.bookingCode, decryptedData.firstName, decryptedData.lastName)
                addBookingToProfileInteractor.addPnrToProfile(credentials).await()
                onBookingAdded(RefreshSource.ADD_BOOKING_TO_PROFILE)
            }
        }

    /**
     * Returns at once; all work runs in a coroutine on the injected scope.
     */
    fun handle(serviceLink: EncryptedLink) {
        coroutineScope.launch(dispatcherProvider.defaultDispatcher() + linkProcessingExceptionHandler) {
            val decryptedDataResult = deeplinkDecryptInteractor.decrypt(serviceLink.partnerId, serviceLink.encryptedData)
            when (decryptedDataResult) {
                is DeeplinkDecryptResult.DecryptedFileResult -> {
                    // Started before navigation and not joined, so saving and navigating run
                    // concurrently. A save failure does not change where the user is sent.
                    addBookingInBackground(decryptedDataResult)
                    navigateOnSuccess(serviceLink, decryptedDataResult)
                }

                is DeeplinkDecryptResult.Failure -> {
                    Logger.info("It wasn't possible to retrieve data from universal app link, reason: ${decryptedDataResult.error}")
                    trackingManager.trackLinkError()
                    CrashReporter.report(AppLinkException.DecryptionFailure(decryptedDataResult.error.localizedMessage ?: ""))
                    navigateOnFailure(serviceLink)
                }
            }
        }
    }

    /**
     * On failure the flow still follows the link type, but opens an empty entry without booking
     * data.
     */
    private suspend fun navigateOnFailure(link: EncryptedLink) {
        withContext(dispatcherProvider.main()) {
            when (link) {
                is EncryptedLink.CheckInLink -> navigator.navigateTo(EmptyRoute(FragmentWayOfEntry.APP_LINK))
                is EncryptedLink.ManageMyBookingLink ->
                    navigator.navigateTo(EntryDestination.EmptyEntry(FragmentWayOfEntry.APP_LINK))
            }
        }
    }

    /**
     * Both branches pass the decrypted code and names, so the screen opens pre-filled even if the
     * background save was skipped or is still running.
     */
    private suspend fun navigateOnSuccess(link: EncryptedLink, decryptedData: DeeplinkDecryptResult.DecryptedFileResult) {
        withContext(dispatcherProvider.main()) {
            val pnr = decryptedData.bookingCode
            when (link) {
                is EncryptedLink.CheckInLink ->
                    navigateToCheckIn(pnr, decryptedData.firstName, decryptedData.lastName)

                is EncryptedLink.ManageMyBookingLink -> {
                    navigator.navigateTo(
                        EntryDestination.PnrEntry(
                            pnr = pnr,
                            null,
                            firstName = decryptedData.firstName,
                            lastName = decryptedData.lastName,
                            wayOfEntry = FragmentWayOfEntry.APP_LINK
                        )
                    )
                }
            }
        }
    }

    /**
     * Does not switch threads itself and relies on being called inside navigateOnSuccess's
     * main-dispatcher block.
     */
    private fun navigateToCheckIn(
        bookingCode: String,
        firstName: String,
        lastName: String
    ) {
        Logger.info("Check-in flow for booking from check-in app link will be started")
        navigator.navigateTo(PnrDetailsRoute(
            bookingCode = bookingCode,
            firstName = firstName,
            lastName = lastName,
            titleId = TitleId.CHECK_IN,
            trackingPageArgument = FragmentWayOfEntry.APP_LINK
        ))
    }

    private fun onBookingAdded(trigger: RefreshSource) {
        Logger.info("Booking from universal app link has been added")
        triggerSynchronizationInBackground.synchronize(trigger)
    }

    /**
     * AlreadyLoggedInException is treated as a normal outcome and only logged. Other errors are
     * also crash-reported, but unlike handle's failures they are not counted as link errors.
     */
    private fun onBookingError(throwable: Throwable) {
        if (throwable is AlreadyLoggedInException) {
            // PNR exists in the app, do nothing
            Logger.info("Booking from universal app link is already in the app")
        } else {
            Logger.info("Error while adding booking from universal app link: ${throwable.localizedMessage}")
            CrashReporter.report(AppLinkException.AddBookingFailure("Error while adding booking due to ${throwable.localizedMessage}"))
        }
    }
}
