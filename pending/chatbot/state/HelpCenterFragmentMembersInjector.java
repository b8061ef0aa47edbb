package chatbot.state;

import app.analytics.AnalyticsTracker;

import analytics.NavigationHandler;

import app.common.ResourceProvider;

import app.config5.FeatureConfig;

import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment;

import dagger.MembersInjector;

/**
 * Each static method assigns one field directly, with no null check. The parameter type, not the
 * field name, shows what is stored.
 */
public final class HelpCenterFragmentMembersInjector implements MembersInjector<HelpCenterFragment> {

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
