/*
 * Shows a toast telling the user whether the AldeLix user changed.
 */
package app.aldelix

import app.common.ResourceProvider
import app.common.ToastPresenter
import app.res.ResourceIds

class AldeLixToastNotifier(
    private val toastPresenter: ToastPresenter,
    private val stringProvider: ResourceProvider,
) {

    fun onAldeLixUserChanged(isAldeLixUserChanged: Boolean?) {
        // A null flag shows nothing, while true and false each show their own formatted string.
        isAldeLixUserChanged?.let {
            if (it) {
                toastPresenter.show(stringProvider.getStringFormatted(ResourceIds.aldeLixUserChangedToast))
            } else {
                toastPresenter.show(stringProvider.getStringFormatted(ResourceIds.aldeLixUserNotChangedToast))
            }
        }
    }
}
