package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.ResourceIds

/**
 * A full-page entry point: a picture, a title and a text, a primary action button and a secondary
 * text button below it. All texts are string resource ids.
 */
@Composable
fun EntryPage(
    icon: Int,
    iconDescription: Int,
    title: Int,
    subtitle: Int,
    primaryButtonText: Int,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    secondaryButtonText: Int = ResourceIds.entryPageSecondaryButtonText,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = stringResource(iconDescription),
            modifier = Modifier.size(96.dp),
        )
        Text(text = stringResource(title), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(text = stringResource(subtitle), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Button(onClick = onPrimaryButtonClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(primaryButtonText))
        }
        TextButton(onClick = onSecondaryButtonClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(secondaryButtonText))
        }
    }
}
