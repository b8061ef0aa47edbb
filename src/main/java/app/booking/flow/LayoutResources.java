/*
 * Gives the booking screens' layouts as Java constants. fragmentNorriNo points at the subpage
 * layout, and multistopLegItem is the row that pairs with IntegerResources.multistopLegItemType.
 */
package app.booking.flow;

import com.ixlelia.lhgroupapp.R;

/**
 * Layouts of the booking screens.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int searchBooking = R.layout.fragment_search_booking;

    public static final int bookingPassengerSelection = R.layout.fragment_booking_passenger_selection;

    public static final int fragmentNorriNo = R.layout.fragment_subpage;

    public static final int multistopLegItem = R.layout.item_multistop_leg;
}
