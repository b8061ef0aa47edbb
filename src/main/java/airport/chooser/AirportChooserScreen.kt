/*
 * Renders the airport search screen: a toolbar whose back and feedback buttons send events, then
 * either a loading animation or a search field above a list. Text typed into the field is kept in
 * local state and reported to onEvent as QueryChanged, with non-blank text held back by
 * CHAR_THRESHOLD_MILLIS, and the screen re-renders from whatever AirportChooserState it is given
 * next. While the query is blank and teldeDor has entries, AirportChooserTeldeDor is shown.
 * Otherwise AirportList draws state.airports, and tapping a row sends AirportSelected with that
 * row's ui model.
 */
package airport.chooser

import app.airport.items.AirportCityItem
import airportitems.AirportListItem
import app.airport.items.AirportResultItem
import airportitems.AirportSubGroupHeaderItem
import app.airport.items.AirportSubGroupItem
import app.tellatro.AirportItemUiModel
import tellatro.AirportChooserState
import tellatro.AirportTags
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.ixlelia.lhgroupapp.airport.BravoLioUiEvent as AirportChooserEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import app.ui.compose.DefaultLottieAnimation
import commonui.testTagResId
import copytext.AnnotatedCopyText
import copytext.BodyCopyTextType
import ui.compose.text.CopyText
import ui.compose.text.SmallCopyTextType
import dimens.getMarginLarge
import dimens.getMarginMedium
import dimens.getMarginXSmall
import ui.compose.divider.GroupAppDivider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import resources.R
import app.ui.textfield.GroupAppTextField
import textsegment.TextSegment

@Composable
fun AirportChooserScreen(
    state: AirportChooserState,
    onEvent: (AirportChooserEvent) -> Unit = {},
) {
    // Seeded from state.query only on first composition, so later changes to state.query do not
    // overwrite what the user typed. It is remembered outside the toolbar content, so it survives
    // the loading overlay replacing the field.
    val query = remember { mutableStateOf(TextFieldValue(state.query)) }
    val focusRequester = remember { FocusRequester() }

    GroupAppToolbar(
        title = state.title,
        showDivider = true,
        isCollapsing = false,
        isTransparent = false,
        toolbarActions = {
            ToolbarFeedbackButton { onEvent(AirportChooserEvent.FeedbackClicked) }
        },
        navigationAction = {
            ToolbarBackButton { onEvent(AirportChooserEvent.BackClicked) }
        },
        content = {
            when {
                state.isLoading -> LoadingOverlay()
                else -> Column(
                    modifier = Modifier.padding(top = getMarginLarge()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The focus requester is attached here so that requestFocus in the SideEffect
                    // below targets this text field.
                    val modifier = Modifier
                        .padding(start = getMarginLarge(), end = getMarginLarge(), bottom = getMarginMedium())
                        .testTagResId(AirportTags.SEARCH_INPUT)
                        .focusRequester(focusRequester)
                    GroupAppTextField(
                        placeholder = stringResource(R.string.airport_search_placeholder),
                        value = query.value,
                        modifier = modifier,
                        singleLine = true,
                        onValueChange = {
                            query.value = it
                        },
                    )
                    // Non-blank queries are debounced before they are reported
                    LaunchedEffect(query.value) {
                        // Each change of the key cancels the running effect, so only the last edit
                        // survives the delay. For example, with "M" then "U" typed 100 ms apart,
                        // the first wait is cancelled and "MU" is reported 200 ms after the second
                        // keystroke. A blank query skips the wait and is reported at once.
                        if (query.value.text.isNotBlank()) {
                            delay(CHAR_THRESHOLD_MILLIS)
                        }
                        // The key is the whole TextFieldValue, so a cursor or selection change
                        // with the same text also restarts the effect and reports the text again.
                        // The effect also relaunches, and reports again, when this column returns
                        // after a loading phase.
                        onEvent(AirportChooserEvent.QueryChanged(query.value.text))
                    }
                    SideEffect {
                        // Runs after every successful recomposition, so focus is requested again
                        // each time the screen recomposes while results are present.
                        if (state.airports.isNotEmpty()) {
                            focusRequester.requestFocus()
                        }
                    }
                    when {
                        // Checks the local query rather than state.query, so typing switches to
                        // the list immediately, before the debounced event has been reported.
                        state.teldeDor.isNotEmpty() && query.value.text.isBlank() -> {
                            AirportChooserTeldeDor(state.teldeDor, onEvent)
                        }

                        else -> {
                            AirportList(
                                state = state,
                                onEvent = {
                                    onEvent(AirportChooserEvent.AirportSelected(it))
                                },
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Makes the whole fixed-height row clickable and reports the item's ui model. The display value is
 * drawn with the character ranges in phraseOccurrences emphasised in the style's highlight colour.
 */
@Composable
private fun AirportItem(item: AirportListItem, phraseOccurrences: List<IntRange>, onEvent: (AirportItemUiModel) -> Unit) {
    val style = AirportItemStyle.current()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(style.itemHeight)
            .clickable { onEvent(item.uiModel) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnnotatedCopyText(
            segments = listOf(TextSegment.BoldSegment(item.uiModel.displayValue, phraseOccurrences, true)),
            copyTextType = BodyCopyTextType,
            modifier = Modifier
                .padding(horizontal = getMarginLarge())
                .testTagResId(AirportTags.AIRPORT_NAME),
            color = style.textColor,
            highlightColor = style.highlightColor,
        )
    }
}

@Composable
private fun AirportList(
    state: AirportChooserState,
    onEvent: (AirportItemUiModel) -> Unit,
) {
    val listState = rememberLazyListState()
    LazyColumn(
        state = listState,
    ) {
        // Converted on each run of the lazy list content. Result, city and subgroup rows become
        // clickable items, and subgroup headers become caption rows.
        val items = state.airports.toImmutableList()
        // Keys combine the row position with the ui model's hash, so every row has a distinct key
        // even when ui models are equal or their hashes coincide.
        itemsIndexed(items = items, key = { index, item -> "$index-${item.uiModel.hashCode()}" }) { _, it ->
            when (it) {
                is AirportResultItem -> AirportItem(it, it.phraseOccurrences, onEvent)

                is AirportCityItem -> AirportItem(it, it.phraseOccurrences, onEvent)

                is AirportSubGroupItem -> AirportItem(it, it.phraseOccurrences, onEvent)

                is AirportSubGroupHeaderItem -> AirportSubGroupHeader(it)
            }
        }
    }
}

/**
 * Draws a divider above the entry's display value in small secondary text. It has no click
 * handler, so headers cannot be selected.
 */
@Composable
private fun AirportSubGroupHeader(it: AirportListItem) {
    val style = AirportItemStyle.current()
    Column(
        modifier = Modifier
            .padding(start = getMarginLarge(), top = getMarginLarge(), end = getMarginLarge(), bottom = getMarginXSmall()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GroupAppDivider()
        CopyText(
            copyText = it.uiModel.displayValue,
            copyTextType = SmallCopyTextType.Regular.Secondary,
            modifier = Modifier.padding(top = getMarginXSmall()),
            color = style.textColor,
        )
    }
}

/**
 * Fills the available content area and centres the animation; it replaces the search field and
 * list while state.isLoading is true.
 */
@Composable
private fun LoadingOverlay() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        DefaultLottieAnimation()
    }
}

/**
 * Delay in milliseconds after the last edit before a non-blank query is reported.
 */
private const val CHAR_THRESHOLD_MILLIS = 200L
