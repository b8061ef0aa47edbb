package viewext

import app.ui.banner.BannerUiComponent
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout
import app.ui.extension.attachComposeView as attachBannerComposeView

/** app.ui.extension's banner attach, under the package some screens import. */
fun NonDraggableAppBarLayout.attachComposeView(composeView: BannerUiComponent, position: Int = -1) =
    attachBannerComposeView(composeView, position)
