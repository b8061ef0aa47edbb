/*
 * Contract for filling a FlightStatusSearchFragment's dependencies in one call.
 */
package flightstatus.search;

import com.ixlelia.lhgroupapp.flightstatus.search.FlightStatusSearchFragment;

public interface FlightStatusSearchInjector {
  void inject(FlightStatusSearchFragment flightStatusSearchFragment);
}
