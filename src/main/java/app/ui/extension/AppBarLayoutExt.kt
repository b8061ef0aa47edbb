package app.ui.extension

import androidx.compose.ui.platform.ComposeView
import app.ui.banner.BannerUiComponent
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

/**
 * Initialises the banner with this context before adding its view. Dismissing the banner calls
 * updateScrollEnabled.
 */
fun NonDraggableAppBarLayout.attachComposeView(composeView: BannerUiComponent, position: Int = -1) {
    composeView.initView(context)
    composeView.onDismiss = this::updateScrollEnabled
    addHeaderView(composeView.view, position)
}
fun NonDraggableAppBarLayout.addComposeViewAt(composeView: ComposeView, position: Int = -1) {
    addHeaderView(composeView, position)
}

/** Adds a screen's banner compose view to the header at [position] (-1: last). */
fun NonDraggableAppBarLayout.attachComposeView(composeView: ComposeView, position: Int = -1) {
    addHeaderView(composeView, position)
}
