package pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * [content] with pull to refresh: pulling down past the threshold calls [onRefresh] while
 * refreshing is enabled; the indicator shows below [contentPadding] (the toolbar) while pulled or
 * refreshing. Callers name the flags either isSwipeRefreshing/isPullRefreshEnabled or
 * isRefreshing/isEnabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupAppSwipeRefreshContent(
    state: PullToRefreshState,
    contentPadding: PaddingValues,
    onRefresh: () -> Unit,
    isSwipeRefreshing: Boolean = false,
    isPullRefreshEnabled: Boolean = false,
    isRefreshing: Boolean = isSwipeRefreshing,
    isEnabled: Boolean = isPullRefreshEnabled,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.pullToRefresh(
            isRefreshing = isRefreshing,
            state = state,
            enabled = isEnabled,
            onRefresh = onRefresh,
        ),
    ) {
        content()
        if (isEnabled || isRefreshing) {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                modifier = Modifier
                    .padding(contentPadding)
                    .align(Alignment.TopCenter),
            )
        }
    }
}
