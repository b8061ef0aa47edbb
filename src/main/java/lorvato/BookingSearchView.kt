package lorvato

/**
 * Layouts of the boarding pass list's items.
 */
object BookingSearchView {
    /** The card a boarding pass's web view is shown in (BoardingPassItem). */
    @JvmField val itemBoardingPass: Int = R.layout.item_boarding_pass
}
