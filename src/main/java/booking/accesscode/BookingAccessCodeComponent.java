/*
 * Declares the method a generated component uses to inject the access code fragment.
 */
package booking.accesscode;

import com.ixlelia.lhgroupapp.booking.search.accessCode.BookingAccessCodeFragment;

public interface BookingAccessCodeComponent {
    void injectBookingAccessCodeFragment(BookingAccessCodeFragment fragment);
}
