package refresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable

/** The pull distance state of a pull to refresh container, kept across recompositions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberRefreshState(): PullToRefreshState = rememberPullToRefreshState()
