package app.booking.flow;

import com.ixlelia.lhgroupapp.R;

/**
 * Resource ids of the booking screens: the trip-type segments and radio buttons of the search
 * form, the multi-stop leg item type, the search form's views and the payment confirmation
 * destination.
 */
public final class IntegerResources {
    private IntegerResources() {
    }

    public static final int ONE_WAY_SEGMENT_ID = R.id.one_way_segment;
    public static final int RETURN_SEGMENT_ID = R.id.return_segment;
    public static final int ONE_WAY_RADIO_ID = R.id.one_way_radio;
    public static final int RETURN_RADIO_ID = R.id.return_radio;
    public static final int MULTI_STOP_RADIO_ID = R.id.multi_stop_radio;

    public static final int multistopLegItemType = R.id.multistop_leg_item_type;

    public static final int paymentConfirmationDestinationId = R.id.payment_confirmation_destination;
}
