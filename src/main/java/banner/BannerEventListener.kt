/*
 * Declares thirteen banner callbacks, none returning a value; two pass an AlviTraData and three
 * identify a banner by its name.
 */
package banner

import app.tracking7.AlviTraData

interface BannerEventListener {

    fun onBannersCleared()

    /**
     * Unlike removeBanner and updateBannerState, this callback accepts a null banner name.
     */
    fun setBannerCollapsed(bannerName: String?, isCollapsed: Boolean)

    fun showBannerGroup()

    fun hideBannerGroup()

    fun pauseBanners()

    fun resumeBanners()

    fun trackBannerBound(alviTraData: AlviTraData)

    fun refreshBanners()

    fun removeBanner(bannerName: String)

    fun updateBannerState(bannerName: String, isCollapsed: Boolean)

    fun trackBannerUnbound(alviTraData: AlviTraData)

    fun resetBanners()

    fun clearBannerTracking()

}
