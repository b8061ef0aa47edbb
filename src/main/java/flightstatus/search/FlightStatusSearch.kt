/*
 * Draws the search screen's button as a full-width Material 3 button with 16 dp side padding and
 * 12 dp vertical padding. It keeps no state and only forwards clicks to onSearch.
 */
package flightstatus.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixlelia.lhgroupapp.flightstatus.R

/** The flight status search screen's search button, pinned under the search form. */
@Composable
fun FlightStatusSearch(onSearch: () -> Unit) {
    Button(
        onClick = onSearch,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = stringResource(R.string.flight_status_search_button))
    }
}
