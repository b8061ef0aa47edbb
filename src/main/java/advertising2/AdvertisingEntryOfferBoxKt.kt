/*
 * Renders the advertising entry offer as an OfferBoxContent card, resolving its title, category
 * and description from string resources and forwarding clicks to the caller.
 */
package advertising2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.R
import app.ui.OfferBoxContent

@Composable
fun AdvertisingEntryOfferBox(
    modifier: Modifier = Modifier, onEnterClick: () -> Unit
) {

    val icon = R.drawable.ic_advertising_entry
    val title = stringResource(id = R.string.advertising_entry_title)
    val category = stringResource(id = R.string.advertising_entry_category)
    val categoryDescription = stringResource(id = R.string.advertising_entry_category_description)

    // The category string fills the subtitle slot, and each click calls onEnterClick through a
    // wrapping lambda.
    OfferBoxContent(
        modifier = modifier,
        iconRes = icon,
        title = title,
        subtitle = category,
        description = categoryDescription,
        onClick = { onEnterClick() })
}
