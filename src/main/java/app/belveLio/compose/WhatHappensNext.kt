/*
 * Shows a fixed section that takes no parameters: a large headline from a string resource, the
 * default spacer, and then a two-item bulleted list whose items also come from string resources.
 */
package app.belveLio.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.itemlist.ListType
import app.ui.itemlist.NotOrderedItemList
import ui.compose.spacer.SpacerDefault
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType

@Composable
fun WhatHappensNext() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CopyText(
            stringId = ResourceIds.Z0,
            type = CopyTextType.Headline.Large,
        )

        SpacerDefault()

        // stringResource is resolved here during composition, so the list receives plain strings
        // already looked up for the current configuration.
        NotOrderedItemList(
            list = listOf(
                stringResource(ResourceIds.X0),
                stringResource(ResourceIds.Y0),
            ),
            listType = ListType.BULLET,
            copyTextType = MediumCopyTextType.instance,
        )
    }
}
