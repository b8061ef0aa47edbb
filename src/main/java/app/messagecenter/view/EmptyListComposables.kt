/*
 * Provides the contents of the message center's empty-list screen: an image, a centered title and
 * a centered message. Each is a LazyItemScope lambda that MessageCenterEmptyListView adds as one
 * list item. Image size and title padding come from dimension resources, and text and image come
 * from resource ids. previewContent renders the whole empty view with the network-error flag set
 * to true.
 */
package app.messagecenter.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.res.AppDimenResources
import app.res.DrawableRes
import app.res.ResourceIds
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType

object EmptyListComposables {

    /**
     * Modifier.size with one value makes the image square, with emptyListImageSize as both width
     * and height. The content description is localized for accessibility.
     */
    val imageItem: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(
                DrawableRes.emptyListImage
            ),
            contentDescription = stringResource(
                ResourceIds.emptyListImageDescription
            ),
            modifier = Modifier
                .size(
                    dimensionResource(
                        AppDimenResources.emptyListImageSize
                    )
                )
        )
    }

    /**
     * fillMaxWidth is needed so that TextAlign.Center centers the text across the row. The
     * vertical-only padding separates the title from the image above and the message below.
     */
    val titleItem: @Composable LazyItemScope.() -> Unit = {
        CopyText(
            stringId = ResourceIds.emptyListTitle,
            type = CopyTextType.CopyTextTypeBase.LxCopyTextType,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(
                        AppDimenResources.emptyListTitlePadding
                    )
                ),
            textAlign = TextAlign.Center
        )
    }

    /**
     * The message has no padding of its own, so the gap above it comes only from the title's
     * bottom padding.
     */
    val messageItem: @Composable LazyItemScope.() -> Unit = {
        CopyText(
            stringId = ResourceIds.emptyListMessage,
            type = MediumCopyTextType,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Unlike the item lambdas, this uses a ColumnScope receiver, so it is placed inside a Column
     * rather than added as a lazy list item.
     */
    val previewContent: @Composable ColumnScope.() -> Unit = {
        MessageCenterEmptyListView(showNetworkError = true)
    }
}
