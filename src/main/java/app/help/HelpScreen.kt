/*
 * Fills the shared entry page with the help icon and primary button text; the caller supplies the
 * title and subtitle resource ids and both click handlers.
 */
package app.help

import androidx.compose.runtime.Composable
import app.icons.HelpIcons
import app.res.ResourceIds
import app.ui.compose.EntryPage

@Composable
fun HelpScreen(
	title: Int,
	subtitle: Int,
	onPrimaryButtonClick: () -> Unit,
	onSecondaryButtonClick: () -> Unit
) {
	EntryPage(
		icon = HelpIcons.icon,
		iconDescription = ResourceIds.helpIconDescription,
		title = title,
		subtitle = subtitle,
		primaryButtonText = ResourceIds.helpPrimaryButtonText,
		onPrimaryButtonClick = onPrimaryButtonClick,
		onSecondaryButtonClick = onSecondaryButtonClick
	)
}
