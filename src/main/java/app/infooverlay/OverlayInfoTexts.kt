package app.infooverlay

import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout

/* The overlay's title and message as texts (its title and message properties) in the call form the presenter uses. */
fun OverlayInfoLayout.setTitle(title: String) {
    this.title = title
}

fun OverlayInfoLayout.setMessage(message: String) {
    this.message = message
}
