package app.ui.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The box around a text field: a shadow of [shadowRadius] (none at 0), an optional [border] and
 * the [padding] between the box and the field.
 */
data class GroupAppTextFieldBox(
    val shadowRadius: Dp = 0.dp,
    val border: BorderStroke? = null,
    val padding: Dp = 0.dp,
) {
    val hasShadow: Boolean get() = shadowRadius > 0.dp
}

/** The card a text field sits on: its corner radius, whether focus raises it, its border while focused. */
data class GroupAppTextFieldCard(
    val cornerRadius: Dp,
    val elevateOnFocus: Boolean,
    val focusedBorder: BorderStroke?,
)
