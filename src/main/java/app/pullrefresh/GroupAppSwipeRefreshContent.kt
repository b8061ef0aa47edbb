/*
 * Wraps GroupAppSwipeRefresh for callers that keep no pull state: the state is created and
 * remembered here, and the indicator colour comes from the passed TravellerTheme.
 */
package app.pullrefresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import app.traveller.theme.TravellerTheme

/** [GroupAppSwipeRefresh] with its own state and the indicator in [themeColors]' color. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupAppSwipeRefreshContent(
    themeColors: TravellerTheme,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The remembered state survives recomposition, while isRefreshing alone decides whether the
    // indicator stays shown.
    GroupAppSwipeRefresh(
        state = rememberPullToRefreshState(),
        isRefreshing = isRefreshing,
        indicatorColor = themeColors.indicatorColor,
        onPullToRefresh = onRefresh,
        content = content,
    )
}
