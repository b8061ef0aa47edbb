/*
 * Shows a progress spinner centred in a column, with a centred label below it.
 */
package loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Fills the space it is given with a progress indicator and, below it, what is being loaded. */
@Composable
fun FullScreenLoadingAnimation(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes before fillMaxSize and the 24 dp padding, so a size it sets
    // limits the area that gets filled. mergeDescendants turns the column into one accessibility
    // node announcing the label text, instead of a separate spinner and label.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp)
            .semantics(mergeDescendants = true) { contentDescription = text },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        // The 16 dp top padding sets the gap below the spinner; TextAlign.Center keeps wrapped
        // lines of a long label centred.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
