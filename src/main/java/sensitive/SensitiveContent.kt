package sensitive

import androidx.compose.ui.Modifier
import androidx.compose.ui.sensitiveContent as composeSensitiveContent

/** Marks the content as sensitive (hidden while the screen is shared or recorded), as Compose's sensitiveContent does. */
fun Modifier.sensitiveContent(): Modifier = composeSensitiveContent(true)
