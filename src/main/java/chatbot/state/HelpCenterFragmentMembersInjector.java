/*
 * Injects four members into the help center fragment: a navigation handler, a resource provider,
 * an analytics tracker and a feature config. injectMembers fetches one value from each provider
 * and passes it to a static setter that writes the field directly.
 */
package chatbot.state;

import app.analytics.AnalyticsTracker;

import analytics.NavigationHandler;

import app.common.ResourceProvider;

import app.config5.FeatureConfig;

import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment;

import dagger.MembersInjector;

public final class HelpCenterFragmentMembersInjector implements MembersInjector<HelpCenterFragment> {
  /* Dagger's generated form: the providers of the fields, and injectMembers setting each. */
  private final javax.inject.Provider<NavigationHandler> navigatorProvider;
  private final javax.inject.Provider<ResourceProvider> chatbotLauncherProvider;
  private final javax.inject.Provider<AnalyticsTracker> appConfigProvider;
  private final javax.inject.Provider<FeatureConfig> featureFlagsProvider;

  /**
   * Only stores the providers; values are fetched on each injectMembers call.
   */
  public HelpCenterFragmentMembersInjector(javax.inject.Provider<NavigationHandler> navigatorProvider,
      javax.inject.Provider<ResourceProvider> chatbotLauncherProvider,
      javax.inject.Provider<AnalyticsTracker> appConfigProvider,
      javax.inject.Provider<FeatureConfig> featureFlagsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.chatbotLauncherProvider = chatbotLauncherProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public void injectMembers(HelpCenterFragment instance) {
    // Fields are assigned in setter order a to d, and a provider that throws leaves the later
    // fields unset.
    a(instance, navigatorProvider.get());
    b(instance, chatbotLauncherProvider.get());
    c(instance, appConfigProvider.get());
    d(instance, featureFlagsProvider.get());
  }


  /**
   * Static, so generated code can set this field without building an injector; the value is not
   * checked for null.
   */
  public static void a(
      HelpCenterFragment instance, NavigationHandler navigator) {
    instance.navigator = navigator;
  }

  public static void b(
      HelpCenterFragment instance, ResourceProvider chatbotLauncher) {
    instance.chatbotLauncher = chatbotLauncher;
  }

  public static void c(
      HelpCenterFragment instance, AnalyticsTracker appConfig) {
    instance.appConfig = appConfig;
  }

  public static void d(
      HelpCenterFragment instance, FeatureConfig featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
