/*
 * Contract for filling a BookingResultFragment's dependencies in one call.
 */
package app.webview.booking;

import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment;

public interface BookingResultInjector {
  void inject(BookingResultFragment bookingResultFragment);
}
