/*
 * Turns each PNR without bookings into one skeleton card model, in input order, with a banner
 * mapped from that PNR and the error list.
 */
package pnr.skeleton

class PnrSkeletonCardMapper(
    private val cardBannerUiModelMapper: CardBannerMapper
) {
    fun mapToUiModels(
        pnrsWithoutBookings: List<String>,
        pnrsWithErrors: List<String>,
    ) = mutableListOf<PnrSkeletonCardUiModel>().apply {
            pnrsWithoutBookings.forEach { pnr ->
                add(PnrSkeletonCardUiModel(pnr, cardBannerUiModelMapper.map(pnr, pnrsWithErrors)))
            }
        }
}
