/*
 * Contract for a BaseView that exposes the OverlayInfoLayout an InfoOverlayPresenter fills.
 */
package app.infooverlay

import app.base.BaseView
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout

interface InfoOverlayHost : BaseView {
    val overlayInfoLayout: OverlayInfoLayout
}
