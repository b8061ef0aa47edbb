/*
 * Combines tracking visibility with the loading flag. Showing tracking also requires rotations to
 * be hidden, while availability ignores rotations.
 */
package app.flightstatus3

class CysaTixVisibility {

    fun shouldShowAircraftTracking(uiModel: CysaTixSearchUiModel, rotationsVisible: Boolean): Boolean {
        return uiModel.isAircraftTrackingVisible && !uiModel.isLoading && !rotationsVisible
    }

    fun isTrackingAvailable(uiModel: CysaTixSearchUiModel): Boolean {
        return uiModel.isAircraftTrackingVisible && !uiModel.isLoading
    }
}
