/*
 * Shows a headline title over a body that refreshes on a pull: title and content share one
 * full-size column inside GroupAppSwipeRefresh, so the title is part of the pulled area, not fixed
 * above it.
 */
package app.pullrefresh

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GroupAppTheme

/**
 * A screen body under the title [title1Res] that refreshes on a pull: [onRefresh] runs when the
 * pull passes the threshold, and the indicator shows while [isRefreshing].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupAppSwipeRefreshContent(
    @StringRes title1Res: Int,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    // This overload shares its name with the theme-coloured one in this package; the Int title
    // tells them apart, and here no indicator colour is passed.
    GroupAppSwipeRefresh(
        state = rememberPullToRefreshState(),
        isRefreshing = isRefreshing,
        onPullToRefresh = onRefresh,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(title1Res),
                style = GroupAppTheme.typography.headlineSmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
            // The caller's content always sits below the padded title.
            content()
        }
    }
}
