package app.pullrefresh

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.res.ColorResources
import app.theme2.GroupAppTheme

private typealias Content = @Composable () -> Unit

/**
 * This component shows a refresh swipe indicator at the top of the [content].
 *
 * @param state The [PullToRefreshState] state.
 * @param isRefreshing The boolean value that indicates whether the [content] is refreshing.
 * @param enabled Enables swiping actions
 * @param contentAlignment specifies content alignment of the indicator
 * @param contentPadding its top padding is applied to the indicator
 * @param onPullToRefresh The fun called when a refresh action starts.
 * @param content The content which you can swipe down/up.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupAppSwipeRefresh(
    state: PullToRefreshState,
    isRefreshing: Boolean,
    enabled: Boolean = true,
    contentAlignment: Alignment = Alignment.TopStart,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    indicatorColor: Color = colorResource(id = ColorResources.swipeRefreshIndicator),
    onPullToRefresh: () -> Unit,
    content: Content
) {
    // When disabled, content is drawn without PullToRefreshBox, so there is no pull gesture and no
    // indicator. isRefreshing is ignored and onPullToRefresh is never called. Toggling enabled
    // moves content to the other branch, which resets any state remembered inside it.
    if (!enabled) {
        content()
    } else {
        // Only the top of contentPadding reaches the indicator, and content gets none of it. For
        // example, PaddingValues(top = 56.dp, start = 16.dp) moves the indicator 56dp down. The
        // container colour always comes from the theme; only indicatorColor can be overridden.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onPullToRefresh,
            state = state,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = state, isRefreshing = isRefreshing,
                    modifier = Modifier
                        .padding(PaddingValues(top = contentPadding.calculateTopPadding()))
                        .align(contentAlignment),
                    containerColor = GroupAppTheme.colors.indicatorBackground,
                    color = indicatorColor
                )
            },
            content = { content() }
        )
    }
}
