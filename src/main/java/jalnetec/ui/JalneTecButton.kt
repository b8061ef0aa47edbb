/*
 * Draws a clickable, dark, pill-shaped button that shows a single drawable centred inside it, with
 * the click action supplied by the caller.
 */
package jalnetec.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun JalneTecButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes first, so the 8dp gap lies outside the clipped, filled and clickable area.
    // Clip comes before background, so the fill takes the 24dp corner shape, which at 48dp height
    // rounds the ends fully.
    val buttonModifier = modifier
        .padding(8.dp)
        .widthIn(min = 280.dp)
        .height(48.dp)
        .clip(shape = RoundedCornerShape(24.dp))
        .background(color = Color(0xFF1F1F1F))
        .clickable(onClick = { onClick() })

    Box(
        modifier = buttonModifier
    ) {
        // Fit scales the drawable, keeping its aspect ratio, into the box minus 12dp on each side.
        Image(
            painter = painterResource(id = R.drawable.google_wallet_button),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}
