/*
 * Static setters that assign the six dependencies of a FlightStatusSearchFragment, one field each,
 * with no checks. The fragment lives in another package, so those fields must be public.
 */
package flightstatus.search;

import app.analytics.AnalyticsTracker;

import app.navigation5.NavigationController;

import app.toolbar2.CollapsingToolbarBinder;

import com.ixlelia.lhgroupapp.flightstatus.search.FlightStatusSearchFragment;

import app.ui.banner.BannerUiComponent;

public final class FlightStatusSearchMembersInjector {

  public static void injectBannerUiComponent(FlightStatusSearchFragment instance,
                                             BannerUiComponent bannerUiComponent) {
    instance.bannerUiComponent = bannerUiComponent;
  }

  /**
   * injectGlobalNavigator and injectNavigator take the same NavigationController type but write
   * different fields. Swapping the two calls swaps which navigator the fragment uses for each
   * role.
   */
  public static void injectGlobalNavigator(FlightStatusSearchFragment instance,
                                           NavigationController globalNavigator) {
    instance.globalNavigator = globalNavigator;
  }

  public static void injectNavigator(FlightStatusSearchFragment instance,
                                     NavigationController navigator) {
    instance.navigator = navigator;
  }

  public static void injectSearchController(FlightStatusSearchFragment instance,
                                            FlightSearchCoordinator searchController) {
    instance.searchController = searchController;
  }

  public static void injectToolbarConfigurator(FlightStatusSearchFragment instance,
                                               CollapsingToolbarBinder toolbarConfigurator) {
    instance.toolbarConfigurator = toolbarConfigurator;
  }

  public static void injectTrackingManager(FlightStatusSearchFragment instance,
                                           AnalyticsTracker trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
