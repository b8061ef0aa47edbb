/*
 * Lays out the message center's empty state as a Column. The Column holds the network-error banner
 * on top, then a full-width padded LazyColumn. The LazyColumn's three items come from
 * EmptyListComposables in a fixed order: image, title, message. The caller's modifier applies only
 * to the outer Column.
 */
package app.messagecenter.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.res.AppDimenResources
import ui.banner2.showNetworkErrorBanner

@Composable
fun MessageCenterEmptyListView(modifier: Modifier = Modifier, showNetworkError: Boolean = false) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner sits outside the LazyColumn, so the list padding and centering do not apply
        // to it.
        showNetworkErrorBanner(showNetworkError)
        // Padding is applied on all sides from emptyListPadding, and CenterHorizontally centers
        // the image within the width.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    dimensionResource(
                        AppDimenResources.emptyListPadding
                    )
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                populateList(this)
            }
        )
    }
}

/**
 * Items appear top to bottom in the order they are added here. None of them gets a key.
 */
private fun populateList(scope: LazyListScope) {
    scope.item(
        content = EmptyListComposables.imageItem
    )
    scope.item(
        content = EmptyListComposables.titleItem
    )
    scope.item(
        content = EmptyListComposables.messageItem
    )
}
