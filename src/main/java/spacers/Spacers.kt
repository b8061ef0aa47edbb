package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The default gap between two elements of a column or row. */
@Composable
fun spacerDefault() = Spacer(modifier = Modifier.size(16.dp))
