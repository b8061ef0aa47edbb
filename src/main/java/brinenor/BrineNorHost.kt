/*
 * Lets a view expose the banner view model that BrineNorUiComponent observes.
 */
package brinenor

import base.BaseView
import app.session3.BrineNorBannerViewModel

interface BrineNorHost : BaseView {
    val logoutViewModel: BrineNorBannerViewModel
}
