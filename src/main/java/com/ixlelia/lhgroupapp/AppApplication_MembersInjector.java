/*
 * Static setters that each write one injected dependency straight into an AppApplication field by
 * plain assignment, with no null check or copy. No method reads a field or calls another, so the
 * setters work in any order. Calling one again simply replaces the stored reference, and a null
 * argument is stored as null. The target fields must be accessible from this package, because each
 * method assigns them directly.
 */
package com.ixlelia.lhgroupapp;

import weltevel.AkamaiSdkInitializer;

import android.app.Application;

import app.config5.AppConfig;

import app.coroutines2.DispatcherProvider;

import app.firebase2.FirebaseInitializer;

import app.lifecycle.AppInitializer;

import app.bound.language.SyncMdsLanguageInteractor;

import app.logging2.LoggingInitializer;

import legacyuser.LegacyUserStore;

import coil.ImageLoader;

import app.performance.Tracer;

import app.signature.SignatureVerifier;

import app.webview.error.WebViewSetup;

import workconfig.WorkManagerConfigurationFactory;

public final class AppApplication_MembersInjector {
  public static void injectActivityLifecycleCallbacks(AppApplication instance,
      Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
    instance.activityLifecycleCallbacks = activityLifecycleCallbacks;
  }

  public static void injectAkamaiInitializer(AppApplication instance,
      AkamaiSdkInitializer akamaiInitializer) {
    instance.akamaiInitializer = akamaiInitializer;
  }

  public static void injectAppConfig(AppApplication instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Three dependencies arrive wrapped in javax.inject.Provider rather than as plain instances: appInitializer,
   * langManager and workManagerConfigurationFactory. Their field types in AppApplication must keep
   * that wrapper, or these assignments stop compiling.
   */
  public static void injectAppInitializer(AppApplication instance,
      javax.inject.Provider<AppInitializer> appInitializer) {
    instance.appInitializer = appInitializer;
  }

  public static void injectCoreSchedulers(AppApplication instance,
      DispatcherProvider coreSchedulers) {
    // MainActivity_MembersInjector.injectCoreSchedulers stores a DispatcherProvider in a
    // MainActivity field of the same name. The two fields are separate, and each is filled by its
    // own setter.
    instance.coreSchedulers = coreSchedulers;
  }

  public static void injectFirebaseConfigurator(AppApplication instance,
      FirebaseInitializer firebaseConfigurator) {
    instance.firebaseConfigurator = firebaseConfigurator;
  }

  /**
   * imageLoader is typed as coil.ImageLoader, a different type from the dagger.hilt.android.internal.managers.SavedStateHandleHolder used by AbstractBaseActivity.
   */
  public static void injectImageLoader(AppApplication instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLangManager(AppApplication instance,
      javax.inject.Provider<SyncMdsLanguageInteractor> langManager) {
    // This method never calls get() on the Provider, so it obtains no SyncMdsLanguageInteractor
    // itself; an interactor comes only from a later get() call.
    instance.langManager = langManager;
  }

  public static void injectLoggerInitializer(AppApplication instance,
      LoggingInitializer loggerInitializer) {
    instance.loggerInitializer = loggerInitializer;
  }

  public static void injectMigrationPreferences(AppApplication instance,
      LegacyUserStore migrationPreferences) {
    // The LegacyUserStore goes into the field named migrationPreferences, so look it up by that
    // name.
    instance.migrationPreferences = migrationPreferences;
  }

  public static void injectPerformanceMonitor(AppApplication instance, Tracer performanceMonitor) {
    instance.performanceMonitor = performanceMonitor;
  }

  public static void injectSignatureVerifier(AppApplication instance,
      SignatureVerifier signatureVerifier) {
    instance.signatureVerifier = signatureVerifier;
  }

  public static void injectWebViewMultiProcessHandler(AppApplication instance,
      WebViewSetup webViewMultiProcessHandler) {
    // The WebViewSetup is kept in webViewMultiProcessHandler, a field name that does not follow
    // its type.
    instance.webViewMultiProcessHandler = webViewMultiProcessHandler;
  }

  public static void injectWorkManagerConfigurationFactory(AppApplication instance,
      javax.inject.Provider<WorkManagerConfigurationFactory> workManagerConfigurationFactory) {
    // As with langManager, only the Provider is stored, and this method never asks it for a
    // factory.
    instance.workManagerConfigurationFactory = workManagerConfigurationFactory;
  }
}
