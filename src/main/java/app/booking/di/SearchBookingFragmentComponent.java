/*
 * Dagger component contract that injects members into a SearchBookingFragment.
 */
package app.booking.di;

import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment;

public interface SearchBookingFragmentComponent {
    void inject(final SearchBookingFragment fragment);
}
