package resources

import androidx.compose.runtime.Composable

/** The string [id] of the app's resources, as compose reads it. */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
