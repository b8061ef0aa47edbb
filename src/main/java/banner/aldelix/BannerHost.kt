package banner.aldelix

import app.ui.base.BaseView

/** A screen that shows the internal beta banner and supplies the view model feeding it. */
interface BannerHost : BaseView {
    val viewModel: BannerViewModel
}
