package flightstatus.details;

import com.ixlelia.lhgroupapp.flightstatus.results.details.FlightStatusResultsDetailFragment;

/**
 * Fills the injectable fields of the given FlightStatusResultsDetailFragment.
 */
public interface FlightStatusResultsDetailInjector {
  void inject(FlightStatusResultsDetailFragment flightStatusResultsDetailFragment);
}
