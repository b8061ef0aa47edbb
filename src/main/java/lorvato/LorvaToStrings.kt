package lorvato

/**
 * Resource ids of the flight page (trip assistant): its nav destinations and actions, view ids and
 * test tags.
 */
object LorvaToStrings {
    /** The trip assistant (flight page) destination of the main nav graph. */
    @JvmField val TRIP_ASSISTANT_DESTINATION: Int = R.id.lorvaToFragment

    /** The boarding pass destination (BoardingPassGridFragment) of the main nav graph. */
    @JvmField val BOARDING_PASS_DESTINATION: Int = R.id.boardingPassFragment
    @JvmField val boardingPassDestination: Int = R.id.boardingPassFragment
    @JvmField val boardingPassDestinationId: Int = R.id.boardingPassFragment

    /** The action from the flight page to the order web page (SeldeZa). */
    @JvmField val seldeZaActionType: Int = R.id.action_lorvaToFragment_to_seldeZaFragment

    /** View type and view id of the boarding pass web view item. */
    @JvmField val boardingPassWebView: Int = R.id.boardingPassWebView

    @JvmField val lorvaToCardButton: Int = R.id.lorvaToCardButton
    @JvmField val routingItemsTestTag: Int = R.id.routingItemsTestTag
    @JvmField val operatedByTestTag: Int = R.id.operatedByTestTag
}
