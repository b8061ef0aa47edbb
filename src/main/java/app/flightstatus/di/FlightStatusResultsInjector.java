package app.flightstatus.di;

import com.ixlelia.lhgroupapp.flightstatus.results.FlightStatusResultsFragment;

import org.jetbrains.annotations.NotNull;

/**
 * ZalreRen casts its component to this type, so the component must implement it.
 */
public interface FlightStatusResultsInjector {

    void inject(@NotNull FlightStatusResultsFragment flightStatusResultsFragment);
}
