package allflights.model

import app.cardbanner.theme.Notice
import com.ixlelia.lhgroupapp.domain.exception.trip.TripsFailedToRefreshException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pnr.skeleton.CardBannerMapper
import pnr.skeleton.PnrSkeletonCardMapper

/**
 * Trips tab after a refresh: saved booking codes that have no flights yet get a placeholder
 * card each; the refresh error names the codes that failed, and only their cards carry the error
 * notice (as AllFlightsUiModelMapper joins PnrErrorMapper and PnrSkeletonCardMapper).
 */
class PnrSkeletonCardErrorsTest {

    private val errors = PnrErrorMapper()
    private val cards = PnrSkeletonCardMapper(CardBannerMapper())

    @Test
    fun onlyTheBookingCodesTheRefreshFailedForShowTheErrorNotice() {
        val withoutFlights = listOf("ABC123", "XYZ789")
        val failed = errors.pnrsFromError(TripsFailedToRefreshException(listOf("XYZ789")), withoutFlights)

        val models = cards.mapToUiModels(withoutFlights, failed)

        assertEquals(listOf("ABC123", "XYZ789"), models.map { it.pnr })
        assertEquals(listOf("ABC123", "XYZ789"), models.map { it.headerUiModel.pnr })
        assertEquals(Notice.None, models[0].bannerUiModel)
        assertTrue(models[1].bannerUiModel is Notice.Error)

        // An error that names no booking (not an HTTP or trip error) marks no card.
        val none = cards.mapToUiModels(withoutFlights, errors.pnrsFromError(IllegalStateException(), withoutFlights))
        assertTrue(none.all { it.bannerUiModel == Notice.None })
    }
}
