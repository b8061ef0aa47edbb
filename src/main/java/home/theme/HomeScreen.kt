/*
 * Builds the home screen in Compose from three inputs: HomeState, BannerState and
 * AppSyncStateUiModel. Every tap, refresh or banner action becomes a HomeUiEvent passed to the
 * single onPushEvent callback, and nested TaltaRo and TalteRio events are wrapped in HomeUiEvent
 * subtypes. The functions here keep no state of their own except the remembered scroll state. The
 * header area stacks the trip image, the header badge and an overlaying container in one Box.
 * Whether taltaRoState is Loaded decides the container's offset, whether the TaltaRo card shows,
 * and which quick actions appear.
 */
package home.theme

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds
import app.ui.actionteaser.ActionTeaser
import app.ui.compose.GroupAppImage
import androidx.compose.foundation.background
import androidx.compose.ui.res.colorResource
import appsync.AppSyncStateUiModel
import com.ixlelia.lhgroupapp.home.HomeUiEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbarWithBrandingImage
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarMessageCenterButton
import com.ixlelia.lhgroupapp.ui.toolbar.DataSyncLoadingIndicator
import taltaro.TaltaRo
import taltaro.TaltaRoEvent
import taltaro.TaltaRoState
import taltaro.TaltaRoUiModel
import home.talterio.TalteRio
import home.talterio.TalteRioEvent
import home.header.HomeHeader
import home.state.BannerState
import home.state.HomeDimens
import home.state.HomeImages
import home.state.HomeState
import home.state.ServiceCardWidgetUiModel
import home.ui.norrino.NorriNo
import servicecard.ui.ProfileServiceCardWidget
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import ui.compose.spacer.marginMLarge
import ui.compose.spacer.marginMedium
import ui.compose.spacer.marginSmall
import ui.compose.spacer.marginXLarge
import ui.compose.spacer.SpacerMedium

/**
 * Renders the whole screen inside the branded toolbar. The opt-in covers
 * LocalOverscrollConfiguration. brand, "lx" by default, selects the HomeScreenTheme entry and is
 * also passed down as the service card's flavor.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    state: HomeState,
    bannerState: BannerState,
    appSyncStateUiModel: AppSyncStateUiModel,
    onPushEvent: (HomeUiEvent) -> Unit,
    brand: String = "lx",
    isDataSyncIndicatorEnabled: Boolean = true,
) {
    // HomeScreenTheme.get(brand) supplies the NorriNo title and subtitle resource ids used further
    // down, so a different brand changes only that text.
    val norriNoHeader = HomeScreenTheme.get(brand)
    // Pull-to-refresh only sends OnPullToRefresh; the spinner follows state.isSwipeRefreshLoading,
    // so it stops only when new state arrives with that flag cleared. The fab slot hosts
    // TopBanners.
    GroupAppToolbarWithBrandingImage(
        title = stringResource(id = ResourceIds.homeTitle),
        actions = {
            DataSyncLoadingIndicator(
                appSyncStateUiModel,
                showMenu = false,
                showIndicator = isDataSyncIndicatorEnabled,
            )
            ToolbarMessageCenterButton(
                hasIndicator = state.showMessageCenterIndicator,
                onClick = { onPushEvent(HomeUiEvent.OnMessageCenterClicked) },
            )
            ToolbarFeedbackButton(onClick = { onPushEvent(HomeUiEvent.OnHelpAndFeedbackClick) })
        },
        fab = { TopBanners(bannerState = bannerState, onUiEvent = onPushEvent) },
        isEnabled = true,
        onRefresh = { onPushEvent(HomeUiEvent.OnPullToRefresh) },
        isRefreshing = state.isSwipeRefreshLoading,
    ) {
        // The scrolling home content is shown without an overscroll effect.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // The outer column makes all home content one vertical scroll, with medium padding
            // below the last item.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = marginMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Children appear top to bottom: the stacked header box, the service card, a
                // spacer, TalteRio, then NorriNo.
                Column {
                    // Box draws its children on top of each other from the top-start corner, in
                    // order: the image first, the HomeHeader over its top, then
                    // OverlayingContainer pushed down by its own top padding so it overlaps the
                    // image's lower edge.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Both values come from the same check. When taltaRoState is Loaded, both
                        // are read from it; otherwise the model is TaltaRoUiModel.EMPTY and the
                        // URL is null.
                        val upcomingTripImageUrl: String?
                        val taltaRoUiModel: TaltaRoUiModel
                        if (state.taltaRoState is TaltaRoState.Loaded) {
                            upcomingTripImageUrl = (state.taltaRoState as TaltaRoState.Loaded).destinationImageUrl
                            taltaRoUiModel = (state.taltaRoState as TaltaRoState.Loaded).uiModel
                        } else {
                            taltaRoUiModel = TaltaRoUiModel.EMPTY
                            upcomingTripImageUrl = null
                        }
                        // The upcoming trip's destination image; without one, or while it loads
                        // or fails, HomeImages.headerImage shows.
                        UpcomingTripBanner(title = upcomingTripImageUrl)
                        // HomeHeader shows lannetixStatusBadgeState on the header colour with
                        // default padding, laid over the upper part of the trip image.
                        HomeHeader(
                            state.lannetixStatusBadgeState,
                            Modifier
                                .background(colorResource(ColorRes.homeHeader))
                                .padding(marginDefault),
                        )
                        // isProfileLoggedIn is derived only from taltaRoState being Loaded, not
                        // from any separate login flag. Any other state hides the TaltaRo card and
                        // changes the quick actions.
                        OverlayingContainer(
                            isProfileLoggedIn = state.taltaRoState is TaltaRoState.Loaded,
                            taltaRoUiModel = taltaRoUiModel,
                            onUiEvent = onPushEvent,
                        )
                    }
                    // The brand string is passed as title here and forwarded as the card's flavor.
                    ProfileComponentContainer(
                        serviceCard = state.serviceCardWidgetUiModel,
                        title = brand,
                        onDetailsClick = { onPushEvent(HomeUiEvent.OnServiceCardDetailsAction) },
                    )
                    SpacerMedium()
                    // Each TalteRio callback wraps its TalteRioEvent in OnTalteRioUiEvent, so the
                    // receiver of onPushEvent handles origin, offer and fallback taps in one
                    // place.
                    TalteRio(
                        modifier = Modifier
                            .padding(horizontal = marginLarge),
                        state = state.talteRioState,
                        onOriginSelected = { origin ->
                            onPushEvent(
                                HomeUiEvent.OnTalteRioUiEvent(
                                    TalteRioEvent.OnTalteRioOriginSelected(
                                        origin,
                                    ),
                                ),
                            )
                        },
                        onOfferClicked = { offer ->
                            onPushEvent(
                                HomeUiEvent.OnTalteRioUiEvent(
                                    TalteRioEvent.OnTalteRioOfferClicked(
                                        offer,
                                    ),
                                ),
                            )
                        },
                        onFallbackClicked = {
                            onPushEvent(
                                HomeUiEvent.OnTalteRioUiEvent(
                                    TalteRioEvent.OnFallbackItemClicked,
                                ),
                            )
                        },
                    )
                    // The text comes from the brand theme and the icon is fixed. The video URL and
                    // whether moving imagery plays both come from state.
                    NorriNo(
                        modifier = Modifier
                            .padding(top = marginMLarge)
                            .padding(horizontal = marginLarge),
                        titleResId = norriNoHeader.norriNoTitle,
                        subtitleResId = norriNoHeader.norriNoSubtitle,
                        imageResId = DrawableRes.norriNoIcon,
                        videoUrl = state.norriNoUrl,
                        showVideo = state.showNorriNoMovingImagery,
                        onNorriNoClicked = { onPushEvent(HomeUiEvent.OnNorriNoClicked) },
                    )
                }
            }
        }
    }
}

/**
 * Places the TaltaRo card and the quick actions so that they overlap the bottom of the header
 * image. The overlap is larger when the card is shown. For example, if the image were 200dp tall
 * and marginXLarge plus marginSmall came to 40dp, the column would start at 160dp.
 */
@Composable
private fun OverlayingContainer(
    isProfileLoggedIn: Boolean,
    taltaRoUiModel: TaltaRoUiModel,
    onUiEvent: (HomeUiEvent) -> Unit,
) {
    // The container starts above the bottom edge of the header image so that it overlaps it.
    val topOffset = if (isProfileLoggedIn) {
        // Loaded case: the column starts marginXLarge plus marginSmall above the image's bottom
        // edge.
        dimensionResource(id = HomeDimens.headerImageHeight) - (marginXLarge + marginSmall)
    } else {
        // Not loaded: the overlap is marginMLarge, and only the quick actions sit on the image.
        dimensionResource(id = HomeDimens.headerImageHeight) - marginMLarge
    }
    Column(
        modifier = Modifier
            .padding(top = topOffset)
            .padding(horizontal = marginLarge)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card is shown only when loaded. Its body click and primary-button click, which
        // carries a type, become OnTaltaRoUiEvent events.
        if (isProfileLoggedIn) {
            TaltaRo(
                uiModel = taltaRoUiModel,
                onClick = {
                    onUiEvent(HomeUiEvent.OnTaltaRoUiEvent(TaltaRoEvent.OnTaltaRoClick))
                },
                onPrimaryButtonClick = { type ->
                    onUiEvent(HomeUiEvent.OnTaltaRoUiEvent(TaltaRoEvent.OnTaltaRoPrimaryButtonClick(type)))
                },
            )
        }
        // The same flag that shows TaltaRo switches the quick actions: extra top spacing under the
        // card and no check-in teaser.
        QuickActionButtons(
            withTopSpacing = isProfileLoggedIn,
            onUiEvent = onUiEvent,
        )
    }
}

/**
 * Shows the service card widget only when serviceCard.hasActiveMembership() is true. Otherwise the
 * when has no matching branch and nothing is drawn, not even the padding.
 */
@Composable
private fun ProfileComponentContainer(
    serviceCard: ServiceCardWidgetUiModel,
    title: String,
    onDetailsClick: () -> Unit,
) {
    when {
        serviceCard.hasActiveMembership() -> {
            Column(
                modifier = Modifier
                    .padding(top = marginMLarge)
                    .padding(horizontal = marginLarge),
            ) {
                ProfileServiceCardWidget(
                    cardNumber = serviceCard.cardNumber,
                    status = serviceCard.membershipStatus,
                    onNavigateToDscDetailsAction = onDetailsClick,
                    flavor = title,
                )
            }
        }
    }
}

/**
 * Shows the banners held in the [BannerState].
 */
@Composable
private fun TopBanners(bannerState: BannerState, onUiEvent: (HomeUiEvent) -> Unit) {
    // Banners stack in a fixed order: the BrineNor banner, the technical and travel-info
    // irregularity banners, the data-sync notification, then the AldeLix banner.
    Column {
        showIrregularitiesBanner(
            uiModel = bannerState.brineNorBannerUiModel,
            onBannerClicked = {
                onUiEvent(HomeUiEvent.OnBrineNorBannerClicked)
            },
        )
        // Both irregularity banners forward onExpand as their own Collapsed event, separate from
        // the click event.
        showIrregularitiesBanner(
            uiModel = bannerState.technicalIrregMessageBannerUiModel,
            onBannerClicked = {
                onUiEvent(HomeUiEvent.OnTechnicalIrregMessageBannerClicked)
            },
            onExpand = {
                onUiEvent(HomeUiEvent.OnTechnicalIrregMessageBannerCollapsed)
            },
        )
        showIrregularitiesBanner(
            uiModel = bannerState.travelInfoIrregMessageBannerUiModel,
            onBannerClicked = {
                onUiEvent(HomeUiEvent.OnTravelInfoIrregMessageBannerClicked)
            },
            onExpand = {
                onUiEvent(HomeUiEvent.OnTravelInfoIrregMessageBannerCollapsed)
            },
        )
        // Closing the data-sync banner only sends OnDataSyncBannerClosed; whether it hides depends
        // on the BannerState passed back in.
        showTextNotificationBanner(
            uiModel = bannerState.dataSyncBannerUiModel,
            onClosed = { onUiEvent(HomeUiEvent.OnDataSyncBannerClosed) },
        )
        // The AldeLix banner gets only its uiModel, so it raises no HomeUiEvent from here.
        showAldeLixBanner(uiModel = bannerState.aldeLixUserBannerState.uiModel)
    }
}

/**
 * Shows the upcoming trip banner.
 */
@Composable
private fun UpcomingTripBanner(title: String?) {
    // This is the same dimension OverlayingContainer subtracts from for its offset; changing it
    // moves both the image's bottom edge and the overlap.
    val imageHeight = dimensionResource(id = HomeDimens.headerImageHeight)

    // The title parameter is used as the image URL. Crop fills the full width at the fixed height,
    // trimming whatever does not fit.
    GroupAppImage(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = imageHeight),
        drawableRes = HomeImages.headerImage,
        imageUrl = title,
        contentScale = ContentScale.Crop,
        placeholderRes = HomeImages.headerImage,
        errorRes = HomeImages.headerImage,
    )
}

/**
 * Lists the quick-action teasers with equal marginMedium gaps. withTopSpacing both adds top
 * padding and drops the check-in teaser.
 */
@Composable
private fun QuickActionButtons(
    withTopSpacing: Boolean,
    onUiEvent: (HomeUiEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = if (withTopSpacing) marginMLarge else Dp.Unspecified)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(marginMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Add Booking
        ActionTeaser(
            textRes = ResourceIds.addBookingTitle,
            iconRes = DrawableRes.addBooking,
            modifier = Modifier.background(colorResource(ColorRes.addBookingTile)),
            onActionClicked = { onUiEvent(HomeUiEvent.OnAddBookingClicked) },
        )
        // Check-in appears only when no TaltaRo card is shown, so there are three teasers in that
        // case and two when it is loaded.
        if (!withTopSpacing) {
            // Check in flight
            ActionTeaser(
                textRes = ResourceIds.checkInTitle,
                iconRes = DrawableRes.checkIn,
                modifier = Modifier.background(colorResource(ColorRes.checkInTile)),
                onActionClicked = { onUiEvent(HomeUiEvent.OnCheckInClicked) },
            )
        }
        // Book Flight
        ActionTeaser(
            textRes = ResourceIds.bookFlightTitle,
            iconRes = DrawableRes.bookFlight,
            modifier = Modifier.background(colorResource(ColorRes.bookFlightTile)),
            onActionClicked = { onUiEvent(HomeUiEvent.OnBookFlightClicked) },
        )
    }
}
