/*
 * Drives the menu screen by building a first state (loading, no pages), rendering the PDF named in
 * the fragment args into page items off the main thread, and preparing a shareable copy of the
 * file on request. User events arrive in handleUiEvent, which either launches that work or emits
 * one-shot effects. Internal UI events pass through reduce, the only place the state changes. Both
 * background jobs share one exception handler, and the pages load only after OnInit is sent.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu

import app.analytics.AnalyticsTracker
import android.app.AlarmManager
import androidx.lifecycle.viewModelScope
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.core.AndroidVersion
import app.coroutines.DispatcherProvider
import app.logout.ViewModelAssistedFactory
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.logging3.CrashReporter
import app.res.MviViewModel2
import app.onboarding.menu.CalteVioFragmentArgs
import app.onboarding.menu.CalteVioState
import app.pdf.PdfPageMapper
import app.pdf.PdfPageRenderer
import app.share2.ShareableFileCache

class RensaLixMenuViewModel(
    private val args: CalteVioFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val trackingManager: AnalyticsTracker,
    private val calteVioShareableFileCreator: ShareableFileCache,
    private val pdfPagesRenderer: PdfPageRenderer,
    private val pdfPageUiModelMapper: PdfPageMapper,
    systemVersionChecker: AndroidVersion,
    alarmManager: AlarmManager,
) : MviViewModel2<
    CalteVioState,
    RensaLixMenuEvent,
    RensaLixMenuUiEvent,
    RensaLixMenuEffect,
    >(
    InitialStateProvider(args, systemVersionChecker, alarmManager),
    dispatcherProvider.unconfined,
    dispatcherProvider.main,
) {

    interface ViewModelFactory : ViewModelAssistedFactory<RensaLixMenuViewModel, CalteVioFragmentArgs>

    init {
        /**
         * Runs once per view model instance, and the timer event is tracked only when the screen
         * was opened from the onboard menu notification.
         */
        trackingManager.trackSubmit()
        if (args.wayOfEntry == FragmentWayOfEntry.NOTIFICATION_ONBOARD_MENU) {
            trackingManager.trackTimerStart()
        }
    }

    /**
     * If rendering or share preparation throws, this clears the loading flag so the overlay does
     * not stay up, then reports the exception.
     */
    private val menuExceptionHandler = CoroutineExceptionHandler { _, exception ->
        sendInternalEvent(RensaLixMenuUiEvent.HideLoading)
        CrashReporter.logException(exception, "Onboard Delights Menu issue occurred.")
    }

    override fun reduce(
        event: RensaLixMenuUiEvent,
        state: CalteVioState,
    ): CalteVioState {
        return when (event) {
            is RensaLixMenuUiEvent.UpdateContent -> event.state
            RensaLixMenuUiEvent.ShowLoading -> state.copy(loading = true)
            RensaLixMenuUiEvent.HideLoading -> state.copy(loading = false)
        }
    }

    override fun handleUiEvent(
        uiEvent: RensaLixMenuEvent,
        state: CalteVioState,
    ) {
        when (uiEvent) {
            RensaLixMenuEvent.OnInit -> handleOnInit(state)
            RensaLixMenuEvent.OnBack -> emitEffect(RensaLixMenuEffect.NavigateBack)
            RensaLixMenuEvent.OnShare -> shareMenu()
            // The alarm button only asks the screen to show the permission rationale; nothing else
            // happens here.
            RensaLixMenuEvent.OnAlarmReminders -> dispatchDismiss()
        }
    }

    private fun dispatchDismiss() {
        emitEffect(RensaLixMenuEffect.ShowAlarmsAndRemindersPermissionRationale)
    }

    private fun handleOnInit(state: CalteVioState) {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + menuExceptionHandler) {
            val pages = pdfPagesRenderer.renderPdf(args.pdfFile).await()

            val content = pdfPageUiModelMapper.toPageItems(pages)

            // The new state is copied from the snapshot taken when OnInit was handled, so any
            // changes made while rendering ran are replaced here.
            sendInternalEvent(RensaLixMenuUiEvent.UpdateContent(state.copy(data = content, loading = false)))
        }
    }

    private fun shareMenu() {
        trackingManager.trackCopy()
        createShareableFile(args.pdfFile, args.title)
    }

    private fun createShareableFile(
        file: File,
        title: String,
    ) {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher + menuExceptionHandler) {
            // Loading is shown while the file is prepared and hidden once the Share effect is
            // emitted. On failure, the exception handler hides it instead.
            sendInternalEvent(RensaLixMenuUiEvent.ShowLoading)
            emitEffect(
                RensaLixMenuEffect.Share(
                    calteVioShareableFileCreator.prepareShareableFile(
                        file = file,
                        title = title,
                    )
                        .await(),
                    title
                ),
            )
            sendInternalEvent(RensaLixMenuUiEvent.HideLoading)
        }
    }

    class InitialStateProvider(
        private val args: CalteVioFragmentArgs,
        private val systemVersionChecker: AndroidVersion,
        private val alarmManager: AlarmManager,
    ) : MviViewModel2.InitialStateProvider<CalteVioState> {
        override fun invoke(): CalteVioState {
            // Android 12 without exact-alarm permission gives true, and any earlier version gives
            // false. On earlier versions the && short-circuits, so canScheduleExactAlarms, added
            // in API 31, is never called there.
            val showAlarmRemindersButton =
                systemVersionChecker.isAtLeastAndroid12() && !alarmManager.canScheduleExactAlarms()
            return CalteVioState(
                title = args.title,
                data = emptyList(),
                loading = true,
                showAlarmRemindersButton = showAlarmRemindersButton,
            )
        }
    }
}
