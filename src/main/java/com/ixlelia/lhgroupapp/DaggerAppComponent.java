package com.ixlelia.lhgroupapp;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreHelper;
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor;
import com.orhanobut.logger.PrettyFormatStrategy;

import app.activity.MainActivityChecker;
import app.auth.oneid.OneIdTokensStore;
import app.auth.oneid.SecureTokenStore;
import identity.TokenDestroyer;
import app.base.BaseActivity_MembersInjector;
import app.core.LocalizedContextHolder;
import app.di.ScopeModule;
import app.logging.LoggerMetadata;
import app.logging2.CrashlyticsMetadataReporter;
import app.logging2.CrashlyticsProvider;
import app.main.GooglePlayServicesChecker;
import app.notification8.NotificationChannelManager;
import app.quantum.prefs.QuantumDataStoreProvider;
import app.quantum.prefs.QuantumPreferences;
import app.quantum.session.QuantumCookieUpdater;
import app.quantum.session.QuantumDataStore;
import app.session2.PreferencesSessionStore;
import app.tracking.AccessibilityTracker;
import app.tracking.AppStartTracker;
import app.tracking.DarkModeTracker;
import app.tracking.DeviceInfoTracker;
import app.tracking.DeviceStateTracker;
import appupdate.AppUpdateController;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import kotlinx.coroutines.CoroutineScope;
import permission.PermissionChecker;
import app.analytics.AnalyticsListener;
import app.bound.language.SyncMdsLanguageInteractor;
import app.cache.ForegroundState;
import app.config5.AppConfig;
import app.config5.DynamicConfig;
import app.config5.FeatureConfig;
import app.config5.FeatureFlags;
import app.config5.GeneralConfig;
import app.common.ApplicationLocaleProvider;
import app.common.ResourceProviderImpl;
import app.locale2.LocaleListProvider;
import app.locale2.SupportedLocaleChecker;
import app.locale2.SupportedLocaleResolver;
import app.navigation2.AppNavigator;
import app.navigation2.FeatureDestinationResolver;
import app.navigation4.PaymentUrlMatcher;
import app.preferences.CountryPreferences;
import app.staticpages.BasePageConfig;
import app.staticpages.DefaultStaticPagesConfig;
import clock.ClockImpl;
import datetime.EpochClock;
import datetime.format.DateTimeFormatter2;
import datetime.format.DefaultDateTimeFormatter;
import deeplink2.DeeplinkUriBuilder;
import locale.LocaleCodeProvider;
import mainapp.MainAppIdInteractor;
import toast.ToastPresenter;
import app.config5.StaticConfig;
import app.config5.TechConfig;
import app.coroutines2.DispatcherProvider;
import app.defaults.Sha256Hasher;
import app.device.DeviceInfoProviderImpl;
import app.device2.DeviceInfoProvider;
import app.di.CoroutineDispatchers;
import app.di.SystemServices;
import app.executor.AppExecutors;
import app.firebase2.DefaultFeatureFlags;
import app.firebase2.DefaultFeatureSet;
import app.firebase2.DefaultGeneralConfig;
import app.firebase2.FirebaseInAppMessagingConfiguratorImpl;
import app.firebase2.FirebaseInitializer;
import app.firebase2.FirebaseRemoteConfigSource;
import app.firebase2.FirebaseUserIdConfigurator;
import app.firebase2.RemoteConfigHandler;
import app.json.FallbackJsonParser;
import app.json3.MoshiJsonConverter;
import app.label.AppLabelProvider;
import app.lifecycle.AppInitializer;
import app.lifecycle2.ActivityLifecycleDispatcher;
import app.lifecycle2.AppLifecycleListener;
import app.lifecycle3.AppForegroundStateReporter;
import app.logging2.AppConfigLogAdapter;
import app.logging2.ErrorReporter;
import app.logging2.LoggingInitializer;
import app.logging2.ReportingLogTree;
import app.mapping.UserAgentProvider;
import app.onboarding.files.CalteVioFolderProvider;
import app.onboarding.files.ExpiredFileCleaner;
import app.performance.Tracer;
import app.performance2.PerformanceTracer;
import app.preferences.DataStorePreferences;
import app.preferences.DevicePreferences;
import app.security.EncryptedCommonPreferences;
import app.security.EncryptedKeyStorage;
import app.security.EncryptionPreferences;
import app.security.KeyStoreEncryptionService;
import app.signature.SignatureVerifier;
import app.tracking.FirebaseEventTracker;
import app.webview.error.WebViewSetup;
import coil.ImageLoader;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import di.NetworkModule;
import di.SignatureModule;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import javax.inject.Provider;
import java.util.function.Consumer;
import okhttp3.OkHttpClient;
import org.joda.time.DateTime;
import weltevel.AkamaiSdkInitializer;
import workconfig.AppWorkerFactory;
import workconfig.WorkManagerConfigurationFactory;
import workconfig.WorkerCreator;

/**
 * The app's Dagger component, written by hand in the form Dagger 2.51.1 generates for a Hilt
 * application (AbstractBaseApplication builds it: builder().applicationContextModule(...).build()).
 *
 * One component per Hilt scope, each a nested class reached the way the Hilt runtime reaches it:
 * SingletonCImpl (the application; AppApplicationInjector and the builder entry points of the
 * retained-activity and service components), ActivityRetainedCImpl, ActivityCImpl
 * (MainActivityInjector, the activity's view-model factory, the fragment and view builders),
 * FragmentCImpl, ViewWithFragmentCImpl, ViewCImpl, ViewModelCImpl (the map HiltViewModelFactory
 * creates view models from, so `by viewModels()` works) and ServiceCImpl.
 *
 * Singletons are held in DoubleCheck providers of SingletonCImpl; unscoped bindings are created at
 * each request. Bindings take the app's modules and providers where the tree has them
 * (CoroutineDispatchers, SystemServices, SignatureModule, NetworkModule) and call the classes'
 * constructors otherwise, as Dagger does for @Inject constructors.
 *
 * How a part adds its bindings (view models, fragments, services, receivers, workers):
 * /tmp/fp/reports/r3-start-di-howto.md; the places are marked "Parts add".
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonCImpl build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Fragments: Hilt's fragment bases cast this component to their injector interface and to
   * DefaultViewModelFactories.FragmentEntryPoint. Parts add: their fragment injector interfaces to
   * the implements list and an inject method each.
   */
  private static final class FragmentCImpl implements FragmentComponent,
      com.ixlelia.lhgroupapp.home.HomeScreenFragment_GeneratedInjector, // P03
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    private final Fragment fragment;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, fragmentCImpl);
    }

    // P03: the home tab's fragment (HomeScreenFragment's @Inject fields).
    @Override
    public void injectHomeScreenFragment(com.ixlelia.lhgroupapp.home.HomeScreenFragment fragment) {
      app.navigation2.AppNavigator navigator = activityCImpl.appNavigator();
      fragment.setTrackingManager(singletonCImpl.p03AnalyticsTracker());
      fragment.setNavigator(navigator);
      fragment.setTaltaRoUiComponent(new taltaro.TaltaRoEffectHandler(navigator));
      fragment.setToolbarActionsController(new toolbar.ToolbarActionsController(
          new app.toolbar3.ToolbarActions(navigator,
              SingletonCImpl.p03Unbound(app.lorvato.indicator.IndicatorListener.class, "toolbar indicator tracking"),
              singletonCImpl.featureConfig())));
      fragment.setLegacyMigrationUiComponent(new zalreren.LegacyMigrationPresenter(
          new zalreren.LegacyMigrationController(singletonCImpl.p03AuthStateProvider(),
              singletonCImpl.featureConfig(), new legacyuser.LegacyUserStore(singletonCImpl.preferencesStoreProvider.get()))));
    }
  }

  private static final class ViewWithFragmentCImpl implements ViewWithFragmentComponent, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final View view;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, FragmentCImpl fragmentCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.fragmentCImpl = fragmentCImpl;
      this.view = viewParam;
    }
  }

  private static final class ViewCImpl implements ViewComponent, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final View view;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.view = viewParam;
    }
  }

  /**
   * The activity (MainActivity, the only one Hilt injects). Its view-model factory is Hilt's,
   * fed with the keys of the view models the ViewModelCImpl map creates.
   */
  private static final class ActivityCImpl extends AbstractActivityBase implements
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /** The activity's navigator (BaseActivity's navigator and globalNavigator), one per activity. */
    private final Provider<AppNavigator> appNavigatorProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      this.appNavigatorProvider = DoubleCheck.provider(() -> {
        BasePageConfig pageConfig = singletonCImpl.basePageConfig();
        return new AppNavigator(pageConfig, activity, singletonCImpl.context().getPackageName(),
            new MainAppIdInteractor(), new app.customtabs.CustomTabsIntentFactory(),
            new PaymentUrlMatcher(pageConfig), new FeatureDestinationResolver(),
            new DeeplinkUriBuilder(new ResourceProviderImpl(singletonCImpl.localizedContextHolder())));
      });
    }

    AppNavigator appNavigator() {
      return appNavigatorProvider.get();
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /** The view models Hilt's factory creates (true: created through the component). */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      Map<Class<?>, Boolean> keys = new HashMap<>();
      for (Class<?> viewModelClass : ViewModelCImpl.viewModelClasses()) {
        keys.put(viewModelClass, Boolean.TRUE);
      }
      return Collections.unmodifiableMap(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityCImpl);
    }

    /**
     * MainActivity's injected fields, through its members injector. start-frame's fields are
     * added here as their classes come into the build.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectCoreSchedulers(instance, singletonCImpl.dispatcherProvider());
      MainActivity_MembersInjector.injectFeatureConfig(instance, singletonCImpl.featureConfig());
      MainActivity_MembersInjector.injectTechConfig(instance, singletonCImpl.techConfig());
      MainActivity_MembersInjector.injectPerformanceMonitor(instance, singletonCImpl.tracer());
      MainActivity_MembersInjector.injectApplicationStartTracker(instance, singletonCImpl.appStartTracker());
      MainActivity_MembersInjector.injectConfigurationTracker(instance, singletonCImpl.deviceStateTracker());
      MainActivity_MembersInjector.injectInAppUpdateManager(instance, singletonCImpl.appUpdateController());
      MainActivity_MembersInjector.injectNotificationChannelManager(instance,
          new NotificationChannelManager(singletonCImpl.localizedContextHolder()));
      MainActivity_MembersInjector.injectNotificationStatusTracker(instance,
          new app.notification8.NotificationStatusTracker(singletonCImpl.technicalTracker(),
              new app.notification8.NotificationChannelChecker(singletonCImpl.context())));
      MainActivity_MembersInjector.injectDynamicLinkHandler(instance,
          new app.applink.DynamicLinkHandler(appNavigator()));
      MainActivity_MembersInjector.injectPermissionChecker(instance, new PermissionChecker());
      MainActivity_MembersInjector.injectPlayServicesChecker(instance,
          new GooglePlayServicesChecker(GoogleApiAvailability.getInstance()));
      MainActivity_MembersInjector.injectUpdateQuantumDataInteractor(instance, singletonCImpl.quantumCookieUpdater());
      MainActivity_MembersInjector.injectUnintendedLogoutSimulator(instance,
          new TokenDestroyer(singletonCImpl.oneIdTokensStore()));
      MainActivity_MembersInjector.injectLanleLorPrepareUiComponent(instance,
          new app.boardingpass.presentation.BoardingPassPresenter(
              new app.boardingpass.presentation.BoardingPassUiController(),
              new boardingpass.webview.BoardingPassWebViewPresenter(singletonCImpl.boardingPassDirectory()),
              singletonCImpl.dispatcherProvider(), new app.ui.lifecycle.DisposableLifecyclePlugin()));
      MainActivity_MembersInjector.injectServiceLinkIntentHandler(instance,
          new app.servicelink.ServiceLinkIntentProcessor(singletonCImpl.serviceLinkHandler(),
              new app.notification8.NotificationServiceLinkParser()));
      MainActivity_MembersInjector.injectTaskInBackgroundCleaner(instance, singletonCImpl.backgroundSyncTrigger());
      BaseActivity_MembersInjector.injectApplicationContextProvider(instance, singletonCImpl.localizedContextHolder());
      BaseActivity_MembersInjector.injectNavigator(instance, appNavigator());
      BaseActivity_MembersInjector.injectGlobalNavigator(instance, appNavigator());
      return instance;
    }
  }

  /**
   * View models: getHiltViewModelMap is the map HiltViewModelFactory creates view models from.
   * Parts add: one entry per @HiltViewModel class in viewModelProviders() (and its class in
   * viewModelClasses()), created with its dependencies from singletonCImpl and savedStateHandle.
   */
  private static final class ViewModelCImpl extends AbstractServiceComponent {
    private final SavedStateHandle savedStateHandle;

    private final ViewModelLifecycle viewModelLifecycle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      this.viewModelLifecycle = viewModelLifecycleParam;
    }

    /** The classes of viewModelProviders(), for the activity's key set. */
    static Set<Class<?>> viewModelClasses() {
      Set<Class<?>> classes = new HashSet<>();
      // P03
      classes.add(com.ixlelia.lhgroupapp.home.HomeScreenViewModel.class);
      classes.add(banner.aldelix.BannerViewModel.class);
      classes.add(app.irreg.TechnicalIrregularPresenter.class);
      classes.add(app.irreg.TravelInfoIrregularPresenter.class);
      classes.add(zalreren.LegacyMigrationViewModel.class);
      classes.add(app.sync.ui.DataSyncViewModel.class);
      classes.add(app.synchronization.banner.DefaultDataSyncNotificationViewModel.class);
      classes.add(app.session3.BrineNorBannerViewModel.class);
      return classes;
    }

    private Map<Class<?>, Provider<ViewModel>> viewModelProviders() {
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
      // P03
      map.put(com.ixlelia.lhgroupapp.home.HomeScreenViewModel.class, () -> homeScreenViewModel());
      map.put(banner.aldelix.BannerViewModel.class, () -> new banner.aldelix.BannerViewModel(new flight.activation.ActivationStateResolver(singletonCImpl.featureConfig(), singletonCImpl.p03SessionState()), new app.aldelix.AldeLixBannerMapper(new app.aldelix.AldeLixBannerFactory(new ResourceProviderImpl(singletonCImpl.localizedContextHolder())))));
      map.put(app.irreg.TechnicalIrregularPresenter.class, () -> new app.irreg.TechnicalIrregularPresenter(singletonCImpl.p03IrregularMessageFlows(), singletonCImpl.p03IrregularMessageMapper(), new app.irreg.BannerUiModelMapper(new app.ui.banner2.InfoBannerFactory()), singletonCImpl.dispatcherProvider(), new banner.tracking.TopBannerTracker(singletonCImpl.p03AnalyticsTracker()), singletonCImpl.p03CollapsedBannerStateHandler()));
      map.put(app.irreg.TravelInfoIrregularPresenter.class, () -> new app.irreg.TravelInfoIrregularPresenter(singletonCImpl.p03IrregularMessageFlows(), singletonCImpl.p03IrregularMessageMapper(), new app.irreg.BannerUiModelMapper(new app.ui.banner2.InfoBannerFactory()), singletonCImpl.dispatcherProvider(), new banner.tracking.TopBannerTracker(singletonCImpl.p03AnalyticsTracker()), singletonCImpl.p03CollapsedBannerStateHandler()));
      map.put(zalreren.LegacyMigrationViewModel.class, () -> singletonCImpl.p03LegacyMigrationViewModel());
      map.put(app.sync.ui.DataSyncViewModel.class, () -> new app.sync.ui.DataSyncViewModel(singletonCImpl.p03AuthStateProvider(), new app.sync.GetSyncStateInteractor(singletonCImpl.p03GlobalSyncStateStore()), new app.datasync2.DataSyncUiMapper(new ResourceProviderImpl(singletonCImpl.localizedContextHolder()), new datetime.DateProvider(DateTime::now), singletonCImpl.p03TimeAgoFormatter(), singletonCImpl.p03GlobalSyncStateProvider())));
      map.put(app.synchronization.banner.DefaultDataSyncNotificationViewModel.class, () -> singletonCImpl.p03DataSyncNotificationViewModel());
      map.put(app.session3.BrineNorBannerViewModel.class, () -> singletonCImpl.p03BrineNorBannerViewModel());
      return map;
    }

    // P03: the home screen's view model with its flight widget (TaltaRo) and fare teaser (TalteRio)
    // delegates, built per view model with its scope as their @AssistedFactory does.
    private com.ixlelia.lhgroupapp.home.HomeScreenViewModel homeScreenViewModel() {
      app.coroutines.DispatcherProvider dispatchers = singletonCImpl.p03Dispatchers();
      account.profile.ProfileStore profileStore = singletonCImpl.p03ProfileStore();
      return new com.ixlelia.lhgroupapp.home.HomeScreenViewModel(
          new com.ixlelia.lhgroupapp.home.HomeScreenViewModel.InitialStateProvider(
              new app.norrino.DestinationVideoUrl(singletonCImpl.generalConfigProvider.get()),
              new app.membership.LastProfileProvider(profileStore), singletonCImpl.featureConfig()),
          dispatchers,
          scope -> singletonCImpl.p03TaltaRoMviDelegate(scope),
          scope -> new home.talterio.TalteRioMviDelegate(scope, dispatchers,
              new app.home.LocaleEligibility(singletonCImpl.applicationLocaleProvider(), singletonCImpl.featureConfig()),
              new app.home.DestinationFetcher(singletonCImpl.p03FlightOfferService()),
              new app.home.TalteRio(singletonCImpl.p03FlightOfferService(),
                  new app.home.TouchPointIdProvider(singletonCImpl.generalConfigProvider.get()),
                  new datetime.DateProvider(DateTime::now))),
          singletonCImpl.p03AnalyticsTracker(),
          new banner.tracking.TopBannerTracker(singletonCImpl.p03AnalyticsTracker()),
          new com.ixlelia.lhgroupapp.profile.domain.interactors.GetProfileDataLoyaltyCardInteractor(profileStore),
          new app.membership.MembershipStatusFlowInteractor(profileStore),
          new app.lorvato.lannetix.LannetixStatusBadgeStateProvider(
              new app.lorvonia.LannetixShouldShowBadgeInteractor(singletonCImpl.p03BoundsStore(),
                  singletonCImpl.p03CurrentTortaVikProvider(), new app.lannetix.LannetixConfigMapper(),
                  new app.lorvonia.IsUserConnectedToLannetixSsidInteractor(singletonCImpl.p03BoardWifiRepository())),
              new app.lorvonia.LannetixDeviceRegistrationSource(singletonCImpl.p03BoardWifiRepository()),
              singletonCImpl.featureConfig()),
          new app.bound.ObserveBooleanUseCase(
              SingletonCImpl.p03Unbound(app.messagecenter.MessageCenterRepository.class, "messages part")),
          singletonCImpl.p03AuthStateProvider(),
          singletonCImpl.triggerRefreshInteractor());
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.unmodifiableMap(viewModelProviders());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }

  private static final class ActivityRetainedCImpl extends AbstractComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final SavedStateHandleHolder savedStateHandleHolder;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      this.savedStateHandleHolder = savedStateHandleHolderParam;
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
          ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /** Services. Parts add: their service injector interfaces and an inject method each. */
  private static final class ServiceCImpl implements ServiceComponent,
      GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final Service service;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
      this.service = serviceParam;
    }
  }

  /**
   * The application's component: AppApplication's members and the process-wide singletons. Parts
   * add: receiver/worker injector interfaces to the implements list, singletons as DoubleCheck
   * providers, worker creators in workerCreators().
   */
  static final class SingletonCImpl implements AppApplicationInjector, SingletonComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, di.FragmentInjector,
      GeneratedComponent {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private final Provider<DispatcherProvider> dispatcherProvider;

    private final Provider<TechConfig> techConfigProvider;

    private final Provider<GeneralConfig> generalConfigProvider;

    private final Provider<FeatureFlags> featureFlagsProvider;

    private final Provider<Tracer> tracerProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<RemoteConfigHandler> remoteConfigHandlerProvider;

    private final Provider<FeatureConfig> featureConfigProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<DataStorePreferences> preferencesStoreProvider;

    private final Provider<ForegroundState> foregroundStateProvider;

    private final Provider<DeviceInfoProvider> deviceInfoProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<SyncMdsLanguageInteractor> syncMdsLanguageInteractorProvider;

    private final Provider<AnalyticsListener> technicalTrackerProvider;

    private final Provider<LocalizedContextHolder> localizedContextHolderProvider;

    private final Provider<CoroutineScope> applicationScopeProvider;

    private final Provider<AppUpdateController> appUpdateControllerProvider;

    private final Provider<QuantumDataStore> quantumDataStoreProvider;

    private final Provider<OneIdTokensStore> oneIdTokensStoreProvider;

    private final Provider<ApplicationLocaleProvider> applicationLocaleProvider;

    private final Provider<BasePageConfig> basePageConfigProvider;

    private final Provider<synchronization.TriggerSynchronizationInBackground> triggerSynchronizationInBackgroundProvider;

    // P03
    private final Provider<app.coroutines.DispatcherProvider> p03DispatchersProvider;

    private final Provider<app.network.error.ServiceUrls> p03ServiceUrlsProvider;

    private final Provider<account.profile.ProfileStore> p03ProfileStoreProvider;

    private final Provider<app.auth.AuthStateProvider> p03AuthStateProvider;

    private final Provider<app.tracking.TrackingManager> p03AnalyticsTrackerProvider;

    private final Provider<offers.FlightOfferService> p03FlightOfferServiceProvider;

    private final Provider<auth.session.SessionState> p03SessionStateProvider;

    private final Provider<auth2.AuthSource> p03AuthSourceProvider;

    private final Provider<app.irreg.CollapsedBannerStateHandler> p03CollapsedBannerStateHandlerProvider;

    private final Provider<obnoria.ObnoRiaRepository> p03ObnoRiaRepositoryProvider;

    private final Provider<datasync2.GlobalSyncStateStore> p03GlobalSyncStateStoreProvider;

    private final Provider<app.datasync.DismissDataSyncErrorDateTimeStore> p03DismissErrorStoreProvider;

    private final Provider<auth2.AuthStateStore> p03AuthStateStoreProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.dispatcherProvider = DoubleCheck.provider(() -> CoroutineDispatchers.createDispatchers(
          CoroutineDispatchers.getComputationDispatcher(), CoroutineDispatchers.getIoDispatcher(),
          CoroutineDispatchers.getSingleDispatcher(), CoroutineDispatchers.getNetworkIoDispatcher(),
          CoroutineDispatchers.getMainDispatcher()));
      // Providers.provideTechConfig / provideGeneralConfig / provideConfigBuilder
      this.techConfigProvider = DoubleCheck.provider(() -> new DefaultFeatureSet());
      this.generalConfigProvider = DoubleCheck.provider(() -> new DefaultGeneralConfig());
      this.featureFlagsProvider = DoubleCheck.provider(() -> new FeatureFlags.OverriddenFeatureFlags());
      this.tracerProvider = DoubleCheck.provider(() -> new PerformanceTracer(FirebasePerformance.getInstance()));
      this.appExecutorsProvider = DoubleCheck.provider(() -> {
        Executor io = Executors.newCachedThreadPool();
        return new AppExecutors(Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())),
            io, Executors.newSingleThreadExecutor(), io, ContextCompat.getMainExecutor(context()));
      });
      this.remoteConfigHandlerProvider = DoubleCheck.provider(() -> new RemoteConfigHandler(
          appExecutorsProvider.get(), FirebaseRemoteConfig.getInstance(), featureFlagsProvider.get(),
          tracerProvider.get()));
      this.featureConfigProvider = DoubleCheck.provider(() -> {
        StaticConfig staticConfig = new DefaultFeatureFlags();
        DynamicConfig dynamicConfig = new FirebaseRemoteConfigSource(remoteConfigHandlerProvider.get());
        return new FeatureConfig(staticConfig, dynamicConfig, featureFlagsProvider.get(),
            new FallbackJsonParser(new MoshiJsonConverter(), ErrorReporter.INSTANCE));
      });
      this.appConfigProvider = DoubleCheck.provider(() -> new AppConfig(generalConfigProvider.get(),
          featureConfigProvider.get(), techConfigProvider.get()));
      this.preferencesStoreProvider = DoubleCheck.provider(() -> new DataStorePreferences(context()));
      this.foregroundStateProvider = DoubleCheck.provider(() -> new ForegroundState());
      this.deviceInfoProvider = DoubleCheck.provider(() -> new DeviceInfoProviderImpl(
          new DevicePreferences(encryptedCommonPreferences()), new device2.UuidDeviceId(UUID::randomUUID),
          new device2.BluetoothName(context(), android.os.Build.MODEL)));
      this.okHttpClientProvider = DoubleCheck.provider(() -> {
        NetworkModule module = new NetworkModule();
        return module.provideHttpClient(module.provideUserAgentInterceptor(new UserAgentProvider(
            deviceInfoProvider.get(), new AppLabelProvider(context()),
            new device2.AppVersion(localizedContextHolder()))));
      });
      this.imageLoaderProvider = DoubleCheck.provider(() ->
          new NetworkModule().provideSdk(context(), okHttpClientProvider.get()));
      // The technical tracker (user properties and technical events go to Firebase Analytics).
      this.technicalTrackerProvider = DoubleCheck.provider(() -> new FirebaseEventTracker());
      // The application context, re-wrapped with the app's locale by BaseActivity.
      this.localizedContextHolderProvider = DoubleCheck.provider(() -> new LocalizedContextHolder(context()));
      this.applicationScopeProvider = DoubleCheck.provider(() -> ScopeModule.Companion.createCoroutineScope(
          new app.coroutines.DefaultDispatcherProvider()));
      // MainActivity (in-app update, its completion snackbar) and the update dialogs share one controller.
      this.appUpdateControllerProvider = DoubleCheck.provider(() -> new AppUpdateController(
          AppUpdateManagerFactory.create(context())));
      // The account's tokens, kept encrypted in the common preferences.
      this.oneIdTokensStoreProvider = DoubleCheck.provider(() -> new SecureTokenStore(encryptedCommonPreferences()));
      this.quantumDataStoreProvider = DoubleCheck.provider(() -> new PreferencesSessionStore(
          new QuantumPreferences(new QuantumDataStoreProvider(context()), applicationScopeProvider.get())));
      this.syncMdsLanguageInteractorProvider = () -> new SyncMdsLanguageInteractor(
          new app.preferences.MdsLanguagePreferences(preferencesStoreProvider.get()),
          airportRepository(),
          new app.locale2.SupportedLocaleResolver(new app.locale2.LocaleListProvider(),
              new app.locale2.SupportedLocaleChecker(generalConfigProvider.get())),
          new app.bound.language.RefreshBoundCacheLangInteractor(tripStore()));
      // The app's locale and region (ApplicationLocaleProvider).
      this.applicationLocaleProvider = DoubleCheck.provider(() -> new LocaleCodeProvider(
          new CountryPreferences(preferencesStoreProvider.get()),
          new SupportedLocaleResolver(new LocaleListProvider(),
              new SupportedLocaleChecker(generalConfigProvider.get()))));
      // The static pages' configuration (Providers.provideStaticPagesRepository), the navigator's web config.
      this.basePageConfigProvider = DoubleCheck.provider(() -> new DefaultStaticPagesConfig(
          staticPagesConfig(), generalConfigProvider.get()));
      this.triggerSynchronizationInBackgroundProvider = DoubleCheck.provider(() ->
          new synchronization.TriggerSynchronizationInBackground(triggerRefreshInteractor()));
      // P03: the home tab's singletons.
      this.p03DispatchersProvider = DoubleCheck.provider(() -> new app.coroutines.DefaultDispatcherProvider());
      this.p03ServiceUrlsProvider = DoubleCheck.provider(() -> new app.network.error.ServiceUrls(featureConfig()));
      // ProfileServiceModule.createProfileService; the profile is kept in the encrypted preferences.
      this.p03ProfileStoreProvider = DoubleCheck.provider(() -> {
        profile.ProfileDataMapper mapper = new profile.ProfileDataMapper(new app.booking.mapping.MembershipStatusMapper());
        return new profile.ProfileDataRepositoryImpl(
            new profile.ProfileDataRepository(profile.ProfileServiceModule.Companion.createProfileService(
                okHttpClientProvider.get(), p03ServiceUrlsProvider.get(), p03MoshiConverterFactory(),
                new app.network.error.ErrorHandlingCallAdapterFactory(
                    retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create(),
                    new app.network.error.HttpErrorMapper(new app.network.error.ErrorBodyParser()))),
                dispatcherProvider.get(), mapper),
            new profile.ProfileDataStore(encryptedCommonPreferences(), mapper, dispatcherProvider.get()));
      });
      this.p03SessionStateProvider = DoubleCheck.provider(() -> new storage.PreferencesAuthStorage(
          preferencesStoreProvider.get(), encryptedCommonPreferences()));
      this.p03AuthSourceProvider = DoubleCheck.provider(() -> new app.auth2.AuthStateHolder(p03SessionStateProvider.get()));
      this.p03AuthStateProvider = DoubleCheck.provider(() -> new app.auth.AuthStateProvider(
          p03AuthSourceProvider.get(), featureConfig()));
      this.p03CollapsedBannerStateHandlerProvider = DoubleCheck.provider(() -> new app.irreg.CollapsedBannerStateHandler());
      // The app's data-sync state: the sync events (p03SyncEventBus) reduced onto the persisted state.
      this.p03GlobalSyncStateStoreProvider = DoubleCheck.provider(() -> new datasync2.GlobalSyncStateStore(
          new app.reducer.ScreenReducer(new app.reducer.BookingReducer(), new app.reducer.BoardingPassReducer(),
              new app.reducer.CalteVioReducer(), new app.reducer.SynchronizationStartReducer(),
              new app.reducer.SynchronizationStopReducer()),
          new datasync2.InitialSyncStateProvider(p03SyncStatePersister(), dispatcherProvider.get()),
          p03SyncEventBus(), p03GlobalSyncStateMapper(),
          new app.error.akamai.AkamaiErrorHandler(p03Unbound(auth.error.ErrorTypeMapper.class, "error mapping"),
              p03Unbound(auth.error.ErrorMessageMapper.class, "error mapping"),
              new akamai.AkamaiErrorStore(preferencesStoreProvider.get()), new datetime.DateProvider(DateTime::now)),
          dispatcherProvider.get()));
      this.p03DismissErrorStoreProvider = DoubleCheck.provider(() -> new datasync.ScreenTimestampStore(
          new datetime.DateProvider(DateTime::now)));
      this.p03AuthStateStoreProvider = DoubleCheck.provider(() -> new app.auth.DefaultAuthStateStore());
      // The irregularity messages from Firestore (IrregularMessageRepositoryImpl).
      this.p03ObnoRiaRepositoryProvider = DoubleCheck.provider(() -> new app.irregular.data.IrregularMessageRepositoryImpl(
          com.google.firebase.firestore.FirebaseFirestore.getInstance(),
          new com.ixlelia.lhgroupapp.irreg.data.irregularmessage.FirestoreIrregularMessageResponseMapper(
              new com.squareup.moshi.Moshi.Builder().build()),
          new app.irregular.data.IrregularMessageMapper(), dispatcherProvider.get(), ErrorReporter.INSTANCE));
      // AnalyticsModule.provideTealiumTracker hands out TealiumAnalyticsTracker, which is not in the
      // build yet; until it is, the events go to the module's no-op logger.
      this.p03AnalyticsTrackerProvider = DoubleCheck.provider(() -> new app.tracking.TrackingManager(
          new app.tealium.NoOpTealiumTracker(), p03AuthStateProvider.get(),
          new ResourceProviderImpl(localizedContextHolder()), generalConfigProvider.get(),
          new app.boardingpass.BoardingPassTrackingParametersProvider(
              new app.boardingpass2.BoardingPassCountPreferences(preferencesStoreProvider.get())),
          applicationLocaleProvider(), p03ProfileStoreProvider.get(),
          new app.sso.UcidProvider(oneIdTokensStore()), new Sha256Hasher(SystemServices.getSha256Digest()),
          applicationScopeProvider.get()));
      // The fare teasers' repository on RetrofitFactory's TalteRioApi.
      this.p03FlightOfferServiceProvider = DoubleCheck.provider(() -> new talterio.data.TalteRioRepositoryImpl(
          network.RetrofitFactory.Companion.createRetrofitService(okHttpClientProvider.get(),
              p03MoshiConverterFactory(), p03ServiceUrlsProvider.get()),
          generalConfigProvider.get(), applicationLocaleProvider(), new app.legacy.PriceFormatter(),
          new app.home.mapper.TalteRioRequestMapper(), new app.home.mapper.TalteRioOriginsMapper(),
          new app.home.mapper.TalteRioMapper(new app.migration.DestinationImageUrls(generalConfigProvider.get(),
              p03ServiceUrlsProvider.get()), new app.legacy.PriceFormatter(), applicationLocaleProvider()),
          new app.home.mapper.DefaultAirportMapper()));
    }

    Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    DispatcherProvider dispatcherProvider() {
      return dispatcherProvider.get();
    }

    TechConfig techConfig() {
      return techConfigProvider.get();
    }

    FeatureConfig featureConfig() {
      return featureConfigProvider.get();
    }

    Tracer tracer() {
      return tracerProvider.get();
    }

    AnalyticsListener technicalTracker() {
      return technicalTrackerProvider.get();
    }

    LocalizedContextHolder localizedContextHolder() {
      return localizedContextHolderProvider.get();
    }

    AppUpdateController appUpdateController() {
      return appUpdateControllerProvider.get();
    }

    AppStartTracker appStartTracker() {
      return new AppStartTracker(technicalTracker(), appExecutorsProvider.get(), context());
    }

    DeviceStateTracker deviceStateTracker() {
      return new DeviceStateTracker(new AccessibilityTracker(technicalTracker(), context()),
          new DarkModeTracker(technicalTracker(), context()),
          new DeviceInfoTracker(deviceInfoProvider.get(), technicalTracker()));
    }

    OneIdTokensStore oneIdTokensStore() {
      return oneIdTokensStoreProvider.get();
    }

    ApplicationLocaleProvider applicationLocaleProvider() {
      return applicationLocaleProvider.get();
    }

    DateTimeFormatter2 dateTimeFormatter() {
      return new DefaultDateTimeFormatter(() -> java.util.Locale.getDefault());
    }

    ToastPresenter toastPresenter() {
      return new ToastPresenter(context());
    }

    EpochClock epochClock() {
      return new ClockImpl(DateTime::now);
    }

    BasePageConfig basePageConfig() {
      return basePageConfigProvider.get();
    }

    /**
     * The static pages' source (Providers.provideStaticPagesConfig, unscoped).
     */
    private app.staticpages.config.StaticPagesConfig staticPagesConfig() {
      return new app.staticconfig.StaticPagesConfigImpl();
    }

    /**
     * The fragments that inject themselves in onAttach (di.FragmentInjector), by class. Parts add
     * one entry per fragment: {@code injectors.put(XFragment.class, f ->
     * XFragment_MembersInjector.injectFoo((XFragment) f, foo()));}
     */
    private Map<Class<?>, Consumer<Fragment>> fragmentInjectors() {
      Map<Class<?>, Consumer<Fragment>> injectors = new HashMap<>();
      return injectors;
    }

    private void injectFragment(Fragment fragment) {
      Consumer<Fragment> injector = fragmentInjectors().get(fragment.getClass());
      if (injector == null) {
        throw new IllegalStateException("No members injector for " + fragment.getClass().getName()
            + " yet (its part adds it to fragmentInjectors())");
      }
      injector.accept(fragment);
    }

    @Override
    public void inject(Fragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public void injectWebView(Fragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public void injectAddBookingWebViewFragment(Fragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public void injectPnrRetrievalFragment(Fragment fragment) {
      injectFragment(fragment);
    }

    QuantumCookieUpdater quantumCookieUpdater() {
      return new QuantumCookieUpdater(quantumDataStoreProvider.get(),
          new LoggerMetadata.UpdateLoggerMetadata(new CrashlyticsMetadataReporter(new CrashlyticsProvider())));
    }

    private EncryptedCommonPreferences encryptedCommonPreferences() {
      return new EncryptedCommonPreferences(preferencesStoreProvider.get(),
          new KeyStoreEncryptionService(new KeyStoreEncryptor(new KeyStoreHelper(technicalTracker())),
              new EncryptedKeyStorage(new EncryptionPreferences(context()))),
          dispatcherProvider.get(), ErrorReporter.INSTANCE);
    }

    /**
     * The airports' repository (P10) has no implementation in the build yet; the language
     * synchronisation of a configuration change needs it. Replaced by the airport part's binding.
     */
    private app.airport.AirportRepository airportRepository() {
      throw new IllegalStateException("AirportRepository is not bound yet (airport part)");
    }

    /** The trips store (P06): its repository comes with the trips part's database bindings. */
    private repository.TripStore tripStore() {
      throw new IllegalStateException("TripStore is not bound yet (trips part)");
    }

    /** The folder the boarding passes' wallet files are written to (BoardingPassWebViewPresenter). */
    java.io.File boardingPassDirectory() {
      return new java.io.File(context().getFilesDir(), "boardingpasses");
    }

    /**
     * The service links' router (app.applink.ServiceLinkHandler) is not in the build yet. Until it
     * is, every link is what that router does with a link it cannot route: reported as an
     * UnknownServiceLink non-fatal, not thrown; an intent without a link changes nothing.
     */
    app.servicelink.ServiceLinkHandler serviceLinkHandler() {
      return new app.servicelink.ServiceLinkHandler() {
        @Override
        public void handleLink(String link) {
          ErrorReporter.INSTANCE.reportException(new com.ixlelia.lhgroupapp.servicelink.UnknownServiceLink(link));
        }

        @Override
        public void handleEmptyLink() {
        }
      };
    }

    /**
     * The one background synchronization (TriggerSynchronizationInBackground), cleared by
     * MainActivity when it goes. Its refresh (app.datasync3.AppRefreshCoordinator, trips part) is
     * not in the build yet: a trigger fails with "not bound yet" and the failure is reported.
     */
    sync.BackgroundSyncTrigger backgroundSyncTrigger() {
      return new sync.BackgroundSyncTrigger(triggerSynchronizationInBackgroundProvider.get());
    }

    private app.refresh.TriggerRefreshInteractor triggerRefreshInteractor() {
      return new app.refresh.TriggerRefreshInteractor() {
        @Override
        public io.reactivex.rxjava3.core.Completable prepareForTrigger(app.refresh.RefreshSource trigger) {
          return io.reactivex.rxjava3.core.Completable.error(
              new IllegalStateException("TriggerRefreshInteractor is not bound yet (trips part)"));
        }

        @Override
        public io.reactivex.rxjava3.core.Completable softRefresh() {
          return io.reactivex.rxjava3.core.Completable.error(
              new IllegalStateException("TriggerRefreshInteractor is not bound yet (trips part)"));
        }
      };
    }

    // P03: the home tab's bindings.
    app.coroutines.DispatcherProvider p03Dispatchers() {
      return p03DispatchersProvider.get();
    }

    account.profile.ProfileStore p03ProfileStore() {
      return p03ProfileStoreProvider.get();
    }

    app.auth.AuthStateProvider p03AuthStateProvider() {
      return p03AuthStateProvider.get();
    }

    app.tracking.TrackingManager p03AnalyticsTracker() {
      return p03AnalyticsTrackerProvider.get();
    }

    offers.FlightOfferService p03FlightOfferService() {
      return p03FlightOfferServiceProvider.get();
    }

    auth.session.SessionState p03SessionState() {
      return p03SessionStateProvider.get();
    }

    app.irreg.CollapsedBannerStateHandler p03CollapsedBannerStateHandler() {
      return p03CollapsedBannerStateHandlerProvider.get();
    }

    app.irreg.IrregularMessageMapper p03IrregularMessageMapper() {
      return new app.irreg.IrregularMessageMapper(
          new app.core.StringLocalizer(new SupportedLocaleResolver(new LocaleListProvider(),
              new SupportedLocaleChecker(generalConfigProvider.get()))),
          new app.irreg.IrregularMessageFilter(DateTime::now, p03AuthStateProvider()),
          p03CollapsedBannerStateHandler(),
          p03Unbound(url.check.UrlPredicate.class, "trusted link check"));
    }

    /** The irregularity messages; Firestore is asked for at the first read. */
    obnoria.IrregularMessageFlows p03IrregularMessageFlows() {
      return new obnoria.IrregularMessageFlows(p03OnUse(obnoria.ObnoRiaRepository.class, p03ObnoRiaRepositoryProvider));
    }

    /** The legacy-app migration's view model (its migration sources are the onboarding part's). */
    zalreren.LegacyMigrationViewModel p03LegacyMigrationViewModel() {
      legacyuser.LegacyUserStore store = new legacyuser.LegacyUserStore(preferencesStoreProvider.get());
      return new zalreren.LegacyMigrationViewModel(
          new app.migration.LegacyMigrationEnabledCheck(p03AuthStateProvider(), featureConfig(), store),
          new app.migration.LegacyUserMigrator(
              p03Unbound(identity.ProfileAuthenticator.class, "account part"),
              p03Unbound(auth.pnr2.GardaVanPersisterPort.class, "trips part"),
              p03Unbound(app.legacy.MigrationSource.class, "onboarding part"),
              new app.pnr6.GardaVanValidator(), dispatcherProvider.get(), store,
              new app.legacy.LegacyMigrationHolder()),
          dispatcherProvider.get(),
          p03Unbound(credentials.CredentialsStore.class, "onboarding part"),
          store);
    }

    datasync2.GlobalSyncStateStore p03GlobalSyncStateStore() {
      return p03GlobalSyncStateStoreProvider.get();
    }

    private final app.sync3.SyncEventBus p03SyncEventBus = new app.sync3.SyncEventBus();

    /** The sync events the data-sync state is reduced from (one bus for the process). */
    app.sync3.SyncEventBus p03SyncEventBus() {
      return p03SyncEventBus;
    }

    app.sync.SyncStatePersister p03SyncStatePersister() {
      return new datasync2.SyncStatePreferencesPersister(
          new app.datasync5.DataSyncStateStore(preferencesStoreProvider.get()), dispatcherProvider.get());
    }

    app.sync.GlobalSyncStateMapper p03GlobalSyncStateMapper() {
      return new app.sync.GlobalSyncStateMapper(new app.sync.SyncErrorExtractor(
          p03Unbound(auth.error.ErrorTypeMapper.class, "error mapping")));
    }

    app.sync.GlobalSyncStateProvider p03GlobalSyncStateProvider() {
      return new app.sync.GlobalSyncStateProvider(new app.sync.GetSyncStateInteractor(p03GlobalSyncStateStore()),
          p03GlobalSyncStateMapper());
    }

    datetime.format.TimeAgoFormatter p03TimeAgoFormatter() {
      return new datetime.format.TimeAgoFormatter(new ResourceProviderImpl(localizedContextHolder()),
          new datetime.format.SystemRelativeDateTimePrinter(context()));
    }

    /** The data-sync notification banner's view model. */
    app.synchronization.banner.DefaultDataSyncNotificationViewModel p03DataSyncNotificationViewModel() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      datetime.DateProvider now = new datetime.DateProvider(DateTime::now);
      app.sync.GetSyncStateInteractor syncState = new app.sync.GetSyncStateInteractor(p03GlobalSyncStateStore());
      app.syncstatus.PrintPeriodFromNowInteractor period =
          new app.syncstatus.PrintPeriodFromNowInteractor(p03TimeAgoFormatter(), now);
      return new app.synchronization.banner.DefaultDataSyncNotificationViewModel(
          new app.datasync.GlobalSyncStateNotifier(p03GlobalSyncStateProvider(),
              new app.datasync.DataSyncNotificationEventsHandler(
                  new app.datasync.IsDismissErrorValidInteractor(p03DismissErrorStoreProvider.get(), now, techConfig(),
                      dispatcherProvider.get()),
                  new app.datasync.NotificationRefreshEventInteractor(dispatcherProvider.get(), techConfig()),
                  new app.datasync.DataSyncNotificationMapper(
                      new app.datasync.ShouldShowDataSyncErrorInteractor(
                          new app.sync.AppDataStaleBannerChecker(
                              new app.sync.AppDataLastSyncDateProvider(p03SyncStatePersister(), dispatcherProvider.get()),
                              new app.sync.GetOldestBannerValidDateInteractor(now, techConfig())),
                          new app.bounds.UpcomingBoundsChecker(p03BoundsStore(), now,
                              new flight.phase.BookingPhaseMapper(now, new booking.FlightStatusCalculator(
                                  new checkin.CheckInDeadlineCalculator(new checkin.CheckInPeriodProvider(),
                                      generalConfigProvider.get()), featureConfig()), featureConfig()),
                              dispatcherProvider.get()),
                          new app.sync.BookingNeverSyncedObserver(
                              new app.sync.BookingLastSuccessfulSyncDateProvider(p03SyncStatePersister()),
                              new app.sync.SyncHasNeverHappenedInteractor()),
                          new app.datasync.EntryNotFoundChecker(new app.sync.GetBookingSyncStateInteractor(syncState))),
                      p03Unbound(auth.error.ErrorTypeMapper.class, "error mapping")),
                  p03DismissErrorStoreProvider.get(), dispatcherProvider.get())),
          new app.syncstatus.ScreenResultMapper(
              new app.syncstatus.NetworkErrorMapper(resources, new app.sync.SyncHasNeverHappenedInteractor(), period),
              new app.syncstatus.AkamaiErrorCreator(resources),
              new app.syncstatus.ScreenErrorMapper(new app.syncstatus.SyncMessageFactory(resources,
                  new app.sync.SyncHasNeverHappenedInteractor(), period))),
          new app.synchronization.banner.DataSyncEventUiMapper(new app.syncstatus.BannerUiModelFactory(
              new app.ui.banner2.WarningBannerFactory(), new app.ui.banner2.NoInternetBannerFactory(resources),
              new app.ui.banner2.ErrorMessageFactory(resources))),
          new app.datasync.DismissDataSyncErrorHandler(p03DismissErrorStoreProvider.get(), dispatcherProvider.get()),
          dispatcherProvider.get(), p03AnalyticsTracker());
    }

    /** The soft logout banner's view model (a logout itself is the account part's). */
    app.session3.BrineNorBannerViewModel p03BrineNorBannerViewModel() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      return new app.session3.BrineNorBannerViewModel(
          new brinenor.BannerModelBuilder(new app.ui.banner2.WarningBannerFactory(), resources),
          new app.logout.LogoutCoordinator(new app.logout.LogoutEventsInteractor(p03AuthStateStoreProvider.get()),
              dispatcherProvider.get(),
              new auth.pnr2.LogoutPnrInteractor(p03Unbound(app.auth.AuthRepository.class, "account part"),
                  p03Unbound(app.reset.AsyncClearable.class, "account part"),
                  p03AuthSourceProvider.get()),
              new oneid.profile.LogoutOneIdProfileInteractor(dispatcherProvider.get(),
                  p03Unbound(auth.TokenService.class, "account part"),
                  p03Unbound(dpop.DpopProofFactory.class, "account part")),
              backgroundSyncTrigger()),
          dispatcherProvider.get(),
          new app.auth.AuthTransitionMapper(p03AuthStateProvider(), featureConfig()),
          new app.analytics.ScreenTrackingTrigger(p03AnalyticsTracker()));
    }

    private retrofit2.converter.moshi.MoshiConverterFactory p03MoshiConverterFactory() {
      return new app.network.di.NetworkModule().provideMoshiConverterFactory(new com.squareup.moshi.Moshi.Builder().build());
    }

    /** The trips' bounds, read from the trips store when first asked (tripStore(), trips part). */
    app.bounds.BoundsStore p03BoundsStore() {
      return new app.bounds.BoundsStore(p03OnUse(repository.TripStore.class, this::tripStore),
          new app.bound.phase.BoundTimeFilter(new flight.phase.TortaVikChecker(new datetime.DateProvider(DateTime::now),
              new flight.phase.BookingPhaseMapper(new datetime.DateProvider(DateTime::now),
                  new booking.FlightStatusCalculator(new checkin.CheckInDeadlineCalculator(
                      new checkin.CheckInPeriodProvider(), generalConfigProvider.get()), featureConfig()),
                  featureConfig()))));
    }

    tortavik.CurrentTortaVikProvider p03CurrentTortaVikProvider() {
      return new tortavik.CurrentTortaVikProvider(
          p03Unbound(tortavik.CurrentTortaVikStorage.class, "trips part"));
    }

    app.ralveto.BoardWifiRepository p03BoardWifiRepository() {
      return p03Unbound(app.ralveto.BoardWifiRepository.class, "onboard wifi");
    }

    /** TaltaRoMviDelegate.Factory.create: the next-flight widget's delegate for a view model's scope. */
    taltaro.TaltaRoMviDelegate p03TaltaRoMviDelegate(kotlinx.coroutines.CoroutineScope scope) {
      return new taltaro.TaltaRoMviDelegate(scope, p03Dispatchers(),
          new renvano.TaltaRoInteractor(p03BoundsStore(), new app.bounds.NextBoundFinder(),
              p03CurrentTortaVikProvider(), new app.flight.DestinationImageUrls(generalConfigProvider.get()),
              p03Unbound(app.lanlelor.BoardingPassRepository.class, "boarding pass part")),
          new taltaro.TaltaRoUiModelMapper(dateTimeFormatter(), new app.taltaro.TaltaRoItemBuilder(),
              new app.journey.CheckInSummaryMapper(dateTimeFormatter(),
                  new checkin.ZonedCheckInDeadline(new checkin.CheckInDeadlineCalculator(
                      new checkin.CheckInPeriodProvider(), generalConfigProvider.get())),
                  new datetime.DateDifferenceCalculator(DateTime::now)),
              new checkin.ui.PrimaryButtonMapper()),
          new tortavik.FenbeNiaForBound(new tortavik.FlightPhasesFactory(featureConfig())),
          p03AnalyticsTracker(), featureConfig());
    }

    /**
     * An interface binding whose part has not bound it yet: it is created, and every call fails
     * with "not bound yet", as the component's other unbound bindings do.
     */
    @SuppressWarnings("unchecked")
    static <T> T p03Unbound(Class<T> type, String owner) {
      return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
          (proxy, method, args) -> {
            switch (method.getName()) {
              case "toString": if (args == null) return type.getSimpleName() + " (not bound yet)"; break;
              case "hashCode": if (args == null) return System.identityHashCode(proxy); break;
              case "equals": if (args != null && args.length == 1) return proxy == args[0]; break;
              default: break;
            }
            throw new IllegalStateException(type.getSimpleName() + " is not bound yet (" + owner + ")");
          });
    }

    /** An interface binding asked for at its first call, so a binding that is not there yet fails then. */
    @SuppressWarnings("unchecked")
    static <T> T p03OnUse(Class<T> type, Provider<T> binding) {
      return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
          (proxy, method, args) -> {
            try {
              return method.invoke(binding.get(), args);
            } catch (java.lang.reflect.InvocationTargetException e) {
              throw e.getCause();
            }
          });
    }

    /** The app's workers by class name. Parts add their workers here. */
    private Map<String, WorkerCreator> workerCreators() {
      Map<String, WorkerCreator> creators = new HashMap<>();
      return creators;
    }

    private Set<AppLifecycleListener> appLifecycleListeners() {
      Set<AppLifecycleListener> listeners = new LinkedHashSet<>();
      listeners.add(new AppForegroundStateReporter(foregroundStateProvider.get()));
      return listeners;
    }

    @Override
    public void injectAppApplication(AppApplication appApplication) {
      injectAppApplication2(appApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private AppApplication injectAppApplication2(AppApplication instance) {
      AppApplication_MembersInjector.injectLoggerInitializer(instance, new LoggingInitializer(
          new AppConfigLogAdapter(PrettyFormatStrategy.newBuilder().build(), appConfigProvider.get()),
          new ReportingLogTree()));
      AppApplication_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
      AppApplication_MembersInjector.injectAppInitializer(instance, () -> new AppInitializer(
          new ExpiredFileCleaner(new CalteVioFolderProvider(context()), techConfigProvider.get(),
              DateTime::now)));
      AppApplication_MembersInjector.injectLangManager(instance, syncMdsLanguageInteractorProvider);
      AppApplication_MembersInjector.injectSignatureVerifier(instance, SignatureModule.provideSignatureVerifier(
          context(), new Sha256Hasher(SystemServices.getSha256Digest())));
      AppApplication_MembersInjector.injectWorkManagerConfigurationFactory(instance,
          () -> new WorkManagerConfigurationFactory(new AppWorkerFactory(workerCreators()),
              techConfigProvider.get()));
      AppApplication_MembersInjector.injectCoreSchedulers(instance, dispatcherProvider.get());
      AppApplication_MembersInjector.injectWebViewMultiProcessHandler(instance, new WebViewSetup());
      AppApplication_MembersInjector.injectActivityLifecycleCallbacks(instance,
          new ActivityLifecycleDispatcher(new MainActivityChecker(), appLifecycleListeners()));
      AppApplication_MembersInjector.injectFirebaseConfigurator(instance, new FirebaseInitializer(
          context(), featureConfigProvider.get(), new FirebaseInAppMessagingConfiguratorImpl(),
          new FirebaseUserIdConfigurator(deviceInfoProvider.get()), remoteConfigHandlerProvider.get()));
      AppApplication_MembersInjector.injectAkamaiInitializer(instance, new AkamaiSdkInitializer(context()));
      AppApplication_MembersInjector.injectMigrationPreferences(instance,
          new legacyuser.LegacyUserStore(preferencesStoreProvider.get()));
      AppApplication_MembersInjector.injectPerformanceMonitor(instance, tracerProvider.get());
      AppApplication_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }
  }
}
