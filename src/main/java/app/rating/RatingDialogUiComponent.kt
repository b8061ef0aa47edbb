/*
 * Connects the rating view model to a themed dialog composable. It observes the view model's
 * state, tells the caller when visibility changes, resolves the dialog's localized strings and
 * turns each user action into a RatingEvent. Calling onTrigger starts the flow by sending OnInit
 * with a departure stage, and the dialog appears only after the view model's asynchronous check
 * reports that it is allowed.
 */
package app.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.common.ResourceProvider
import app.res.ResourceIds
import app.theme2.AppTheme
import app.trip2.DepartureStage
import app.ui.compose.observeAsUiState

class RatingDialogUiComponent(
    private val stringProvider: ResourceProvider,
    private val viewModel: RatingDialogViewModel,
) {
    @Composable
    fun RatingDialog(onVisibilityChange: (Boolean) -> Unit) {
        AppTheme {
            val uiState by viewModel.state.observeAsUiState()

            // Keyed on visible, so the callback runs on first composition and again each time
            // visibility flips, not on every recomposition.
            LaunchedEffect(uiState.visible) {
                onVisibilityChange(uiState.visible)
            }
            RatingDialog(
                visible = uiState.visible,
                rating = uiState.rating,
                onSelect = { viewModel.sendEvent(RatingEvent.OnSelect(it)) },
                showError = uiState.showError,
                infoIconContentDescription = stringProvider.getString(ResourceIds.InAppRatingInfoCD),
                title = stringProvider.getString(ResourceIds.InAppRatingTitle),
                ratingError = stringProvider.getString(ResourceIds.InAppRatingError),
                ratingText = stringProvider.getString(ResourceIds.InAppRatingMessage),
                onSubmit = { viewModel.sendEvent(RatingEvent.OnSubmit) },
                submitText = stringProvider.getString(ResourceIds.InAppRatingSubmit),
                onClose = { viewModel.sendEvent(RatingEvent.OnClose) },
            )
        }
    }

    /**
     * Resets the dialog state for this stage and starts the eligibility check; nothing is shown
     * until that check sends OnShow.
     */
    fun onTrigger(trigger: DepartureStage) {
        viewModel.sendEvent(RatingEvent.OnInit(trigger))
    }

}
