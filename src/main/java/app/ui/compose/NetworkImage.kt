package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * An image loaded from [url], with [placeholderRes] while it loads and [errorRes] when it fails.
 * Decorative: it has no content description.
 */
@Composable
fun NetworkImage(
    url: String?,
    modifier: Modifier = Modifier,
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    GroupAppImage(
        modifier = modifier,
        imageUrl = url,
        contentScale = contentScale,
        placeholderRes = placeholderRes,
        errorRes = errorRes,
    )
}
