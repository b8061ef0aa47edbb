package app.textlink.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [TextLink] as the header rows call it: [linkSize] for its size, [icon] as its custom icon. */
@Composable
fun TextLink(
    linkSize: LinkSize,
    text: String,
    icon: TextLinkCustomIcon?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) = TextLink(modifier = modifier, text = text, size = linkSize, customIcon = icon, onClick = onClick)
