/*
 * Static setters that each place one of MainActivity's injected dependencies into its matching
 * field by plain assignment, with no checks, copies or return values. The setters do not call each
 * other, so they can run in any order, and calling one again replaces the earlier reference. Every
 * target field must be reachable from this package, since the methods write those fields directly.
 */
package com.ixlelia.lhgroupapp;

import appupdate.AppUpdateController;

import app.boardingpass.presentation.BoardingPassPresenter;

import app.reset.Clearable;

import app.config5.FeatureConfig;
import app.config5.TechConfig;

import app.coroutines2.DispatcherProvider;

import app.servicelink.DynamicLinkHandler;
import app.servicelink.ServiceLinkIntentProcessor;

import app.notification11.NotificationStore;

import app.notification8.NotificationChannelManager;
import app.notification8.NotificationStatusTracker;

import app.performance.Tracer;

import permission.PermissionChecker;

import app.main.GooglePlayServicesChecker;

import app.quantum.session.QuantumCookieUpdater;

import app.rating.RatingDialogUiComponent;

import identity.TokenDestroyer;

import startup.ApplicationStartTracker;

import app.tracking.DeviceStateTracker;

/**
 * Several methods here write to a field whose name follows neither the method name nor the
 * parameter type. When a field is renamed in MainActivity, the matching assignment here has to
 * change with it.
 */
public final class MainActivity_MembersInjector {
  public static void injectApplicationStartTracker(MainActivity instance,
      ApplicationStartTracker applicationStartTracker) {
    instance.applicationStartTracker = applicationStartTracker;
  }

  public static void injectLanleLorPrepareUiComponent(MainActivity instance,
      BoardingPassPresenter lanleLorPrepareUiComponent) {
    // The BoardingPassPresenter goes into lanleLorPrepareUiComponent, a field whose name does not
    // follow its type.
    instance.lanleLorPrepareUiComponent = lanleLorPrepareUiComponent;
  }

  public static void injectConfigurationTracker(MainActivity instance,
      DeviceStateTracker configurationTracker) {
    instance.configurationTracker = configurationTracker;
  }

  public static void injectCoreSchedulers(MainActivity instance, DispatcherProvider coreSchedulers) {
    // Takes the same DispatcherProvider type as
    // AppApplication_MembersInjector.injectCoreSchedulers, but this setter fills MainActivity's
    // own field.
    instance.coreSchedulers = coreSchedulers;
  }

  public static void injectDynamicLinkHandler(MainActivity instance,
      DynamicLinkHandler dynamicLinkHandler) {
    instance.dynamicLinkHandler = dynamicLinkHandler;
  }

  public static void injectFeatureConfig(MainActivity instance, FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }

  public static void injectInAppUpdateManager(MainActivity instance,
      AppUpdateController inAppUpdateManager) {
    instance.inAppUpdateManager = inAppUpdateManager;
  }

  public static void injectMessageCenterMarkMessageAsReadInteractor(MainActivity instance,
      NotificationStore messageCenterMarkMessageAsReadInteractor) {
    // The NotificationStore lands in messageCenterMarkMessageAsReadInteractor, so code that reads
    // that field gets the store object.
    instance.messageCenterMarkMessageAsReadInteractor = messageCenterMarkMessageAsReadInteractor;
  }

  public static void injectNotificationChannelManager(MainActivity instance,
      NotificationChannelManager notificationChannelManager) {
    instance.notificationChannelManager = notificationChannelManager;
  }

  public static void injectNotificationStatusTracker(MainActivity instance,
      NotificationStatusTracker notificationStatusTracker) {
    // The method name and field name differ here: injectNotificationStatusTracker sets
    // notificationPermissionStateTracker. That field, not one named after the method, is where the
    // tracker ends up.
    instance.notificationPermissionStateTracker = notificationStatusTracker;
  }

  public static void injectPerformanceMonitor(MainActivity instance, Tracer performanceMonitor) {
    // A Tracer also reaches AppApplication through
    // AppApplication_MembersInjector.injectPerformanceMonitor; the two assignments are independent
    // of each other.
    instance.performanceMonitor = performanceMonitor;
  }

  public static void injectPermissionChecker(MainActivity instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectPlayServicesChecker(MainActivity instance,
      GooglePlayServicesChecker playServicesChecker) {
    instance.playServicesChecker = playServicesChecker;
  }

  public static void injectRatingDialogUiComponent(MainActivity instance,
      RatingDialogUiComponent ratingDialogUiComponent) {
    instance.ratingDialogUiComponent = ratingDialogUiComponent;
  }

  public static void injectServiceLinkIntentHandler(MainActivity instance,
      ServiceLinkIntentProcessor serviceLinkIntentHandler) {
    instance.serviceLinkIntentHandler = serviceLinkIntentHandler;
  }

  public static void injectTaskInBackgroundCleaner(MainActivity instance,
      Clearable taskInBackgroundCleaner) {
    instance.taskInBackgroundCleaner = taskInBackgroundCleaner;
  }

  public static void injectTechConfig(MainActivity instance, TechConfig techConfig) {
    instance.techConfig = techConfig;
  }

  public static void injectUnintendedLogoutSimulator(MainActivity instance,
      TokenDestroyer unintendedLogoutSimulator) {
    // The TokenDestroyer is stored under the name unintendedLogoutSimulator.
    instance.unintendedLogoutSimulator = unintendedLogoutSimulator;
  }

  public static void injectUpdateQuantumDataInteractor(MainActivity instance,
      QuantumCookieUpdater updateQuantumDataInteractor) {
    instance.updateQuantumDataInteractor = updateQuantumDataInteractor;
  }
}
