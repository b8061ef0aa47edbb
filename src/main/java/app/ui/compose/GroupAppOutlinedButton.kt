/*
 * Draws a button as two nested rounded surfaces: the outer one paints backgroundColor, and the
 * inner one, inset by innerPadding, paints buttonColor and handles clicks. A band of
 * backgroundColor innerPadding thick therefore frames the button. A Row inside centers the
 * caller's content on both axes.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.res.AppDimenResources

@Composable
fun GroupAppOutlinedButton(
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    innerCornerRadius: Dp,
    backgroundColor: Color,
    buttonColor: Color,
    innerPadding: Dp,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        color = backgroundColor,
    ) {
        // Padding comes before clickable in the chain, so the framing band is not part of the
        // touch target and only the inner area calls onClick.
        androidx.compose.material3.Surface(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .clickable(
                    onClick = onClick,
                ),
            shape = RoundedCornerShape(innerCornerRadius),
            color = buttonColor,
        ) {
            // The horizontal padding from the dimension resource keeps content off the inner
            // edges, while Center arrangement keeps it in the middle.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = AppDimenResources.buttonHorizontalPadding),
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}
