/*
 * Screen side of the banner: supplies its view model and handles dismissal.
 */
package app.synchronization.banner

import base.BaseView

interface DataSyncNotificationHost : BaseView {
    val dataSyncNotificationViewModel: DefaultDataSyncNotificationViewModel
    fun dismissBanner()
}
