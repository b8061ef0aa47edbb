/*
 * Static setters that each write one dependency straight into a field of a
 * FlightStatusResultsFragment. The fragment lives in another package, so those fields must be
 * public. No setter checks its argument: null is stored as given, and calling a setter again
 * overwrites the earlier value.
 */
package app.flightstatus.di;

import app.analytics.AnalyticsTracker;
import app.flightstatus.card.FlightStatusResultsAdapter;
import app.navigation5.NavigationController;
import app.toolbar2.CollapsingToolbarBinder;

import com.ixlelia.lhgroupapp.flightstatus.results.FlightStatusResultsFragment;


public final class FlightStatusResultsMembersInjector {
    public static void injectAdapterUiComponent(FlightStatusResultsFragment flightStatusResultsFragment, FlightStatusResultsAdapter flightStatusResultsAdapter) {
        flightStatusResultsFragment.adapterUiComponent = flightStatusResultsAdapter;
    }

    /**
     * The method and field names differ here: this setter writes
     * flightStatusQuickActionsDialogFactory. QuickActionsFactory has no import, so it resolves
     * within this package.
     */
    public static void injectQuickActionsDialogFactory(FlightStatusResultsFragment flightStatusResultsFragment, QuickActionsFactory quickActionsFactory) {
        flightStatusResultsFragment.flightStatusQuickActionsDialogFactory = quickActionsFactory;
    }

    public static void injectGlobalNavigator(FlightStatusResultsFragment flightStatusResultsFragment, NavigationController navigationController) {
        flightStatusResultsFragment.globalNavigator = navigationController;
    }

    public static void injectToolbarConfigurator(FlightStatusResultsFragment flightStatusResultsFragment, CollapsingToolbarBinder collapsingToolbarBinder) {
        flightStatusResultsFragment.toolbarConfigurator = collapsingToolbarBinder;
    }

    public static void injectTrackingManager(FlightStatusResultsFragment flightStatusResultsFragment, AnalyticsTracker analyticsTracker) {
        flightStatusResultsFragment.trackingManager = analyticsTracker;
    }
}
