/*
 * Holds which location field, origin or destination, a chosen place should fill, and starts as
 * origin when created.
 */
package com.dorvomex.sdk.llprivate

import androidx.lifecycle.ViewModel

class NavigationInputViewModel : ViewModel() {
    private var _locationFieldToPopulate: LocationFieldToPopulate = LocationFieldToPopulate.Origin

    var locationFieldToPopulate: LocationFieldToPopulate
        get() = _locationFieldToPopulate
        set(value) {
            _locationFieldToPopulate = value
        }
}
