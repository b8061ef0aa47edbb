package app.base;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;
import app.core.LocalizedContextHolder;
import app.navigation2.AppNavigator;
import app.navigation5.NavigationController;

/**
 * Sets the fields BaseActivity declares for its subclasses (it assigns none of them itself); an
 * activity's injector calls these before the activity's onCreate reads them.
 */
public final class BaseActivity_MembersInjector {
  public static void injectNavigator(BaseActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectGlobalNavigator(BaseActivity instance,
      NavigationController globalNavigator) {
    instance.globalNavigator = globalNavigator;
  }

  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingManager(BaseActivity instance,
      AnalyticsTracker trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectApplicationContextProvider(BaseActivity instance,
      LocalizedContextHolder applicationContextProvider) {
    instance.applicationContextProvider = applicationContextProvider;
  }
}
