/*
 * Wraps ErrorHolder with a default image, message and button so callers need supply only a title
 * and a holder type.
 */
package app.information

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.res.R

private val holderTypes = listOf(HolderType.FULL_SCREEN, HolderType.IN_CARD).asSequence()

@Composable
fun DefaultErrorHolder(
    titleRes: Int,
    modifier: Modifier = Modifier,
    imageRes: Int = R.drawable.default_error_image,
    imageTint: Int? = null,
    messageRes: Int = R.string.default_error_message,
    secondaryMessageRes: Int? = null,
    buttonRes: Int = R.string.default_error_button,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onTertiaryClick: (() -> Unit)? = null,
    holderType: HolderType,
) {
    // Arguments are forwarded by position, so ErrorHolder's parameter order decides which callback
    // lands in which slot; reordering either signature changes which click handler runs.
    ErrorHolder(
        titleRes,
        modifier,
        imageRes,
        imageTint,
        messageRes,
        secondaryMessageRes,
        buttonRes,
        onPrimaryClick,
        onTertiaryClick,
        onSecondaryClick,
        holderType,
    )
}
