/*
 * Holds the display data for one bound card that SeldeRenItem consumes. The header model is
 * derived from tripPnr and date at construction, and toString hides boundId and tripPnr unless
 * debug is enabled.
 */
package ui.pnr.selderen

import airportinfo.AirportInfoUiModel
import app.banner.BannerUiModel
import app.selderen.ui.SeldeRenHeaderUiModel
import app.defaults.RuntimeConfig
import app.flightstatus3.BookingStatus

data class SeldeRenUiModel(
    val boundId: String,
    val tripPnr: String,
    val airportInfoUiModel: AirportInfoUiModel,
    val date: String,
    val isPast: Boolean,
    val isMultiLeg: Boolean,
    val pnrStatus: BookingStatus,
    var bannerUiModel: BannerUiModel = BannerUiModel.empty
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and componentN, and copy()
     * rebuilds it from the new tripPnr and date.
     */
    val tripDate: SeldeRenHeaderUiModel = SeldeRenHeaderUiModel(tripPnr, date)

    // Outside debug builds the booking identifiers are masked
    override fun toString(): String {
        // The flag is read on every call, so the output follows the current runtime setting.
        return if (RuntimeConfig.debugEnabled)
            "SeldeRenItem(boundId=$boundId, tripPnr=$tripPnr, " +
                "airportInfoUiModel=$airportInfoUiModel, " +
                    "date=$date, isPast=$isPast, isMultiLeg=$isMultiLeg" +
                        ", bannerUiModel=$bannerUiModel" +
                        ", pnrStatus=$pnrStatus"
        else
            "BoundCardItem(boundId=\u2588\u2588\u2588\u2588\u2588, " +
                "tripPnr=\u2588\u2588\u2588\u2588\u2588, " +
                "airportInfoUiModel=$airportInfoUiModel, " +
                "date=$date, isPast=$isPast, isMultiLeg=$isMultiLeg" +
                ", bannerUiModel=$bannerUiModel" +
                        ", pnrStatus=$pnrStatus"


    }
}
