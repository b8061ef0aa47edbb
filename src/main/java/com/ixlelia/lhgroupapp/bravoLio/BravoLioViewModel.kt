/*
 * Drives a screen where the user picks baggage items to report as delayed, using an MVI loop. UI
 * events go to handleUiEvent, which tracks analytics, emits one-shot effects or sends internal
 * commands, and reduce turns each command into the next BravoLioState. Content is built once from
 * the first bounds emitted by boundComponent, after init has submitted the bound id. Checkbox
 * states live inside the state's baggage models and are rewritten as a whole by toggleItem and
 * applyErrorState. Proceeding with at least one checked item builds a report URL off the main
 * thread and opens it as an effect, and failures show up as a download error.
 */
package com.ixlelia.lhgroupapp.bravoLio

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.baggage.CreateDelayedBaggedUrlInteractor
import alvitra.AlviTraViewModel
import app.coroutines.DispatcherProvider
import app.mellatix.BravoLioFragmentArgs
import app.mellatix.BravoLioState
import app.mellatix.BravoLioStateMapper
import app.res.MviViewModel2
import app.ui.checkbox.CheckboxState
import app.viewmodel.AssistedViewModelFactory
import com.ixlelia.lhgroupapp.bravoLio.BravoLioEffect.*
import com.ixlelia.lhgroupapp.bravoLio.BravoLioEvent.*
import com.ixlelia.lhgroupapp.bravoLio.BravoLioUiCommand.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst

class BravoLioViewModel(
	private val args: BravoLioFragmentArgs,
	private val dispatcherProvider: DispatcherProvider,
	private val boundComponent: AlviTraViewModel,
	private val createDelayedBaggedUrlInteractor: CreateDelayedBaggedUrlInteractor,
	private val trackingManager: AnalyticsTracker,
	private val bravoLioStateMapper: BravoLioStateMapper
) : MviViewModel2<BravoLioState, BravoLioEvent, BravoLioUiCommand, BravoLioEffect>(
	initialState = BravoLioState(),
	eventsDispatcher = dispatcherProvider.unconfined,
	uiDispatcher = dispatcherProvider.main
) {

	init {
		boundComponent.trackBound()
		// The bound id is submitted at construction, after tracking, so it is already set before
		// OnInit makes observeState read getBounds.
		boundComponent.submitBoundId(args.boundId)
	}

	private fun observeState() {
		viewModelScope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler) {
			// Only the first emission is used, so later bound updates do not refresh the screen;
			// the mapper builds the state using args.flightId.
			boundComponent.getBounds()
				.map { bravoLioStateMapper.createState(it, args.flightId) }
				.awaitFirst()
				.also { sendInternalEvent(UpdateContent(it)) }
		}
	}

	private fun toggleItem(state: BravoLioState, identifier: String) {
		applyErrorState(state.copy(
			data = state.data.copy(baggageUiModels = state.data.baggageUiModels.map { baggageModel ->
				baggageModel.copy(
					baggage = baggageModel.baggage.map {
						// Flips only items with this identifier: CHECKED becomes DEFAULT, while
						// DEFAULT or ERROR becomes CHECKED. applyErrorState then resets the other
						// ERROR items, so if A and B are both ERROR, clicking A gives A CHECKED
						// and B DEFAULT.
						if (it.identifier == identifier) {
							it.copy(checkBoxUiModel =
									if (it.checkBoxUiModel.type != CheckboxState.CHECKED) it.checkBoxUiModel.copy(type = CheckboxState.CHECKED)
									else it.checkBoxUiModel.copy(type = CheckboxState.DEFAULT))
						} else {
							it
						}
					})
			})
		), isError = false)
	}

	private fun onCloseClicked() {
		trackingManager.trackScreenWithBound(AppScreen.BaggageDelayedSelect, boundComponent.getTrackingData())
		sendInternalEvent(HideLoading)
	}

	private fun proceedToReport(state: BravoLioState) {
		trackingManager.trackBoundFocus(boundComponent.getTrackingData())
		val groupIndices = bravoLioStateMapper.getCheckedGroupIndices(state)
		val itemIds = bravoLioStateMapper.getCheckedItems(state)

		// With nothing checked, every checkbox turns ERROR and validationError is set, and no
		// request is made.
		if (itemIds.isEmpty()) {
			trackingManager.trackSearchEnded()
			applyErrorState(state, isError = true)
		} else {
			sendInternalEvent(HideValidationError)
			viewModelScope.launch(dispatcherProvider.defaultDispatcher + exceptionHandler2) {
				sendInternalEvent(ShowLoading)
				// Only the first checked group index is sent. An empty URL or any thrown error
				// reaches exceptionHandler2, which stops loading and sets downloadError.
				val url = createDelayedBaggedUrlInteractor.invoke(
					args.boundId, args.flightId, groupIndices.first(), itemIds.map { it.identifier })
				if (url.isEmpty()) {
					throw Exception("empty url")
				}
				emitEffect(OpenUrl(url))
			}
		}
	}

	/**
	 * With isError true, every item becomes ERROR. With false, only ERROR items go back to DEFAULT
	 * and CHECKED stays. Loading is cleared only when isError is true.
	 */
	private fun applyErrorState(state: BravoLioState, isError: Boolean) {
		sendInternalEvent(UpdateContent(state.copy(
			data = state.data.copy(
				baggageUiModels = state.data.baggageUiModels.map { baggageModel ->
					baggageModel.copy(baggage = baggageModel.baggage.map {
						it.copy(
							checkBoxUiModel = when {
								isError -> it.checkBoxUiModel.copy(type = CheckboxState.ERROR)
								it.checkBoxUiModel.type == CheckboxState.ERROR -> it.checkBoxUiModel.copy(type = CheckboxState.DEFAULT)
								else -> it.checkBoxUiModel
							}
						)
					})
				}
			),
			loading = state.loading && !isError,
			validationError = isError
		)))
	}

	override fun handleUiEvent(uiEvent: BravoLioEvent, state: BravoLioState) =
		when (uiEvent) {
			OnInit -> observeState()
			OnBack -> emitEffect(Close)
			is OnItemClick -> toggleItem(state, uiEvent.identifier)
			OnProceedToReportBravoLio -> proceedToReport(state)
			// On resume the screen is tracked, and HideLoading clears both loading and
			// downloadError.
			OnResume -> onCloseClicked()
			OnHelpAndFeedbackClick -> emitEffect(OpenHelpAndFeedback)
		}

	override fun reduce(event: BravoLioUiCommand, state: BravoLioState): BravoLioState {
		// Every branch returns a new state without side effects. UpdateContent replaces the whole
		// state, so it overrides any loading or error flags that were set before it.
		return when (event) {
			is UpdateContent -> event.state
			ShowLoading -> state.copy(loading = true)
			HideLoading -> state.copy(loading = false, downloadError = false)
			HideValidationError -> state.copy(validationError = false)
			ShowDownloadError -> state.copy(loading = false, downloadError = true)
		}
	}

	// Shows the download error when creating the report URL fails
	private val exceptionHandler2 = CoroutineExceptionHandler { _, _ ->
		sendInternalEvent(ShowDownloadError)
	}


	interface Factory : AssistedViewModelFactory<BravoLioViewModel, BravoLioFragmentArgs>
}
