/*
 * Composable that shows an offer box by passing the UI model's image, texts and enabled flag to
 * OfferBoxContent. It wraps the click callback in a lambda.
 */
package app.lorvato.offerbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import auth2.OfferBoxContent

@Composable
fun LorvaToOfferBox(uiModel: LorvaToOfferBoxUiModel, modifier: Modifier = Modifier, onOfferBoxClick: () -> Unit) {
    OfferBoxContent(
            modifier = modifier,
            imageRes = uiModel.imageRes,
            imageUrl = uiModel.imageUrl,
            tileLayout = uiModel.imageVariant,
            placeholderId = uiModel.placeholderRes,
            headlineText = uiModel.headlineText,
            descriptionText = uiModel.descriptionText,
            linkText = uiModel.textLinkText,
            onClick = { onOfferBoxClick() },
            enabled = uiModel.enabled
            )
}
