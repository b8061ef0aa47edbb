/*
 * Holds a skeleton card's PNR and banner. The header model is built only from the PNR, so equality
 * and hashing compare just pnr and bannerUiModel.
 */
package pnr.skeleton

import app.selderen.ui.SeldeRenHeaderUiModel
import app.cardbanner.theme.Notice

class PnrSkeletonCardUiModel(
    val pnr: String,
    val bannerUiModel: Notice,
) {
    val headerUiModel = SeldeRenHeaderUiModel(
        pnr = pnr,
        date = ""
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PnrSkeletonCardUiModel) return false
        if (pnr != other.pnr) return false
        if (bannerUiModel != other.bannerUiModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pnr.hashCode()
        // The hash is 31 × the pnr hash + the banner hash, covering the same two fields that
        // equals checks.
        result = 31 * result + bannerUiModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "PnrSkeletonCardUiModel(pnr=$pnr, bannerUiModel=$bannerUiModel)"
    }

    companion object {
        val empty = PnrSkeletonCardUiModel(pnr = "", bannerUiModel = Notice.None)
    }
}
