/*
 * Fills an OverlayInfoLayout with an error screen: icon, title, message, background, a primary
 * retry or close button, and optionally a link button. attach must run first to take the layout
 * from an InfoOverlayHost; because the layout field is lateinit, any show call before attach
 * throws. The string-based methods share applyContent for the fixed icon and background and then
 * set their own primary button. The resource-id method sets every part itself.
 */
package app.infooverlay

import androidx.annotation.StringRes
import app.res.ColorResources
import app.res.DrawableRes
import app.res.ResourceIds
import app.view.visible
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout

class InfoOverlayPresenter {

    private lateinit var overlayInfoLayout: OverlayInfoLayout

    fun attach(host: InfoOverlayHost) {
        overlayInfoLayout = host.overlayInfoLayout
    }

    fun showErrorWithRetry(title: String, message: String, onRetryAction: () -> Unit) {
        applyContent(title, message)
        overlayInfoLayout.setPrimaryButton(ResourceIds.retry) { onRetryAction.invoke() }
    }

    fun showErrorWithRetryAndLink(
        title: String,
        message: String,
        onRetryAction: () -> Unit,
        linkButtonTextRes: Int,
        linkButtonAction: () -> Unit,
    ) {
        // Reuses the retry path for content and the primary button, then adds the link button on
        // the same layout.
        showErrorWithRetry(title, message, onRetryAction)
        showLinkButton(linkButtonTextRes, linkButtonAction)
    }

    fun showErrorWithClose(title: String, message: String, onCloseAction: () -> Unit) {
        applyContent(title, message)
        overlayInfoLayout.setPrimaryButton(ResourceIds.close) { onCloseAction.invoke() }
    }

    fun showResourceErrorWithRetryAndLink(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        onRetryAction: () -> Unit,
        @StringRes linkButtonTextRes: Int,
        onLinkButtonAction: () -> Unit,
    ) {
        // Unlike the string-based methods, this one makes the layout visible itself. It passes
        // resource ids for the title and message, while the icon and background match
        // applyContent.
        overlayInfoLayout.visible()
        overlayInfoLayout.setIcon(DrawableRes.overlayIcon)
        overlayInfoLayout.setTitle(titleRes)
        overlayInfoLayout.setMessage(messageRes)
        overlayInfoLayout.setBackground(ColorResources.overlayBackground)
        overlayInfoLayout.setPrimaryButton(ResourceIds.retry) { onRetryAction.invoke() }
        overlayInfoLayout.setLinkButton(linkButtonTextRes) { onLinkButtonAction.invoke() }
    }

    private fun applyContent(title: String, message: String) {
        overlayInfoLayout.setIcon(DrawableRes.overlayIcon)
        overlayInfoLayout.setTitle(title)
        overlayInfoLayout.setMessage(message)
        overlayInfoLayout.setBackground(ColorResources.overlayBackground)
    }

    private fun showLinkButton(textRes: Int, action: () -> Unit) {
        overlayInfoLayout.setLinkButton(textRes, action)
    }

    /** For the check-in kit's WebViewUiComponent.requiredFlags: none of its own. */
    companion object { @JvmField val requiredFlags = 0 }
}
