/*
 * Contract the banner UI component calls back into: it supplies the view model and handles
 * navigation and dismissal.
 */
package app.gardavio

import app.view.BaseView

interface GardaVioBannerHost : BaseView {
    val gardaVioBannerViewModel: GardaVioBannerViewModel
    fun navigateToBound(boundId: String)
    fun onGardaVioBannerDismissed(gardaVioBannerId: GardaVioBannerId)
}
