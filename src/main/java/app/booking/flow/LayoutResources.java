package app.booking.flow;

import com.ixlelia.lhgroupapp.R;

/**
 * Layouts of the booking screens.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int searchBooking = R.layout.fragment_search_booking;
}
