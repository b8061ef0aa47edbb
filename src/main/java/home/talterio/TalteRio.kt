/*
 * Renders a destination recommendation section from a TalteRioState. TalteRio chooses what to
 * show: an empty view with a fallback card, a loading skeleton, nothing at all, or the full
 * layout. The full layout shows a header for the selected origin. Below it comes a skeleton row
 * while offers load, or a row of offer cards ending in an all-offers item, or a no-offers message
 * with the fallback card. A remembered flag opens an origins bottom sheet from the header's click,
 * and picking an origin reports it to the caller and closes the sheet.
 */
package home.talterio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.OfferBoxContent
import home.talterio.TalteRioState.Empty
import home.talterio.TalteRioState.InitialLoad
import home.talterio.TalteRioState.Loaded
import home.talterio.TalteRioState.LoadingOffers
import home.talterio.TalteRioState.NotAvailable
import prineno.TalteRioOffer
import prineno.TalteRioOrigins
import ui.compose.spacer.SpacerDefault
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType

@Composable
fun TalteRio(
    modifier: Modifier,
    state: TalteRioState,
    onOriginSelected: (TalteRioOrigins) -> Unit,
    onOfferClicked: (TalteRioOffer) -> Unit,
    onFallbackClicked: () -> Unit,
) {
    // Loaded and LoadingOffers share one call site, so the remembered picker flag in
    // TalteRioLayout is kept when the state moves between them.
    when (state) {
        Empty -> {
            TalteRioEmpty(
                modifier = modifier,
                onFallbackClicked = onFallbackClicked,
            )
        }

        InitialLoad -> {
            TalteRioLoadingSkeleton(modifier = modifier)
        }

        NotAvailable -> {
            // Don't render anything.
        }

        is Loaded,
        is LoadingOffers,
        -> {
            TalteRioLayout(
                modifier = modifier,
                state = state,
                onOriginSelected = onOriginSelected,
                onOfferClicked = onOfferClicked,
                onFallbackClicked = onFallbackClicked,
            )
        }
    }
}

@Composable
fun TalteRioLoadingSkeleton(
    modifier: Modifier,
) {
    // The modifier goes to the header only, not to the Column or the placeholder row.
    Column {
        TalteRioHeaderSkeleton(modifier = modifier)

        SpacerDefault()

        TalteRioListSkeleton()
    }
}

@Composable
fun TalteRioListSkeleton() {
    // The placeholder count comes from an integer resource, so it can differ by device
    // configuration; zero gives an empty row.
    val skeletonCardCount = integerResource(R.integer.destination_recommender_loading_item_count)

    LazyRow(
        contentPadding =
            PaddingValues(
                horizontal = marginLarge,
            ),
        horizontalArrangement = Arrangement.spacedBy(space = marginDefault),
    ) {
        items(count = skeletonCardCount) { LandscapeSkeletonCard() }
    }
}

@Composable
fun TalteRioEmpty(
    modifier: Modifier,
    onFallbackClicked: () -> Unit,
) {
    // Here the caller's modifier wraps the whole column, unlike in the loading skeleton.
    Column(modifier = modifier) {
        CopyText(
            text = stringResource(
                ResourceIds.DESTINATION_RECOMMENDER_EMPTY_TITLE,
            ),
            type = CopyTextType.CopyTextTypeBase.LhCopyTextType,
        )

        SpacerDefault()

        TalteRioFallbackView(
            onFallbackClicked = onFallbackClicked,
        )
    }
}

@Composable
fun TalteRioFallbackView(
    modifier: Modifier = Modifier,
    onFallbackClicked: () -> Unit,
) {
    // The card has a fixed drawable and no badge, and clicking it only forwards to
    // onFallbackClicked.
    OfferBoxContent(
        modifier = modifier,
        image = R.drawable.destination_recommender_fallback,
        badge = null,
        title = stringResource(ResourceIds.DESTINATION_RECOMMENDER_EMPTY_FALLBACK_TITLE),
        subtitle = stringResource(ResourceIds.DESTINATION_RECOMMENDER_EMPTY_FALLBACK_SUBTITLE),
        onClick = onFallbackClicked,
    )
}

@Composable
fun TalteRioLayout(
    modifier: Modifier,
    state: TalteRioState,
    onOriginSelected: (TalteRioOrigins) -> Unit,
    onOfferClicked: (TalteRioOffer) -> Unit,
    onFallbackClicked: () -> Unit,
) {
    val theme = LocalTalteRioTheme.current
    // The picker starts closed and its flag survives recomposition, but it resets when this
    // composable leaves the composition.
    var originPickerOpen by remember { mutableStateOf(false) }

    // The else branch returns before anything is drawn, so only the two offer states produce
    // output here.
    val uiModel =
        when (state) {
            is LoadingOffers -> state.uiModel
            is Loaded -> state.uiModel
            else -> return
        }
    val origins = uiModel.origins
    // The first origin flagged isSelected wins, and the first origin is used when none is flagged;
    // an empty origins list makes first() throw NoSuchElementException.
    val selectedOrigin = origins.firstOrNull { it.isSelected } ?: origins.first()

    Column {
        // The picker icon shows only when there is more than one origin to choose from.
        TalteRioHeader(
            state = state,
            selectedOrigin = selectedOrigin,
            modifier = modifier,
            showIcon = origins.size > 1,
            onClick = { originPickerOpen = true },
        )

        SpacerDefault()

        when (state) {
            is LoadingOffers -> {
                TalteRioListSkeleton()
            }

            is Loaded -> {
                // With no offers, a message and the fallback card replace the row.
                if (uiModel.talteRio.talteRioOffers.isEmpty()) {
                    Text(
                        text = stringResource(ResourceIds.DESTINATION_RECOMMENDER_NO_OFFERS_MESSAGE),
                        modifier = modifier,
                        color = theme.sectionTitleColor,
                        style = theme.sectionTitleTextStyle,
                    )
                    SpacerDefault()
                    TalteRioFallbackView(
                        modifier = modifier,
                        onFallbackClicked = onFallbackClicked,
                    )
                } else {
                    LazyRow(
                        contentPadding =
                            PaddingValues(
                                horizontal = marginLarge,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(space = marginDefault),
                    ) {
                        // Because state is Loaded here, this is the same offer list that was
                        // checked for emptiness above.
                        val offers = state.uiModel.talteRio.talteRioOffers
                        items(offers) { offer ->
                            TalteRioOfferItem(
                                offer = offer,
                                onOfferClicked = onOfferClicked,
                            )
                        }

                        // A trailing all-offers item follows the offers, so three offers give four
                        // items, and tapping it calls the fallback callback.
                        item { TalteRioAllOffersItem { onFallbackClicked() } }
                    }
                }
            }

            else -> {
                /** no-op */
            }
        }

        // The sheet is always composed and isVisible decides whether it shows. Selecting an origin
        // reports it and then closes the sheet, while dismissing closes it without reporting
        // anything.
        OriginsPickerBottomSheet(
            isVisible = originPickerOpen,
            origins = origins,
            onOriginSelected = { newOrigin ->
                onOriginSelected(newOrigin)
                originPickerOpen = false
            },
            onDismiss = { originPickerOpen = false },
        )
    }
}
