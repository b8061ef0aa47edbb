/*
 * Builds the manage booking item with a fixed identifier of 1 and the given click listener.
 */
package flightdetail.managebooking

class ManageBookingItemFactory {

    fun create(
        clickListener: () -> Unit
    ): ManageBookingItem {
        return ManageBookingItem()
            .withIdentifier(1L)
            .setOnManageBookingClick(clickListener)
    }

    companion object
}
