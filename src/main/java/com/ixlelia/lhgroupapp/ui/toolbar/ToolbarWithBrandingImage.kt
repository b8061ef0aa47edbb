package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max
import com.ixlelia.lhgroupapp.ui.toolbar.core.CollapsingToolbarScaffoldWithFab
import com.ixlelia.lhgroupapp.ui.toolbar.core.ScrollExitMode
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarScope
import com.ixlelia.lhgroupapp.ui.toolbar.core.rememberToolbarController
import designsystem.GroupAppTheme
import dimens.brandingImageHeight
import pullrefresh.GroupAppSwipeRefreshContent
import refresh.rememberRefreshState
import resources.R

/**
 * Expandable/Collapsible toolbar with a branding image and a pull to refresh functionality.
 *
 * The top content padding of the refreshable content is the larger of the measured
 * toolbar height and the measured fab area height.
 *
 * @param title The toolbar title.
 * @param navigationIcon The navigation icon of the toolbar.
 * @param actions The actions of the toolbar.
 * @param fab The content placed above the [body].
 * @param isRefreshing Passed to the pull to refresh content.
 * @param onRefresh The callback to trigger the refresh.
 * @param isEnabled Passed to the pull to refresh content.
 * @param body The collapsing toolbar body.
 */
@Composable
fun GroupAppToolbarWithBrandingImage(
    title: String = "",
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    fab: (@Composable () -> Unit)? = null,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    isEnabled: Boolean = false,
    body: @Composable ToolbarScope.() -> Unit
) {
    // The density is read here so the position callbacks can convert pixel heights to Dp.
    val density = LocalDensity.current
    val theme = ToolbarTheme.current
    val refreshState = rememberRefreshState()

    // Toolbar controller
    val controller = rememberToolbarController(true)

    // Measured heights of the fab area and of the toolbar
    var startHeight by remember { mutableStateOf(Dp.Hairline) }
    // Both heights come from boundsInRoot, which is clipped to the root. Any part of an area
    // outside the visible root is not counted.
    var endHeight by remember { mutableStateOf(Dp.Hairline) }
    // Until both areas are measured, both heights are zero, so the padding starts at zero. Each
    // measurement writes state and recomposes with the larger value. For example, a 120dp toolbar
    // and a 56dp fab area give 120dp of top padding.
    val contentPadding = max(startHeight, endHeight)

    GroupAppTheme {
        GroupAppSwipeRefreshContent(
            state = refreshState,
            isEnabled = isEnabled,
            isRefreshing = isRefreshing,
            contentPadding = PaddingValues(top = contentPadding),
            onRefresh = onRefresh,
        ) {
            CollapsingToolbarScaffoldWithFab(
                modifier = Modifier.fillMaxSize(),
                controller = controller,
                exitMode = ScrollExitMode.ExitUntilCollapsed,
                title = title,
                showTitle = false,
                hasActions = actions != null,
                toolbar = {
                    Column(
                        modifier = Modifier.onGloballyPositioned {
                            // Record the height of the toolbar
                            endHeight = with(density) { it.boundsInRoot().height.toDp() }
                        }
                    ) {
                        // The bar is pinned, so it stays visible while the branding image scrolls
                        // away under ExitUntilCollapsed.
                        Box(
                            modifier = Modifier
                                .background(theme.backgroundColor)
                                .fillMaxWidth()
                                .height(theme.toolbarDimens.height)
                                .pin()
                        ) {
                            // Actions
                            if (actions != null) {
                                ToolbarActions(actions)
                            }
                            // Navigation Icon
                            if (navigationIcon != null) {
                                // Box draws later children on top, so where they overlap, the
                                // navigation icon covers the actions.
                                ToolbarNavigationIcon(navigationIcon)
                            }
                        }
                    }
                    ToolbarBrandingImage(theme)
                },
                body = {
                    Column {
                        // This wrapper is measured even when fab is null, which makes its height
                        // zero. In that case the toolbar height alone sets the padding.
                        Box(
                            modifier = Modifier.onGloballyPositioned {
                                // Record the height of the fab area
                                startHeight = with(density) { it.boundsInRoot().height.toDp() }
                            }
                        ) {
                            // Fab
                            fab?.invoke()
                        }
                        // The body follows the fab area in the column, so it is laid out below the
                        // fab.
                        body()
                    }
                },
            )
        }
    }
}

/**
 * The branding toolbar image.
 */
@Composable
fun ToolbarBrandingImage(theme: ToolbarTheme) {
    // A null contentDescription marks the image as decorative for accessibility. Fit keeps its
    // aspect ratio inside the fixed height.
    Image(
        modifier = Modifier
            .themedModifier(theme)
            .padding(vertical = theme.toolbarDimens.brandingImagePadding)
            .height(brandingImageHeight()),
        painter = painterResource(R.drawable.toolbar_branding_image),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}
