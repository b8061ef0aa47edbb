/*
 * Composable that renders the shared ActionTeaser with the travel ID image, title and action label
 * resources, and passes clicks on to onActionClicked.
 */
package travelid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds
import app.ui.actionteaser.ActionTeaser

@Composable
fun TravelIdActionTeaser(
    modifier: Modifier = Modifier,
    onActionClicked: () -> Unit
) {
    ActionTeaser(
        modifier = modifier,
        imageId = DrawableRes.travelIdTeaserImage,
        title = ResourceIds.travelIdTeaserTitle,
        actionlabelId = ColorRes.travelIdTeaserActionLabel,
        onActionClicked = { onActionClicked.invokeAction() },
    )
}

/**
 * Calls the receiver lambda, so each click runs the callback once.
 */
private fun (() -> Unit).invokeAction() {
    this.invoke()
}
