/*
 * Immutable state for the offer box, covering visibility, enabled state, image sources, layout and
 * texts.
 */
package app.lorvato.offerbox

import androidx.annotation.DrawableRes
import app.ui.TileLayout

data class LorvaToOfferBoxUiModel(
        val visible: Boolean,
        val enabled: Boolean,
        @DrawableRes val placeholderRes: Int? = null,
        @DrawableRes val imageRes: Int? = null,
        val imageUrl: String? = null,
        val imageVariant: TileLayout,
        val headlineText: String,
        val descriptionText: String,
        val textLinkText: String,
        val targetUrl: String
) {
    companion object {
        /**
         * Positional order is visible, enabled, placeholderRes=0, imageRes=null, imageUrl,
         * FillHeight, then four empty strings, so the box is hidden and disabled.
         */
        private val DEFAULT = LorvaToOfferBoxUiModel(false, false, 0, null, "", TileLayout.FillHeight, "", "", "", "")
        /**
         * Returns the same shared instance on every access.
         */
        val default get() = DEFAULT
    }
}
