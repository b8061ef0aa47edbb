package pnr.skeleton

import app.cardbanner.theme.Notice
import app.core.UiText
import com.ixlelia.lhgroupapp.R

/**
 * The banner of a booking card that has no flights yet: an error notice when the last refresh of
 * this booking code failed, none while it is simply still loading.
 */
class CardBannerMapper {

    fun map(pnr: String, pnrsWithErrors: List<String>): Notice =
        if (pnr in pnrsWithErrors) {
            Notice.Error(UiText.StringText(R.string.pnrSkeletonLoadErrorMessage))
        } else {
            Notice.None
        }
}
