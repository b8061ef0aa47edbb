/*
 * Shows images either from a drawable resource or from a model loaded asynchronously with Coil.
 * DrawableImage always draws a local resource with no content description. GroupAppImage picks a
 * direct Image or AsyncImage depending on which source is given. Placeholder, error and tint are
 * passed only on the async path.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

@Composable
fun DrawableImage(
    modifier: Modifier = Modifier,
    drawableRes: Int,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
) {
    Image(
        painter = painterResource(id = drawableRes),
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
    )
}

@Composable
fun GroupAppImage(
    modifier: Modifier = Modifier,
    drawableRes: Int? = null,
    imageUrl: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    tint: Color? = null,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    contentDescription: String? = null,
) {
    // With no URL, a given drawable is drawn directly, without tint or content description.
    if (imageUrl == null && drawableRes != null) {
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
        )
        return
    }

    // A blank URL falls back to the drawable resource
    val model = if (!imageUrl.isNullOrBlank()) imageUrl else drawableRes

    // This is reached when a URL is given or no drawable is. A blank URL such as "  " with
    // drawableRes set hands the resource id to Coil, so tint and placeholder apply there.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholderRes?.let { painterResource(id = it) },
        error = errorRes?.let { painterResource(id = it) },
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = tint?.let { ColorFilter.tint(it) },
    )
}
