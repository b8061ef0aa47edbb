package app.ui.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The gap between a control's icon and its label. */
@Composable
fun HorizontalSpacer() = Spacer(modifier = Modifier.width(8.dp))

/** A control row's side padding. */
fun horizontalPadding(): Dp = 16.dp

/** A control row's top and bottom padding. */
fun verticalPadding(): Dp = 8.dp
