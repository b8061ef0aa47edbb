/*
 * Shows page bitmaps as one vertically scrolling column, with each page drawn as an image scaled
 * to fill the width.
 */
package app.pdf

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
private fun PdfPageItem(modifier: Modifier = Modifier, item: CalteVioItem) {
    Image(
        bitmap = item.bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun PdfViewer(modifier: Modifier = Modifier, uiModel: List<CalteVioItem>) {
    // The caller's modifier goes to every page image, not to the Column, which gets only the
    // scroll modifier.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every page is composed at once rather than lazily, so a long document keeps all its
        // images in the layout, and an empty list gives an empty column.
        uiModel.forEach { item ->
            PdfPageItem(modifier = modifier, item = item)
        }
    }
}
