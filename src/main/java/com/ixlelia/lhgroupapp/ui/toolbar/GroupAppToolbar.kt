/*
 * Builds a toolbar screen that can collapse. GroupAppToolbar puts a collapsing scaffold inside a
 * swipe-to-refresh container, and the helper composables lay out the navigation, action and
 * overflow buttons, the divider and the title. A scroll state, built from the controller's toolbar
 * state, holds a progress value. The header Box writes that value, and the overflow row and the
 * title read it to fade, slide and change size. Changes to the collapsed flag are reported through
 * onPullRefreshChange. Changes to isCollapsible make the controller expand or collapse.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import accessibility.titleSemantics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.ixlelia.lhgroupapp.ui.toolbar.core.CollapsingToolbarScaffoldWithFab
import com.ixlelia.lhgroupapp.ui.toolbar.core.ScrollExitMode
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarPosition
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarScope
import com.ixlelia.lhgroupapp.ui.toolbar.core.rememberScrollState
import com.ixlelia.lhgroupapp.ui.toolbar.core.rememberToolbarController
import easing.toolbarEasing
import pullrefresh.GroupAppSwipeRefreshContent
import swiperefresh.rememberSwipeRefreshState
import theme.groupAppTheme

@Composable
fun GroupAppToolbar(
    title: String = "",
    mergeTitleSemantics: Boolean = false,
    isTitleCentered: Boolean = true,
    isSwipeEnabled: Boolean = false,
    isSwipeRefreshing: Boolean = false,
    isCollapsible: Boolean = false,
    showDivider: Boolean = true,
    onRefresh: () -> Unit = {},
    onPullRefreshChange: (swipeRefreshEnabled: Boolean) -> Unit = {},
    actionButtons: (@Composable RowScope.() -> Unit)? = null,
    navigationButton: (@Composable RowScope.() -> Unit)? = null,
    overflowButtons: (@Composable RowScope.() -> Unit)? = null,
    extraContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    titleContent: @Composable () -> Unit = {},
    position: ToolbarPosition = ToolbarPosition.End,
    body: @Composable ToolbarScope.() -> Unit,
) {
    val theme = ToolbarTheme.current
    val controller = rememberToolbarController(isCollapsible = isCollapsible)
    val swipeRefreshState = rememberSwipeRefreshState()
    // Sharing this one state object lets the header's progress callback and the title and overflow
    // readers see the same progress value.
    val state = rememberScrollState(controller.toolbarState.scrollState)
    val isCollapsed = state.isCollapsed
    // Runs on first composition and again each time the collapsed flag changes. It passes true
    // when the toolbar is not collapsed, so the caller hears about every change.
    LaunchedEffect(isCollapsed) {
        onPullRefreshChange(state.isCollapsed.not())
    }
    LaunchedEffect(isCollapsible) {
        // The check passes only when isCollapsed equals isCollapsible. Example: isCollapsible
        // false while the toolbar is expanded gives false != true, so the toolbar is collapsed. A
        // toolbar that cannot collapse is held collapsed, and one that can is expanded when the
        // flag turns on.
        if (state.isCollapsed != isCollapsible.not()) {
            if (isCollapsible) {
                controller.toolbarState.expand()
            } else {
                controller.toolbarState.collapse()
            }
        }
    }
    groupAppTheme {
        GroupAppSwipeRefreshContent(
            state = swipeRefreshState,
            isSwipeRefreshing = isSwipeRefreshing,
            isPullRefreshEnabled = isSwipeEnabled,
            contentPadding = PaddingValues(top = theme.toolbarDimens.height + theme.toolbarDimens.separatorHeight),
            onRefresh = onRefresh,
        ) {
            CollapsingToolbarScaffoldWithFab(
                modifier = Modifier.fillMaxSize(),
                controller = controller,
                scrollStrategy = ScrollExitMode.ExitUntilCollapsed,
                title = title,
                isTitleCentered = isTitleCentered,
                isNavigationButtonVisible = navigationButton != null,
                navigationIcon = {
                    Column {
                        // pin and progress are called in the scaffold's scope. The progress
                        // callback stores each reported value in state.progress, which the
                        // overflow row and ToolbarTitle receive on the next recomposition.
                        Box(
                            modifier = Modifier
                                .background(theme.backgroundColor)
                                .fillMaxWidth()
                                .height(theme.toolbarDimens.height)
                                .pin()
                                .progress { value -> state.progress = value }
                        ) {
                            // Each button group is composed only when its lambda is non-null. The
                            // same null check on navigationButton also sets
                            // isNavigationButtonVisible above.
                            navigationButton?.let { action -> ToolbarNavigationContainer(action) }
                            actionButtons?.let { action -> ToolbarButtonContainer(action) }
                            // The overflow row is the only button group that gets the progress, so
                            // it alone fades and slides.
                            overflowButtons?.let { action -> ToolbarOverflowButtonContainer(state.progress) { action() } }
                        }
                        // extraContent sits in the Column under the fixed-height header Box.
                        extraContent?.invoke()
                    }
                    ToolbarTitle(
                        theme = theme,
                        titleText = title,
                        collapseFraction = state.progress,
                        isTitleCentered = isTitleCentered || !isCollapsible,
                        mergeTitleSemantics = mergeTitleSemantics
                    )
                },
                titleContent = titleContent,
                position = position,
                content = {
                    Column {
                        // The divider appears only when showDivider is set and the toolbar is
                        // collapsed, so it is hidden while the toolbar is expanded.
                        if (showDivider && state.isCollapsed) {
                            ToolbarSeparator()
                        }
                        // trailingContent is placed above the caller's body in the scrolling
                        // content.
                        trailingContent?.invoke()
                        body()
                    }
                }
            )
        }
    }
}

/**
 * Places the action buttons at the top end of the header Box. It uses the toolbar's horizontal and
 * top padding and puts buttonSpacing between the buttons.
 */
@Composable
fun BoxScope.ToolbarButtonContainer(
    actionButtons: @Composable RowScope.() -> Unit
) {
    val theme = ToolbarTheme.current
    Row(
        modifier = Modifier
            .padding(horizontal = theme.toolbarDimens.horizontalPadding)
            .padding(top = theme.toolbarDimens.topPadding)
            .align(Alignment.TopEnd),
        horizontalArrangement = Arrangement.spacedBy(theme.toolbarDimens.buttonSpacing),
        verticalAlignment = Alignment.CenterVertically,
        content = actionButtons
    )
}

/**
 * Places the navigation button at the top start of the header Box with the same padding as the
 * action row. No spacing between items is set.
 */
@Composable
fun BoxScope.ToolbarNavigationContainer(
    navigationButton: @Composable RowScope.() -> Unit
) {
    val theme = ToolbarTheme.current
    Row(
        modifier = Modifier
            .padding(horizontal = theme.toolbarDimens.horizontalPadding)
            .padding(top = theme.toolbarDimens.topPadding)
            .align(Alignment.TopStart),
        verticalAlignment = Alignment.CenterVertically,
        content = navigationButton
    )
}

/**
 * Places the overflow buttons at the bottom end of the header and animates them with offset, where
 * 1 is fully shown.
 */
@Composable
fun BoxScope.ToolbarOverflowButtonContainer(
    offset: Float,
    overflowButtons: @Composable RowScope.() -> Unit
) {
    val theme = ToolbarTheme.current
    Row(
        modifier = Modifier
            .padding(horizontal = theme.toolbarDimens.overflowHorizontalPadding)
            .padding(bottom = theme.toolbarDimens.titleVerticalPadding / 2f)
            .align(Alignment.BottomEnd)
            .graphicsLayer {
                // An offset of 1 gives full opacity and easing of 0, so there is no shift. An
                // offset of 0 hides the row and lifts it by the height value times
                // toolbarEasing.transform(1). At 0.5 the row is half transparent and lifted by
                // height times transform(0.5).
                alpha = offset
                translationY = -theme.toolbarDimens.height.value * toolbarEasing.transform(1 - offset)
            },
        horizontalArrangement = Arrangement.spacedBy(theme.toolbarDimens.buttonSpacing),
        verticalAlignment = Alignment.CenterVertically,
        content = overflowButtons
    )
}

/**
 * Draws a full-width bar in the separator colour. requiredHeight keeps its height at exactly
 * separatorHeight.
 */
@Composable
fun ToolbarSeparator() {
    val theme = ToolbarTheme.current
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.separatorColor)
            .requiredHeight(theme.toolbarDimens.separatorHeight)
    )
}

@Composable
fun ToolbarTitle(
    theme: ToolbarTheme,
    titleText: String,
    collapseFraction: Float,
    isTitleCentered: Boolean,
    mergeTitleSemantics: Boolean = false
) {
    val fraction = collapseFraction
    val expandedTileTextStyle = theme.expandedTileTextStyle
    val expandedFontSize = expandedTileTextStyle.fontSize.value
    val collapsedFontSize = theme.collapsedTileTextStyle.fontSize.value
    // Blends linearly between the two font sizes. With collapsed 20, expanded 32 and fraction 0.5
    // it gives 20 + 12 × 0.5 = 26 sp. A fraction of 1 gives the expanded size.
    val lerp = collapsedFontSize + (expandedFontSize - collapsedFontSize) * fraction
    // Shifts the title between its expanded and collapsed vertical position
    val titleOffset =
        (theme.toolbarDimens.titleVerticalPadding - theme.toolbarDimens.titleTopPadding) * (1 - fraction)
    // The centered layout adds titleOffset to the top and takes it from the bottom. The total
    // vertical padding stays titleTopPadding plus titleBottomPadding, and only the text moves. At
    // fraction 1 the offset is zero.
    val modifier = if (isTitleCentered) {
        Modifier
            .titlePadding(theme)
            .padding(
                top = theme.toolbarDimens.titleTopPadding + titleOffset,
                bottom = theme.toolbarDimens.titleBottomPadding - titleOffset
            )
    } else {
        // The non-centered layout keeps a fixed vertical padding, so only the font size follows
        // the fraction.
        Modifier
            .titlePadding(theme)
            .padding(vertical = theme.toolbarDimens.titleVerticalPadding)
    }
    // The colour always comes from the expanded style. The blended fontSize overrides the style's
    // own size, and long titles are cut to one line with an ellipsis.
    Text(
        text = titleText,
        modifier = modifier.titleSemantics(mergeTitleSemantics),
        color = expandedTileTextStyle.color,
        fontSize = TextUnit(lerp, TextUnitType.Sp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = expandedTileTextStyle,
    )
}
