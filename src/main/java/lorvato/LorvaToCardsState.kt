package lorvato

/**
 * Where the trip assistant's card pager stands: the page shown at the left edge and how far (0..1)
 * the pager has moved from it towards the next page.
 */
data class LorvaToCardsState(
    val position: Int,
    val positionOffset: Float,
)
