/*
 * Lays out the error state as one centred column, choosing its padding and image size from
 * holderType and adding each optional piece only when its nullable argument is non-null. The
 * caller's modifier comes first, so the padding here is added inside whatever size or padding the
 * caller set.
 */
package app.information

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.R

/**
 * An error state: image, title (when [titleRes] is given), message (and an optional second message), the primary button when
 * [onPrimaryClick] is given, and text buttons for the secondary (close) and tertiary (back)
 * actions when those are given. FULL_SCREEN centres it on the whole screen; IN_CARD fills the
 * width of the card it sits in.
 */
@Composable
fun ErrorHolder(
    titleRes: Int? = null,
    modifier: Modifier = Modifier,
    imageRes: Int = R.drawable.default_error_image,
    imageTint: Int? = null,
    messageRes: Int = R.string.default_error_message,
    secondaryMessageRes: Int? = null,
    buttonRes: Int = R.string.default_error_button,
    onPrimaryClick: (() -> Unit)? = null,
    onTertiaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    holderType: HolderType,
) {
    // FULL_SCREEN takes the whole screen with 24dp padding; IN_CARD takes only the width with
    // 16dp, so its height follows the content.
    val layoutModifier = when (holderType) {
        HolderType.FULL_SCREEN -> modifier.fillMaxSize().padding(24.dp)
        HolderType.IN_CARD -> modifier.fillMaxWidth().padding(16.dp)
    }
    // Items sit 12dp apart and the group is centred vertically; that centring only shows in
    // FULL_SCREEN, where the column is taller than its content.
    Column(
        modifier = layoutModifier,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 96dp in FULL_SCREEN, 48dp in IN_CARD; with imageTint null no colour filter is applied
        // and the image keeps its own colours.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.size(if (holderType == HolderType.FULL_SCREEN) 96.dp else 48.dp),
            colorFilter = imageTint?.let { ColorFilter.tint(colorResource(it)) },
        )
        titleRes?.let {
            Text(
                text = stringResource(it),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
        // The message always shows, falling back to the default message when messageRes is not
        // given.
        Text(
            text = stringResource(messageRes),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        secondaryMessageRes?.let {
            Text(
                text = stringResource(it),
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        }
        // buttonRes is read only here, so it is ignored when there is no primary action.
        onPrimaryClick?.let { onClick ->
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(buttonRes))
            }
        }
        // Close always comes above back, whatever order the callbacks are passed in; both labels
        // are fixed, unlike the primary button's.
        onSecondaryClick?.let { onClick ->
            TextButton(onClick = onClick) { Text(text = stringResource(R.string.default_error_close)) }
        }
        onTertiaryClick?.let { onClick ->
            TextButton(onClick = onClick) { Text(text = stringResource(R.string.default_error_back)) }
        }
    }
}
