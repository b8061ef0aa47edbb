/*
 * Lets a component inject its dependencies into a given CheckInFragment.
 */
package app.checkin5;

import com.ixlelia.lhgroupapp.checkin.CheckInFragment;

public interface CheckInFragmentInjector {

    void injectFragment(CheckInFragment checkInFragment);

}
