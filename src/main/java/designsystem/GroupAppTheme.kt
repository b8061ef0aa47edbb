package designsystem

import androidx.compose.runtime.Composable

/** The app's Compose theme around [content] (theme.groupAppTheme, the current flavor's). */
@Composable
fun GroupAppTheme(content: @Composable () -> Unit) = theme.groupAppTheme(content)
