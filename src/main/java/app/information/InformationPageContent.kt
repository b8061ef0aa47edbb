package app.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.R

/**
 * An information page: its title, a header and a body text, and the primary button. FULL_SCREEN
 * fills the whole screen; IN_CARD fills the width of the card it sits in.
 */
@Composable
fun InformationPageContent(
    pageTitleId: Int,
    pageTextHeaderId: Int,
    pageTextBodyId: Int,
    primaryButtonClick: () -> Unit,
    holderType: HolderType,
) {
    val layoutModifier = when (holderType) {
        HolderType.FULL_SCREEN -> Modifier.fillMaxSize().padding(24.dp)
        HolderType.IN_CARD -> Modifier.fillMaxWidth().padding(16.dp)
    }
    Column(modifier = layoutModifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = stringResource(pageTitleId), style = MaterialTheme.typography.titleLarge)
        Text(text = stringResource(pageTextHeaderId), style = MaterialTheme.typography.titleMedium)
        Text(text = stringResource(pageTextBodyId), style = MaterialTheme.typography.bodyMedium)
        // The page names no label of its own: a GUESS.
        Button(onClick = primaryButtonClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.information_page_button))
        }
    }
}
