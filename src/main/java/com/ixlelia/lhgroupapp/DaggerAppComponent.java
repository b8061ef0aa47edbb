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
      com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment_GeneratedInjector,
      onboarding.welcome.WelcomeScreenInjector,
      app.pnr.login.PnrRetrievalComponent,
      addbooking.AddBookingToProfileComponent,
      quickactions.FragmentInjector,
      com.ixlelia.lhgroupapp.home.HomeScreenFragment_GeneratedInjector,
      app.booking.di.SearchBookingFragmentComponent,
      com.ixlelia.lhgroupapp.booking.search.passenger.PassengerSelectionFragment_GeneratedInjector,
      booking.accesscode.BookingAccessCodeComponent,
      app.flightstatus.di.FlightStatusResultsInjector,
      flightstatus.search.FlightStatusSearchInjector,
      flightstatus.details.FlightStatusResultsDetailInjector,
      rotations.hilt.ComponentInjector,
      app.feedback.ui.ZenteDexFragmentComponent,
      chatbot.state.HelpCenterComponent,
      app.telletra.StarBiometricsComponent,
      // The Hilt bases that cast this component on attach (Hilt_BlurDialog, zalreren.InjectableBaseFragment)
      com.ixlelia.lhgroupapp.ui.dialogfragment.blur.BlurDialog_GeneratedInjector,
      zalreren.Injector,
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

    // The booking tab (SearchBookingFragment's members, through its members injector).
    @Override
    public void inject(com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment fragment) {
      app.booking.di.SearchBookingFragmentMembersInjector.injectOptions(fragment, searchBookingUiComponent());
      app.booking.di.SearchBookingFragmentMembersInjector.injectPresenter(fragment, activityCImpl.appNavigator());
      app.booking.di.SearchBookingFragmentMembersInjector.injectRepository(fragment,
          new app.booking3.HelpUrl(app.di2.Providers.provideAnalyticsTracker()));
      app.booking.di.SearchBookingFragmentMembersInjector.injectTracker(fragment, singletonCImpl.resourceProvider());
      app.booking.di.SearchBookingFragmentMembersInjector.injectUseCase(fragment,
          new app.booking3.BookingUrlFactory(app.di2.Providers.provideAnalyticsTracker()));
    }

    // The passenger selection's fields (its Hilt base app.passenger2.IxbeRio injects on attach).
    @Override
    public void injectPassengerSelectionFragment(
        com.ixlelia.lhgroupapp.booking.search.passenger.PassengerSelectionFragment fragment) {
      fragment.setUiComponent(new app.passenger2.PassengerSelectionUiComponent(
          new app.passenger2.PassengerSelectionPresenter(), collapsingToolbarBinder(),
          new app.ui.banner.BannerUiComponent(), singletonCImpl.uiConfig()));
      fragment.setNavigator(activityCImpl.appNavigator());
      fragment.setTrackingManager(singletonCImpl.analyticsTracker());
    }

    // The access-code page's collapsing toolbar (its base app.res.CollapsingToolbarFragment).
    @Override
    public void injectBookingAccessCodeFragment(
        com.ixlelia.lhgroupapp.booking.search.accessCode.BookingAccessCodeFragment fragment) {
      app.res.SessionMembersInjector.injectSession(fragment, collapsingToolbarBinder());
    }

    // The booking screens' collapsing toolbar (its actions navigate with the activity's navigator).
    private app.toolbar2.DefaultCollapsingToolbarBinder collapsingToolbarBinder() {
      return new app.toolbar2.DefaultCollapsingToolbarBinder(activityCImpl.activity,
          new app.toolbar3.ToolbarActions(activityCImpl.appNavigator(), singletonCImpl.indicatorListener(),
              singletonCImpl.featureConfig()),
          singletonCImpl.resourceProvider());
    }

    // The search form's component: presenter, collapsing toolbar, multistop legs, logout banner.
    private com.ixlelia.lhgroupapp.booking.search.SearchBookingUiComponent searchBookingUiComponent() {
      return new com.ixlelia.lhgroupapp.booking.search.SearchBookingUiComponent(
          new com.ixlelia.lhgroupapp.booking.search.BookingSearchPresenter(singletonCImpl.featureConfig(),
              singletonCImpl.analyticsTracker(), singletonCImpl.searchBookingUiModelMapper(),
              new app.booking.di.BookingSearchParamsMapper()),
          collapsingToolbarBinder(),
          new booking.multistop.MultistopListController(new booking.multistop.MultistopItemFactory()),
          new brinenor.BrineNorUiComponent(activityCImpl.appNavigator()),
          new app.ui.banner.BannerUiComponent(),
          singletonCImpl.analyticsTracker(),
          singletonCImpl.featureConfig());
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, fragmentCImpl);
    }

    // The onboarding's welcome screen (its texts follow whether the user came from the legacy app).
    @Override
    public void inject(com.ixlelia.lhgroupapp.onboarding.welcome.WelcomeScreenFragment fragment) {
      onboarding.welcome.WelcomeScreenMembersInjector.injectNavigator(fragment, activityCImpl.appNavigator());
      onboarding.welcome.WelcomeScreenMembersInjector.injectUiComponent(fragment, new onboarding.welcome.WelcomeScreenUiComponent(
          new onboarding.welcome.WelcomePresenter(singletonCImpl.analyticsTracker()), collapsingToolbarBinder(),
          new onboarding.welcome.WelcomeStringProvider(singletonCImpl.resourceProvider())));
    }

    // The flight status results (its base ZalreRen injects it on attach).
    @Override
    public void inject(com.ixlelia.lhgroupapp.flightstatus.results.FlightStatusResultsFragment fragment) {
      app.flightstatus.di.FlightStatusResultsMembersInjector.injectToolbarConfigurator(fragment, collapsingToolbarBinder());
      app.flightstatus.di.FlightStatusResultsMembersInjector.injectAdapterUiComponent(fragment,
          new app.flightstatus.card.FlightStatusResultsAdapter(new app.flightstatus.card.FlightStatusCardItemMapper()));
      app.flightstatus.di.FlightStatusResultsMembersInjector.injectQuickActionsDialogFactory(fragment,
          new app.flightstatus.di.QuickActionsFactory());
      app.flightstatus.di.FlightStatusResultsMembersInjector.injectTrackingManager(fragment, singletonCImpl.analyticsTracker());
      app.flightstatus.di.FlightStatusResultsMembersInjector.injectGlobalNavigator(fragment, activityCImpl.appNavigator());
    }

    // The detail of one flight status result (its base FlightStatusResultsDetailFragmentBase injects it on attach).
    @Override
    public void inject(com.ixlelia.lhgroupapp.flightstatus.results.details.FlightStatusResultsDetailFragment fragment) {
      fragment.setToolbarConfigurator(collapsingToolbarBinder());
      fragment.setAppBarLayoutConfigurator(new app.toolbar.OverflowButtonScrollBinder());
      fragment.setFlightStatusQuickActionsDialogFactory(new app.flightstatus.di.QuickActionsFactory());
      fragment.setGlobalNavigator(activityCImpl.appNavigator());
      fragment.setTrackingManager(singletonCImpl.analyticsTracker());
      fragment.setFlightStatusTrackingManager(new app.tracking.carrier.CarrierTracker(singletonCImpl.analyticsTracker()));
    }

    // The flight status search (its base FlightStatusSearchFragmentBase injects it on attach): the three
    // search forms, the by-number one parsing a typed carrier code among the configured airlines.
    @Override
    public void inject(com.ixlelia.lhgroupapp.flightstatus.search.FlightStatusSearchFragment fragment) {
      flightstatus.search.SearchConfigProvider searchConfigProvider = new flightstatus.search.SearchConfigProvider(
          singletonCImpl.uiConfig(), singletonCImpl.resourceProvider(), singletonCImpl.featureConfig());
      flightstatus.search.FlightStatusSearchMembersInjector.injectToolbarConfigurator(fragment, collapsingToolbarBinder());
      flightstatus.search.FlightStatusSearchMembersInjector.injectSearchController(fragment,
          new flightstatus.search.FlightSearchCoordinator(
              new flightstatus.search.FlightNumberSearch(new flightnumber.FlightNumberParser(searchConfigProvider,
                  singletonCImpl.featureConfig(), singletonCImpl.tracer()), searchConfigProvider),
              new flightstatus.search.RouteSearch(),
              new flightstatus.search.FlightStatusSearchForm(singletonCImpl.analyticsTracker()),
              new search.SearchTypeIds(), singletonCImpl.analyticsTracker()));
      flightstatus.search.FlightStatusSearchMembersInjector.injectBannerUiComponent(fragment, new app.ui.banner.BannerUiComponent());
      flightstatus.search.FlightStatusSearchMembersInjector.injectNavigator(fragment, activityCImpl.appNavigator());
      flightstatus.search.FlightStatusSearchMembersInjector.injectGlobalNavigator(fragment, activityCImpl.appNavigator());
      flightstatus.search.FlightStatusSearchMembersInjector.injectTrackingManager(fragment, singletonCImpl.analyticsTracker());
    }

    // The rotations of a flight (its base ZalreRen injects it on attach): the view model from the
    // assisted factory (the fragment's arguments), the previous flight looked up by number on the flight status service.
    @Override
    public void inject(com.ixlelia.lhgroupapp.rotations.RotationsFragment f) {
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(singletonCImpl.featureConfig());
      f.setTechConfig(singletonCImpl.techConfig());
      f.setTrackingManager(singletonCImpl.analyticsTracker());
      f.setNavigator(activityCImpl.appNavigator());
      f.setRotationsViewModelFactory(input -> new com.ixlelia.lhgroupapp.rotations.RotationsViewModel(input,
          new app.lorvato.flightsearch.FlightSearchLookup(singletonCImpl.flightSearchByNumberInteractor()),
          new app.flightstatus3.CysaTixVisibility(), singletonCImpl.p09FlightCardMapper(), singletonCImpl.featureConfig(),
          singletonCImpl.analyticsTracker(), singletonCImpl.coroutineDispatchers()));
    }

    // The first privacy-settings screen (consent at onboarding or after a version update).
    @Override
    public void injectPrivacySettingsInitialFragment(
        com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment fragment) {
      fragment.setWebviewConfig(singletonCImpl.basePageConfig());
      fragment.setNavigator(activityCImpl.appNavigator());
      fragment.setUiComponent(new app.privacysettings2.PrivacySettingsInitialUiComponent(
          new app.privacysettings2.PrivacySettingsInitialPresenter(
              new app.inappmessage.screen.ScreenMessageTrigger(new FirebaseInAppMessagingConfiguratorImpl(),
                  singletonCImpl.featureConfig()),
              new app.consent2.ConsentTracker(singletonCImpl.analyticsTracker())),
          collapsingToolbarBinder(), singletonCImpl.resourceProvider()));
    }

    // The help center's booking selector (ZenteDexFragmentBase injects it on attach).
    @Override
    public void inject(com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexFragment fragment) {
      app.feedback.ui.ZenteDexFragmentMembersInjector.injectField(fragment, activityCImpl.appNavigator());
    }

    // The help center (HelpCenterFragmentBase injects it on attach): its support navigator
    // (dial, web links, chatbot, region chooser, app feedback) over the activity's navigator.
    @Override
    public void injectHelpCenterFragment(com.ixlelia.lhgroupapp.customerService.HelpCenterFragment fragment) {
      chatbot.state.HelpCenterFragmentMembersInjector.a(fragment, new app.navigation.SupportNavigator(
          activityCImpl.activity, activityCImpl.appNavigator(), new app.feedback.presenter.ChatbotEntryFactory()));
      chatbot.state.HelpCenterFragmentMembersInjector.b(fragment, singletonCImpl.resourceProvider());
      chatbot.state.HelpCenterFragmentMembersInjector.c(fragment, singletonCImpl.analyticsTracker());
      chatbot.state.HelpCenterFragmentMembersInjector.d(fragment, singletonCImpl.featureConfig());
    }

    // The biometrics page (StarBiometricsHiltBase injects it on attach).
    @Override
    public void inject(com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment fragment) {
      app.telletra.StarBiometricsMembersInjector.injectPreferences(fragment, singletonCImpl.appConfigProvider.get());
      app.telletra.StarBiometricsMembersInjector.injectBiometricsHelper(fragment, new app.telletra.TelleTraLinks());
      app.telletra.StarBiometricsMembersInjector.injectTracker(fragment, activityCImpl.appNavigator());
      app.telletra.StarBiometricsMembersInjector.injectSessionManager(fragment, singletonCImpl.analyticsTracker());
    }

    // The trips tab's quick-action sheet (its Hilt base ZalreRen injects it on attach; no members).
    @Override
    public void inject(quickactions.QuickActionsSheet sheet) {
    }

    // The booking-code screen (PnrRetrievalHiltBase injects it on attach): its form's
    // component (presenter, collapsing toolbar, banner, input filters) and the activity's navigator.
    @Override
    public void inject(com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment fragment) {
      app.pnr.login.PnrRetrievalMembersInjector.injectTracker(fragment, activityCImpl.appNavigator());
      app.pnr.login.PnrRetrievalMembersInjector.injectSettings(fragment, new app.pnr.login.PnrRetrievalUiComponent(
          new app.pnr.login.PnrLoginPresenter(
              new app.inappmessage.screen.ScreenMessageTrigger(new app.firebase2.FirebaseInAppMessagingConfiguratorImpl(),
                  singletonCImpl.featureConfig()),
              singletonCImpl.analyticsTracker(), singletonCImpl.featureConfig(),
              singletonCImpl.p01AlternativeCheckInUrlProvider(),
              new app.tracking3.TrackingConsentUpdater(singletonCImpl.technicalTracker(), singletonCImpl.sessionState()),
              new app.aldelix.AldeLixToastNotifier(singletonCImpl.toastPresenter(), singletonCImpl.resourceProvider())),
          collapsingToolbarBinder(), new app.ui.banner.BannerUiComponent(), new app.inputfilter.PnrLoginInputFilters(),
          singletonCImpl.featureConfig(),
          new app.flavor2.FlavorNameResolver(singletonCImpl.resourceProvider()),
          singletonCImpl.generalConfigProvider.get()));
    }

    // The add-booking-to-profile screen (addbooking.BaseFragment injects it on attach): its
    // form's component (presenter, soft-logout banner, collapsing toolbar, banner, input filters) and
    // the activity's navigator.
    @Override
    public void inject(com.ixlelia.lhgroupapp.profile.addbooking.AddBookingToProfileFragment fragment) {
      app.navigation2.AppNavigator navigator = activityCImpl.appNavigator();
      fragment.navigator = navigator;
      fragment.uiComponent = new app.addbooking.AddBookingToProfileUiComponent(
          new app.addbooking.AddBookingToProfilePresenter(
              new app.inappmessage.screen.ScreenMessageTrigger(new app.firebase2.FirebaseInAppMessagingConfiguratorImpl(),
                  singletonCImpl.featureConfig()),
              new app.pnr6.GardaVanValidator(),
              new app.ui.banner2.ErrorBannerWithActionFactory(singletonCImpl.resourceProvider()),
              singletonCImpl.analyticsTracker(), singletonCImpl.p01AlternativeCheckInUrlProvider(),
              new app.auth3.CredentialVerifier(singletonCImpl.sessionState(), new Sha256Hasher(SystemServices.getSha256Digest()))),
          new brinenor.BrineNorUiComponent(navigator), collapsingToolbarBinder(), new app.ui.banner.BannerUiComponent(),
          new app.inputfilter.PnrLoginInputFilters(), singletonCImpl.featureConfig(),
          new app.flavor2.FlavorNameResolver(singletonCImpl.resourceProvider()),
          singletonCImpl.generalConfigProvider.get(),
          new app.aldelix.AldeLixToastNotifier(singletonCImpl.toastPresenter(), singletonCImpl.resourceProvider()),
          new app.tracking3.TrackingConsentUpdater(singletonCImpl.technicalTracker(), singletonCImpl.sessionState()));
    }

    // The home tab's fragment (HomeScreenFragment's @Inject fields).
    @Override
    public void injectHomeScreenFragment(com.ixlelia.lhgroupapp.home.HomeScreenFragment fragment) {
      app.navigation2.AppNavigator navigator = activityCImpl.appNavigator();
      fragment.setTrackingManager(singletonCImpl.analyticsTracker());
      fragment.setNavigator(navigator);
      fragment.setTaltaRoUiComponent(new taltaro.TaltaRoEffectHandler(navigator));
      fragment.setToolbarActionsController(new toolbar.ToolbarActionsController(
          new app.toolbar3.ToolbarActions(navigator,
              singletonCImpl.indicatorListener(),
              singletonCImpl.featureConfig())));
      fragment.setLegacyMigrationUiComponent(new zalreren.LegacyMigrationPresenter(
          new zalreren.LegacyMigrationController(singletonCImpl.authStateProvider(),
              singletonCImpl.featureConfig(), new legacyuser.LegacyUserStore(singletonCImpl.preferencesStoreProvider.get()))));
    }

    // The blur dialogs (the start's fatal error and OS update dialogs; Hilt_BlurDialog injects on attach): the
    // activity's toolbar binder and actions, its navigators, the fatal error dialog's in-app update.
    @Override
    public void injectBlurDialog(com.ixlelia.lhgroupapp.ui.dialogfragment.blur.BlurDialog dialog) {
      app.base.BaseActivity activity = (app.base.BaseActivity) fragment.requireActivity();
      app.toolbar3.ToolbarActions actions = new app.toolbar3.ToolbarActions(activityCImpl.appNavigator(),
          singletonCImpl.indicatorListener(), singletonCImpl.featureConfig());
      dialog.setTrackingManager(singletonCImpl.analyticsTracker());
      dialog.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      dialog.setToolbarConfigurator(new app.toolbar2.DefaultToolbarBinder(activity, actions, singletonCImpl.resourceProvider()));
      dialog.setToolbarActionsController(new toolbar.ToolbarActionsController(actions));
      dialog.setGlobalNavigator(activity.getGlobalNavigator());
      if (dialog instanceof ui.dialog.fatalerror.FatalErrorDialogFragment) {
        ((ui.dialog.fatalerror.FatalErrorDialogFragment) dialog).setNavigator(activityCImpl.appNavigator());
        ((ui.dialog.fatalerror.FatalErrorDialogFragment) dialog).setInAppUpdateManager(singletonCImpl.appUpdateController());
      }
    }

    // The legacy migration dialog (from the home tab): the activity's navigator.
    @Override
    public void inject(zalreren.LegacyMigrationDialogFragment fragment) {
      zalreren.DependencyMembersInjector.injectDependency(fragment, activityCImpl.appNavigator());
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
      app.servicelink.ServiceLinkEntryPoint,
      app.checkin5.CheckInFragmentInjector,
      norrino.NorriNoFragmentInjector,
      app.webauth.SubPageFragmentInjector,
      app.webview.booking.BookingResultInjector,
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
            new PaymentUrlMatcher(pageConfig), new FeatureDestinationResolver(singletonCImpl.p08EmptyCheckInUrlProvider()),
            new DeeplinkUriBuilder(new ResourceProviderImpl(singletonCImpl.localizedContextHolder())));
      });
    }

    AppNavigator appNavigator() {
      return appNavigatorProvider.get();
    }

    // The web view component for the screens that show a web page (a new one per screen; the
    // screen attaches itself as its app.navigation4.WebViewEvents host). No page has style rules
    // until the flavours' rule sets (webview.config.CssInjectionRulesFactory) build.
    app.navigation4.WebViewPresenter p01WebViewPresenter() {
      BasePageConfig pageConfig = singletonCImpl.basePageConfig();
      app.navigation4.LinkDetector linkDetector = new app.navigation4.LinkDetector();
      return new app.navigation4.WebViewPresenter(activity,
          new app.navigation4.WebViewDefaultListener(url -> "", singletonCImpl.analyticsTracker()),
          new app.webview3.WebViewNavigationClient(singletonCImpl.techConfig(),
              new app.navigation4.WebViewLinkRouter(
                  new app.navigation4.LinkRouter(new app.navigation4.MailLinkHandler(appNavigator(),
                      new app.navigation4.MailToUriFormatter()), linkDetector),
                  linkDetector, new app.navigation4.ExternalPageLinkHandler(appNavigator()),
                  new linkdetection.TrustedLinkDetector(new urlvalidation.UrlValidator()),
                  new linkdetection.PaymentEntryLinkDetector(pageConfig),
                  new linkdetection.ExternalLinkDetector(pageConfig),
                  new deeplinkdispatch.ExternalDeeplinkDispatcher(activity)),
              new app.airline.PageConfigUriParameters(pageConfig), singletonCImpl.technicalTracker()),
          new app.webview3.AppWebChromeClient(),
          new app.navigation4.AlertModelMapper(singletonCImpl.resourceProvider(), singletonCImpl.techConfig()),
          new app.navigation4.WebViewCreator(), new app.infooverlay.InfoOverlayPresenter(),
          new app.navigation4.PaymentUrlMatcher(pageConfig));
    }

    // The check-in page (CheckInFragment injects itself from this component on attach):
    // the page's toolbar and overlays, and the check-in web view kit over the core web view component.
    @Override
    public void injectFragment(com.ixlelia.lhgroupapp.checkin.CheckInFragment f) {
      f.setViewModelFactory(((androidx.activity.ComponentActivity) activity).getDefaultViewModelProviderFactory());
      f.setFeatureConfig(singletonCImpl.featureConfig());
      f.setTechConfig(singletonCImpl.techConfig());
      app.checkin5.CheckInFragmentMembersInjector.setUiComponent(f, new app.checkin5.WebPageUiComponent(
          new app.checkin5.WebPagePresenter(new app.inappmessage.screen.ScreenMessageTrigger(
              new FirebaseInAppMessagingConfiguratorImpl(), singletonCImpl.featureConfig()),
              new app.oneid.OneIdAuthorizationUrlLogin(singletonCImpl.oneIdSettings(), appNavigator(), "CheckInFragment")),
          new app.toolbar2.DefaultToolbarBinder(activity, new app.toolbar3.ToolbarActions(appNavigator(),
              singletonCImpl.indicatorListener(), singletonCImpl.featureConfig()), singletonCImpl.resourceProvider()),
          new app.navigation4.WebViewTitleProvider(new app.navigation4.TitleResolver(singletonCImpl.resourceProvider(),
              singletonCImpl.privacyStatementTitleProvider()))));
      app.webview.upload.WebViewImageUploadUiComponent upload = new app.webview.upload.WebViewImageUploadUiComponent();
      app.webview.camera.WebViewCameraPermissionsUiComponent camera = new app.webview.camera.WebViewCameraPermissionsUiComponent();
      app.checkin5.CheckInFragmentMembersInjector.setCheckInWebViewClientUiComponent(f, new app.checkin5.WebViewUiComponent(
          new app.checkin5.WebViewPresenter(new app.navigation4.WebViewDefaultListener(url -> "", singletonCImpl.analyticsTracker()),
              upload, camera),
          p01WebViewPresenter(), upload, camera, new app.infooverlay.InfoOverlayPresenter()));
      app.checkin5.CheckInFragmentMembersInjector.setJavascriptSessionIdRetrievalCodeProvider(f, new app.checkin5.SessionContextScript(singletonCImpl.appConfigProvider.get()));
      app.checkin5.CheckInFragmentMembersInjector.setTrackingManager(f, singletonCImpl.analyticsTracker());
      app.checkin5.CheckInFragmentMembersInjector.setIdScanner(f, singletonCImpl.p14IdScannerProvider.get());
    }

    // The booking result page (BookingResultFragment injects itself on attach): its toolbar,
    // the booking controller and event handler, the RefX bridge over the core web view component.
    @Override
    public void inject(com.ixlelia.lhgroupapp.booking.result.BookingResultFragment f) {
      f.setViewModelFactory(((androidx.activity.ComponentActivity) activity).getDefaultViewModelProviderFactory());
      f.setFeatureConfig(singletonCImpl.featureConfig());
      f.setTechConfig(singletonCImpl.techConfig());
      // The airline's RefX controller (BookingResultUiFactory): the page's close flow, the RefX session saved for the
      // feedback, payment confirmations posted to the booking site, the reset flag of the criteria, OneID links.
      f.setUiComponent(new app.webview.booking.WebViewPresenter(app.bookingresult.BookingResultUiFactory.provideBookingResultUiController(
              singletonCImpl.appConfigProvider.get(),
              () -> new booking.web.DefaultBookingWebController(
                  new app.inappmessage.screen.ScreenMessageTrigger(new FirebaseInAppMessagingConfiguratorImpl(), singletonCImpl.featureConfig()),
                  singletonCImpl.analyticsTracker(), app.di2.Providers.provideAnalyticsTracker()),
              () -> new booking.web.BookingWebController(
                  new app.inappmessage.screen.ScreenMessageTrigger(new FirebaseInAppMessagingConfiguratorImpl(), singletonCImpl.featureConfig()),
                  singletonCImpl.analyticsTracker(), new booking.urls.BookingPageUrlConfig(), new booking.web.CloseFlowUiController(),
                  new app.refx.RefXSessionController<>(new app.refx.session.RefXSessionParametersMapper(new MoshiJsonConverter()),
                      singletonCImpl.p11RefXSessionParametersStore),
                  new payment.PaymentConfirmationMapper(singletonCImpl.basePageConfig(), new booking.urls.BookingPageUrlConfig()),
                  new app.booking.di.ResetCriteriaStore(singletonCImpl.preferencesStoreProvider.get()),
                  new oneid.OneIdAuthorizationUrlUiController(new app.oneid.OneIdAuthorizationUrlLogin(
                      singletonCImpl.oneIdSettings(), appNavigator(), "BookingResultFragment")))),
          new booking.web.BookingEventHandler(new app.navigation4.ExternalPageLinkHandler(appNavigator())),
          new app.navigation4.TitleResolver(singletonCImpl.resourceProvider(), singletonCImpl.privacyStatementTitleProvider()),
          new app.toolbar2.DefaultToolbarBinder(activity, new app.toolbar3.ToolbarActions(appNavigator(),
              singletonCImpl.indicatorListener(), singletonCImpl.featureConfig()), singletonCImpl.resourceProvider()),
          new app.infooverlay.InfoOverlayPresenter()));
      f.setBookingResultWebViewClientUiComponent(new app.webview.booking.BookingWebPresenter(p01WebViewPresenter(),
          new app.webview.booking.WebViewController(new app.navigation4.WebViewDefaultListener(url -> "", singletonCImpl.analyticsTracker()),
              new app.webview.booking.RefXJavascriptBridge(new com.ixlelia.lhgroupapp.webview.message.RefXWebMessageParser(),
                  new com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser(),
                  new app.webview.error.UnknownMessageLogger(new MoshiJsonConverter(), ErrorReporter.INSTANCE),
                  new app.pnr3.PnrCredentialsFactory())),
          new app.infooverlay.InfoOverlayPresenter()));
      f.setJavaScriptInjections(SingletonCImpl.p04NoSessionScript());
    }

    // The destination finder page (NorriNoWebViewFragment injects itself on attach): its
    // toolbar, the page's controller with its booking bridge over the core web view component.
    @Override
    public void inject(com.ixlelia.lhgroupapp.booking.norrino.NorriNoWebViewFragment f) {
      f.setViewModelFactory(((androidx.activity.ComponentActivity) activity).getDefaultViewModelProviderFactory());
      f.setFeatureConfig(singletonCImpl.featureConfig());
      f.setTechConfig(singletonCImpl.techConfig());
      norrino.NorriNoFragmentMembersInjector.injectWebChromeClient(f, new norrino.NorriNoUiComponent(new norrino.NorriNoPresenter(),
          new app.toolbar2.DefaultToolbarBinder(activity, new app.toolbar3.ToolbarActions(appNavigator(),
              singletonCImpl.indicatorListener(), singletonCImpl.featureConfig()), singletonCImpl.resourceProvider()),
          new app.navigation4.TitleResolver(singletonCImpl.resourceProvider(), singletonCImpl.privacyStatementTitleProvider())));
      norrino.NorriNoFragmentMembersInjector.injectWebViewController(f, new norrino.NorriNoWebViewPresenter(p01WebViewPresenter(),
          new norrino.NorriNoWebController(new app.navigation4.WebViewDefaultListener(url -> "", singletonCImpl.analyticsTracker()),
              new norrino.NorriNoWebBridge(new com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoParser(),
                  new app.webview.error.UnknownMessageLogger(new MoshiJsonConverter(), ErrorReporter.INSTANCE),
                  new app.booking3.DeeplinkMapper()))));
    }

    // The web sub pages (SubPageFragment injects itself on attach): the OneId authorization
    // component with the page's toolbar, the page's web view component over the core one.
    @Override
    public void injectSubPage(com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment f) {
      f.setViewModelFactory(((androidx.activity.ComponentActivity) activity).getDefaultViewModelProviderFactory());
      f.setFeatureConfig(singletonCImpl.featureConfig());
      f.setTechConfig(singletonCImpl.techConfig());
      f.setUiComponent(new app.webauth.OneIdAuthorizationUrlFragment(new app.webauth.OneIdAuthorizationUrlPresenter(
              new app.webauth.OneIdAuthorizationUrlUiController(new app.oneid.OneIdAuthorizationUrlLogin(
                  singletonCImpl.oneIdSettings(), appNavigator(), "SubPageFragment"))),
          new app.toolbar2.DefaultToolbarBinder(activity, new app.toolbar3.ToolbarActions(appNavigator(),
              singletonCImpl.indicatorListener(), singletonCImpl.featureConfig()), singletonCImpl.resourceProvider()),
          new app.navigation4.TitleResolver(singletonCImpl.resourceProvider(), singletonCImpl.privacyStatementTitleProvider())));
      f.setSubPageWebViewClientUiComponent(new webauth.SubPageWebViewClientUiComponent(p01WebViewPresenter(),
          new app.webview.upload.WebViewImageUploadUiComponent(), new app.webview.camera.WebViewCameraPermissionsUiComponent(),
          new app.webauth.OneIdJavascriptBridge(new com.ixlelia.lhgroupapp.webview.message.oneid.OneIdWebMessageParser(),
              new app.webview.error.UnknownMessageLogger(new MoshiJsonConverter(), ErrorReporter.INSTANCE))));
      f.setUrlLocalizer(singletonCImpl.p01UrlLocalizer());
    }

    // Service links. The intent processor over the real router of parsed service links
    // (service://, data:// and the https partner app links), navigating with this activity's
    // navigator; MainActivity gets it too (its links and shortcuts).
    @Override
    public app.servicelink.ServiceLinkIntentProcessor serviceLinkIntentProcessor() {
      return new app.servicelink.ServiceLinkIntentProcessor(serviceLinkRouter(),
          new app.notification8.NotificationServiceLinkParser());
    }

    app.applink.ServiceLinkHandler serviceLinkRouter() {
      return new app.applink.ServiceLinkHandler(appNavigator(),
          new app.applink.ServiceLinkParser(new com.ixlelia.lhgroupapp.servicelink.ServiceSchemeLinkParser(),
              new com.ixlelia.lhgroupapp.servicelink.DataSchemeLinkParser(
                  com.ixlelia.lhgroupapp.servicelink.DataSchemeLinkParser.SCHEME),
              new com.ixlelia.lhgroupapp.common.applink.AppLinkHandler(singletonCImpl.analyticsTracker())),
          new app.bounds.UpcomingFlightInteractor(singletonCImpl.boundsStore()),
          singletonCImpl.dispatcherProvider(), singletonCImpl.analyticsTracker(),
          encryptedServiceLinkHandler(), appNavigator());
    }

    /**
     * The decryption service on the app domain (WebviewServiceFactory), built at the first call:
     * Retrofit takes the app domain as its base URL when it is built, and the domain is a setting
     * (PageSettings.appDomain) that is empty until the configuration sets it.
     */
    private app.deeplink.DeeplinkDecryptService deeplinkDecryptService() {
      return new app.deeplink.DeeplinkDecryptService() {
        @Override
        public Object decrypt(String partnerId, String encryptedData,
            kotlin.coroutines.Continuation<? super com.ixlelia.lhgroupapp.security.data.deeplink.decrypt.DeeplinkDecryptResponse> continuation) {
          return app.webview.WebviewServiceFactory.Companion.createWebviewService(
              singletonCImpl.okHttpClientProvider.get(), singletonCImpl.moshiConverterFactory(),
              singletonCImpl.basePageConfig()).decrypt(partnerId, encryptedData, continuation);
        }
      };
    }

    /** Partner links carrying an encrypted booking: decrypted on the app domain's deeplink/decryption. */
    private app.applink.EncryptedServiceLinkHandler encryptedServiceLinkHandler() {
      return new app.applink.EncryptedServiceLinkHandler(appNavigator(), singletonCImpl.analyticsTracker(),
          new deeplink.DeeplinkDecryptInteractor(new app.deeplink.DeeplinkDecryptRepositoryImpl(
              deeplinkDecryptService(), new app.deeplink.DeeplinkDecryptMapper())),
          new app.profile.pnr.PnrProfileAdder(
              singletonCImpl.p06SolnoTiaProvider(), singletonCImpl.sessionState()),
          singletonCImpl.p06PnrAuthenticator(),
          singletonCImpl.authStateProvider(),
          new app.pnr2.PnrExistsInteractor(singletonCImpl.p06TripCache()),
          new navigation.NavigationGuard(app.di.BooleanFlagsProvider.provide(new app.preferences.OnboardingPreferencesStore(
              singletonCImpl.preferencesStoreProvider.get()))),
          singletonCImpl.triggerSynchronizationInBackgroundProvider.get(),
          singletonCImpl.applicationScopeProvider.get(), singletonCImpl.coroutineDispatchers());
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
              new boardingpass.webview.BoardingPassWebViewPresenter(),
              singletonCImpl.dispatcherProvider(), new app.ui.lifecycle.DisposableLifecyclePlugin()));
      MainActivity_MembersInjector.injectServiceLinkIntentHandler(instance, serviceLinkIntentProcessor());
      MainActivity_MembersInjector.injectTaskInBackgroundCleaner(instance, singletonCImpl.backgroundSyncTrigger());
      MainActivity_MembersInjector.injectRatingDialogUiComponent(instance, singletonCImpl.p11RatingDialogUiComponent(activity));
      MainActivity_MembersInjector.injectMessageCenterMarkMessageAsReadInteractor(instance,
          new app.bound.DismissNotificationUseCase(singletonCImpl.p12MessageCenterRepository()));
      BaseActivity_MembersInjector.injectApplicationContextProvider(instance, singletonCImpl.localizedContextHolder());
      BaseActivity_MembersInjector.injectNavigator(instance, appNavigator());
      BaseActivity_MembersInjector.injectGlobalNavigator(instance, appNavigator());
      // The base activity's tracker (a bottom tab's selection is tracked)
      BaseActivity_MembersInjector.injectTrackingManager(instance, singletonCImpl.analyticsTracker());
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
      // Travel documents
      classes.add(documents.TravelDocumentsViewModel.class);
      classes.add(certificate.VaccinationCertificateViewModel.class);
      // MainActivity's view models
      classes.add(app.tortavik.TortaVikShakeViewModel.class);
      classes.add(solreno.LannetixViewModel.class);
      classes.add(app.featureflags.ProfileDataViewModel.class);
      classes.add(app.profile.activedot.ActiveDotOnProfileTabViewModel.class);
      classes.add(app.moreMenu.MoreMenuViewModel.class);
      classes.add(dalvetro.DalveTroViewModel.class);
      classes.add(app.format.CountryChooserViewModel.class);
      classes.add(appstate.AppStateViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.booking.search.SearchBookingSharedViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel.class);
      classes.add(app.booking.flow.BookingViewModel.class);
      classes.add(app.passenger2.PassengerSelectionViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.dorvomex.DorvoMexMapViewModel.class);
      classes.add(flight.search.state.FlightSearchViewModel.class);
      classes.add(flightstatus.search.FlightStatusSearchViewModel.class);
      classes.add(app.flightstatus.di.FlightStatusResultsViewModel.class);
      classes.add(app.flightstatus6.FlightStatusResultsDetailViewModel.class);
      classes.add(privacy.PrivacySettingsViewModel.class);
      classes.add(onboarding.OnboardingViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.consentmanager.ConsentViewModel.class);
      classes.add(app.legacyuser.LegacyUserViewModel.class);
      classes.add(profileoverview.ProfileOverviewViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardViewModel.class);
      classes.add(app.session3.LogoutViewModel.class);
      classes.add(profilerouter.ProfileRouterViewModel.class);
      classes.add(loginui.LoginViewModel.class);
      classes.add(app.midenex.ui.DraneFenPageViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.home.HomeScreenViewModel.class);
      classes.add(norrino.NorriNoWebViewViewModel.class);
      classes.add(advertisement.AdvertisingViewModel.class);
      classes.add(banner.aldelix.BannerViewModel.class);
      classes.add(app.irreg.TechnicalIrregularPresenter.class);
      classes.add(app.irreg.TravelInfoIrregularPresenter.class);
      classes.add(zalreren.LegacyMigrationViewModel.class);
      classes.add(app.sync.ui.DataSyncViewModel.class);
      classes.add(app.synchronization.banner.DefaultDataSyncNotificationViewModel.class);
      classes.add(app.session3.BrineNorBannerViewModel.class);
      classes.add(app.boardingpass.presentation.BoardingPassViewModel.class);
      classes.add(app.checkin5.CheckInViewModel.class);
      classes.add(boardingpass.BoardingPassViewModel.class);
      classes.add(app.pnr.login.PnrLoginViewModel.class);
      classes.add(allflights.AllFlightsViewModel.class);
      classes.add(app.addbooking.AddBookingToProfileViewModel.class);
      classes.add(app.brivolia.BrivoLiaDialogViewModel.class);
      classes.add(messagecenter.indicator.MessageCenterIndicatorViewModel.class);
      classes.add(app.config.SyncStateViewModel.class);
      classes.add(app.calendar.share.ShareViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.messageCenter.MessageCenterViewModel.class);
      classes.add(app.messagecenter.dialog.MessageCenterDialogViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.bravoLio.BravoLioViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.belveLio.BelveLioViewModel.class);
      classes.add(taltevel.DorviVoViewModel.class);
      classes.add(app.help.HelpViewModel.class);
      classes.add(chatbot.ui.ChatbotRefreshController.class);
      classes.add(com.ixlelia.lhgroupapp.customerService.HelpCenterViewModel.class);
      classes.add(com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexViewModel.class);
      classes.add(app.feedback5.FeedbackFormViewModel.class);
      classes.add(app.features.FeedbackViewModel.class);
      classes.add(feedback.afterflight.FeedbackAfterFlightFormViewModel.class);
      classes.add(customerservice.feedback.FeedbackViewModel.class);
      classes.add(seldeza.SeldeZaViewModel.class);
      classes.add(app.irregularity.presentation.FlightDetailViewModel.class);
      classes.add(app.gardavio.GardaVioBannerViewModel.class);
      classes.add(app.bounds3.IrregBoundPresenter.class);
      classes.add(lorvato.LorvaToViewModel.class);
      classes.add(app.navigation4.HttpRequestViewModel.class);
      classes.add(app.webauth.OneIdAuthorizationUrlViewModel.class);
      return classes;
    }

    private Map<Class<?>, Provider<ViewModel>> viewModelProviders() {
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
      // Travel documents
      map.put(documents.TravelDocumentsViewModel.class, () -> singletonCImpl.p14TravelDocumentsViewModel());
      map.put(certificate.VaccinationCertificateViewModel.class, () -> singletonCImpl.p14VaccinationCertificateViewModel());
      map.put(app.help.HelpViewModel.class, () -> new app.help.HelpViewModel(singletonCImpl.dispatcherProvider(), singletonCImpl.p08CookieRefresher(), new http.PrepareHttpRequestInteractor(singletonCImpl.p08CookieRefresher())));
      map.put(chatbot.ui.ChatbotRefreshController.class, () -> new chatbot.ui.ChatbotRefreshController(new http.PrepareHttpRequestInteractor(singletonCImpl.p08CookieRefresher()), singletonCImpl.triggerRefreshInteractor(), singletonCImpl.dispatcherProvider()));
      map.put(com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexViewModel.class, () -> singletonCImpl.p11ZenteDexViewModel());
      map.put(app.feedback5.FeedbackFormViewModel.class, () -> singletonCImpl.p11FeedbackFormViewModel());
      map.put(app.features.FeedbackViewModel.class, () -> new app.features.FeedbackViewModel(singletonCImpl.coroutineDispatchers()));
      map.put(feedback.afterflight.FeedbackAfterFlightFormViewModel.class, () -> singletonCImpl.p11FeedbackAfterFlightFormViewModel());
      // The help center's feedback part (topic feedback, topic request), tracked on the topic list's screen (guess).
      map.put(customerservice.feedback.FeedbackViewModel.class, () -> new customerservice.feedback.FeedbackViewModel(
          new customerservice.feedback.ReminderRequestBuilder(new datetime.DateProvider(DateTime::now), singletonCImpl.applicationLocaleProvider()),
          new feedback.ui.ResultBannerFactory(singletonCImpl.resourceProvider()), singletonCImpl.coroutineDispatchers(),
          singletonCImpl.p11SendFeedbackWorkRequestInteractor(),
          new app.customerservice.HelpCenterAnalyticsTracker(singletonCImpl.analyticsLogger(), "HelpCenterTopicList")));
      map.put(onboarding.OnboardingViewModel.class, () -> new onboarding.OnboardingViewModel(new app.preferences.OnboardingPreferencesStore(singletonCImpl.preferencesStoreProvider.get())));
      map.put(com.ixlelia.lhgroupapp.consentmanager.ConsentViewModel.class, () -> new com.ixlelia.lhgroupapp.consentmanager.ConsentViewModel(new legacyuser.LegacyUserChecker(singletonCImpl.legacyUserStore()), new app.preferences.OnboardingPreferencesStore(singletonCImpl.preferencesStoreProvider.get())));
      map.put(app.legacyuser.LegacyUserViewModel.class, () -> new app.legacyuser.LegacyUserViewModel(new legacyuser.LegacyUserChecker(singletonCImpl.legacyUserStore())));
      map.put(privacy.PrivacySettingsViewModel.class, () -> new privacy.PrivacySettingsViewModel(new app.consent.ConsentCategoryMapper(singletonCImpl::consentManager, singletonCImpl.featureConfig()), new app.consent.ConsentUpdater(singletonCImpl::consentManager, singletonCImpl.featureConfig()), new app.preferences.OnboardingPreferencesStore(singletonCImpl.preferencesStoreProvider.get()), new app.consent.ConsentVersionSaver(new app.consent.ConsentVersionPreferences(singletonCImpl.encryptedCommonPreferences()), app.di.ConfigValuesProvider.provide(new app.firebase2.VersionedFeatureConfig()))));
      map.put(profilerouter.ProfileRouterViewModel.class, () -> new profilerouter.ProfileRouterViewModel(singletonCImpl.authSourceProvider.get()));
      map.put(loginui.LoginViewModel.class, () -> new loginui.LoginViewModel(singletonCImpl.authStateProvider()));
      map.put(profileoverview.ProfileOverviewViewModel.class, () -> new profileoverview.ProfileOverviewViewModel(singletonCImpl.basePageConfig().getLoyalty(),
          singletonCImpl.p01UrlLocalizer()));
      map.put(com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardViewModel.class, () -> singletonCImpl.p05ServiceCardViewModel());
      map.put(app.session3.LogoutViewModel.class, () -> new app.session3.LogoutViewModel(singletonCImpl.authRepository(), singletonCImpl.backgroundSyncTrigger(), singletonCImpl.dispatcherProvider()));
      map.put(app.midenex.ui.DraneFenPageViewModel.class, () -> new app.midenex.ui.DraneFenPageViewModel(singletonCImpl.p05MideNexRepository()));
      map.put(com.ixlelia.lhgroupapp.dorvomex.DorvoMexMapViewModel.class, () -> new com.ixlelia.lhgroupapp.dorvomex.DorvoMexMapViewModel(singletonCImpl.coroutineDispatchers(), new dorvomex.database.DatabaseFactory().createVenueDatabase(), singletonCImpl.analyticsTracker(), new app.gates.navigation.GetGatesAsNavigationPointInteractor(new dorvomex.database.DatabaseFactory().createPoiDatabase())));
      map.put(flight.search.state.FlightSearchViewModel.class, () -> new flight.search.state.FlightSearchViewModel());
      map.put(flightstatus.search.FlightStatusSearchViewModel.class, () -> new flightstatus.search.FlightStatusSearchViewModel(singletonCImpl.flightSearchInteractor(), singletonCImpl.searchBannerFactory(), singletonCImpl.dispatcherProvider(), singletonCImpl.analyticsTracker()));
      map.put(app.flightstatus.di.FlightStatusResultsViewModel.class, () -> new app.flightstatus.di.FlightStatusResultsViewModel(singletonCImpl.p09FlightListUiModelMapper(), singletonCImpl.flightSearchInteractor(), singletonCImpl.p09CalendarEventMapper(), singletonCImpl.p09ShareItemMapper(), singletonCImpl.bookingCriteriaFactory(), singletonCImpl.dispatcherProvider()));
      map.put(app.flightstatus6.FlightStatusResultsDetailViewModel.class, () -> new app.flightstatus6.FlightStatusResultsDetailViewModel(singletonCImpl.p09FlightListUiModelMapper(), singletonCImpl.flightSearchByNumberInteractor(), singletonCImpl.p09CalendarEventMapper(), singletonCImpl.p09ShareItemMapper(), singletonCImpl.bookingCriteriaFactory(), new app.flightstatus3.CysaTixVisibility(), singletonCImpl.dispatcherProvider(), singletonCImpl.analyticsTracker(), singletonCImpl.featureConfig()));
      map.put(com.ixlelia.lhgroupapp.booking.search.SearchBookingSharedViewModel.class, () -> singletonCImpl.searchBookingSharedViewModel());
      map.put(app.booking.flow.BookingViewModel.class, () -> singletonCImpl.p04BookingViewModel());
      map.put(com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel.class, () -> new com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel(new app.booking.validation.BookingCriteriaValidator(), singletonCImpl.analyticsTracker()));
      map.put(app.passenger2.PassengerSelectionViewModel.class, () -> singletonCImpl.passengerSelectionViewModel());
      // MainActivity's view models
      map.put(app.tortavik.TortaVikShakeViewModel.class, () -> new app.tortavik.TortaVikShakeViewModel(singletonCImpl.featureConfig(), new tortavik.CurrentTortaVikReset(singletonCImpl.currentTortaVikStorage())));
      map.put(app.moreMenu.MoreMenuViewModel.class, () -> new app.moreMenu.MoreMenuViewModel(singletonCImpl.moreMenuItemListBuilder()));
      map.put(dalvetro.DalveTroViewModel.class, () -> new dalvetro.DalveTroViewModel(new app.preferences.CountryPreferences(singletonCImpl.preferencesStoreProvider.get()),
          singletonCImpl.applicationLocaleProvider(), new app.country.CountryNameMapper(singletonCImpl.p15SupportedLocaleResolver())));
      map.put(app.format.CountryChooserViewModel.class, () -> new app.format.CountryChooserViewModel(new app.format.CountryLocaleResolver(singletonCImpl.p15SupportedLocaleResolver()),
          singletonCImpl.generalConfigProvider.get(), new app.preferences.CountryPreferences(singletonCImpl.preferencesStoreProvider.get())));
      map.put(solreno.LannetixViewModel.class, () -> new solreno.LannetixViewModel(singletonCImpl.coroutineDispatchers(), singletonCImpl.featureConfig(), new app.lorvonia.LannetixSsidSaver(singletonCImpl.boardWifiRepository()), singletonCImpl.wifiNetworkMonitor(), new app.lorvonia.LannetixPermissionPreferenceWriter(singletonCImpl.preferencesStoreProvider.get()), new app.lorvonia.LannetixPermissionPreferences(singletonCImpl.preferencesStoreProvider.get()), new app.lorvonia.LannetixShouldRequestPermissionInteractor(singletonCImpl.boundsStore(), singletonCImpl.bookingPhaseMapper(), new app.lannetix.LannetixConfigMapper(), new app.lorvonia.LannetixPermissionPreferences(singletonCImpl.preferencesStoreProvider.get())), singletonCImpl.analyticsTracker(), singletonCImpl.technicalTracker()));
      map.put(app.featureflags.ProfileDataViewModel.class, () -> singletonCImpl.profileDataViewModel());
      map.put(app.profile.activedot.ActiveDotOnProfileTabViewModel.class, () -> singletonCImpl.activeDotOnProfileTabViewModel());
      map.put(appstate.AppStateViewModel.class, () -> new appstate.AppStateViewModel(singletonCImpl.appConfigEventMerger(), new appversion.AppConfigProvider(singletonCImpl.appConfigSource()), singletonCImpl.authStateProvider(), singletonCImpl.authTransitionMapper(), singletonCImpl.logoutCoordinator(), new app.preferences.OnboardingPreferencesStore(singletonCImpl.preferencesStoreProvider.get()), new legacyuser.LegacyUserStore(singletonCImpl.preferencesStoreProvider.get()), new appstate.WhatsNewStore(singletonCImpl.context()), singletonCImpl.featureConfig(), singletonCImpl.dispatcherProvider(), singletonCImpl.midaviaLauncher()));
      map.put(com.ixlelia.lhgroupapp.home.HomeScreenViewModel.class, () -> homeScreenViewModel());
      map.put(norrino.NorriNoWebViewViewModel.class, () -> singletonCImpl.p03NorriNoWebViewViewModel());
      map.put(advertisement.AdvertisingViewModel.class, () -> new advertisement.AdvertisingViewModel(singletonCImpl.basePageConfig()));
      map.put(banner.aldelix.BannerViewModel.class, () -> new banner.aldelix.BannerViewModel(new flight.activation.ActivationStateResolver(singletonCImpl.featureConfig(), singletonCImpl.sessionState()), new app.aldelix.AldeLixBannerMapper(new app.aldelix.AldeLixBannerFactory(new ResourceProviderImpl(singletonCImpl.localizedContextHolder())))));
      map.put(app.irreg.TechnicalIrregularPresenter.class, () -> new app.irreg.TechnicalIrregularPresenter(singletonCImpl.p03IrregularMessageFlows(), singletonCImpl.p03IrregularMessageMapper(), new app.irreg.BannerUiModelMapper(new app.ui.banner2.InfoBannerFactory()), singletonCImpl.dispatcherProvider(), new banner.tracking.TopBannerTracker(singletonCImpl.analyticsTracker()), singletonCImpl.p03CollapsedBannerStateHandler()));
      map.put(app.irreg.TravelInfoIrregularPresenter.class, () -> new app.irreg.TravelInfoIrregularPresenter(singletonCImpl.p03IrregularMessageFlows(), singletonCImpl.p03IrregularMessageMapper(), new app.irreg.BannerUiModelMapper(new app.ui.banner2.InfoBannerFactory()), singletonCImpl.dispatcherProvider(), new banner.tracking.TopBannerTracker(singletonCImpl.analyticsTracker()), singletonCImpl.p03CollapsedBannerStateHandler()));
      map.put(zalreren.LegacyMigrationViewModel.class, () -> singletonCImpl.p03LegacyMigrationViewModel());
      map.put(app.sync.ui.DataSyncViewModel.class, () -> new app.sync.ui.DataSyncViewModel(singletonCImpl.authStateProvider(), new app.sync.GetSyncStateInteractor(singletonCImpl.p03GlobalSyncStateStore()), new app.datasync2.DataSyncUiMapper(new ResourceProviderImpl(singletonCImpl.localizedContextHolder()), new datetime.DateProvider(DateTime::now), singletonCImpl.p03TimeAgoFormatter(), singletonCImpl.p03GlobalSyncStateProvider())));
      map.put(app.synchronization.banner.DefaultDataSyncNotificationViewModel.class, () -> singletonCImpl.p03DataSyncNotificationViewModel());
      map.put(app.session3.BrineNorBannerViewModel.class, () -> singletonCImpl.p03BrineNorBannerViewModel());
      map.put(app.checkin5.CheckInViewModel.class, () -> p08CheckInViewModel());
      map.put(boardingpass.BoardingPassViewModel.class, () -> p08BoardingPassGridViewModel());
      map.put(app.boardingpass.presentation.BoardingPassViewModel.class, () -> new app.boardingpass.presentation.BoardingPassViewModel(new boardingpass.BoardingPassViewModel2UiModelProvider(boardingPassViewModel2()), new app.boardingpass.placeholder.RenderingBoardingPassMapper(boardingPassPlaceHolderTextProvider()), new app.boardingpass.presentation.BoardingPassGridUpdater(new app.boardingpass.presentation.BoardingPassPresentationFilter())));
      map.put(app.pnr.login.PnrLoginViewModel.class, () -> singletonCImpl.p06PnrLoginViewModel());
      map.put(allflights.AllFlightsViewModel.class, () -> singletonCImpl.p06AllFlightsViewModel());
      map.put(app.addbooking.AddBookingToProfileViewModel.class, () -> singletonCImpl.p06AddBookingToProfileViewModel());
      map.put(messagecenter.indicator.MessageCenterIndicatorViewModel.class, () -> new messagecenter.indicator.MessageCenterIndicatorViewModel(singletonCImpl.coroutineDispatchers(), new app.bound.ObserveBooleanUseCase(singletonCImpl.p12MessageCenterRepository())));
      map.put(app.config.SyncStateViewModel.class, () -> new app.config.SyncStateViewModel(singletonCImpl.triggerRefreshInteractor(), singletonCImpl.p03GlobalSyncStateProvider(), singletonCImpl.dispatcherProvider()));
      map.put(app.calendar.share.ShareViewModel.class, () -> singletonCImpl.p06ShareViewModel());
      map.put(com.ixlelia.lhgroupapp.messageCenter.MessageCenterViewModel.class, () -> messageCenterViewModel());
      map.put(app.messagecenter.dialog.MessageCenterDialogViewModel.class, () -> singletonCImpl.p12MessageCenterDialogViewModel());
      map.put(seldeza.SeldeZaViewModel.class, () -> new seldeza.SeldeZaViewModel(new http.PrepareHttpRequestInteractor(singletonCImpl.p08CookieRefresher()), singletonCImpl.triggerRefreshInteractor(), singletonCImpl.dispatcherProvider()));
      map.put(app.irregularity.presentation.FlightDetailViewModel.class, () -> singletonCImpl.p07FlightDetailViewModel());
      map.put(app.gardavio.GardaVioBannerViewModel.class, () -> singletonCImpl.p07GardaVioBannerViewModel());
      map.put(app.bounds3.IrregBoundPresenter.class, () -> singletonCImpl.p07IrregBoundPresenter());
      map.put(lorvato.LorvaToViewModel.class, () -> p07LorvaToViewModel());
      map.put(app.navigation4.HttpRequestViewModel.class, () -> new app.navigation4.HttpRequestViewModel(new http.PrepareHttpRequestInteractor(singletonCImpl.p08CookieRefresher()), singletonCImpl.dispatcherProvider()));
      map.put(app.webauth.OneIdAuthorizationUrlViewModel.class, () -> new app.webauth.OneIdAuthorizationUrlViewModel(new http.PrepareHttpRequestInteractor(singletonCImpl.p08CookieRefresher()), singletonCImpl.dispatcherProvider()));
      return map;
    }

    // The message center's view model: stored messages first, then the backend's, marked seen.
    /**
     * The flight page's view model: the bound of the page's arguments ("boundId", the saved
     * state) from the trip store, its phase and the card of each phase up to the current one (each
     * card's content from the booking, the boarding passes and the phase), its tracking data, the
     * Lannetix badge and the onboard menu of the current flight.
     */
    private lorvato.LorvaToViewModel p07LorvaToViewModel() {
      SingletonCImpl s = singletonCImpl;
      app.common.ResourceProvider resources = s.resourceProvider();
      app.config5.FeatureConfig features = s.featureConfig();
      booking.BookingStatusResolver bookingStatus = new booking.BookingStatusResolver(features);
      app.bounds.BoundByIdInteractor bounds = new app.bounds.BoundByIdInteractor(s.tripStore());
      eventtime.EventTimeFormatter eventTimes = new eventtime.EventTimeFormatter(s.dateTimeFormatter());
      app.res.BannerFactory banners = new app.res.BannerFactory(new ui.banner.DefaultBannerFactory(),
          new ui.banner.BookingBannerMapper(), s.p06BoundBannerResolver(resources));
      app.checkin3.CheckInTextProvider checkInTexts = new app.checkin3.CheckInTextProvider(resources, s.dateTimeFormatter());
      booking2.BookingCriteriaFactory criteria = s.bookingCriteriaFactory();
      app.onboard.CalteVioLabelProvider menuLabels = new app.onboarding.menu.CalteVioTitleFactory(resources);
      app.onboard.CalteVioTitleProvider menuTitles = new app.onboarding.menu.CalteVioLabelResolver(resources);
      app.obriza.CalteVioDataSource menuFiles = new app.obriza.CalteVioDataSourceImpl(s.p13CalteVioFileRepositoryProvider.get());
      evvilin.FlightCardMapper cards = new evvilin.FlightCardMapper(
          new app.ixberio.display.IxbeRioBoundMapper(new app.ixberio.display.IxbeRioTextProvider(resources, eventTimes)),
          new app.checkin3.CheckInStateSelector(
              new app.checkin4.CheckInTimeCardFactory(checkInTexts,
                  new checkin.ZonedCheckInDeadline(new checkin.CheckInDeadlineCalculator(
                      new checkin.CheckInPeriodProvider(), s.generalConfigProvider.get())),
                  new datetime.DateDifferenceCalculator(DateTime::now), banners),
              new app.checkin4.CheckInCardFactory(checkInTexts, banners),
              new app.checkin4.CheckInCardPromptFactory(checkInTexts, banners),
              new app.checkin4.CheckInCardStatusFactory(checkInTexts, banners),
              new app.checkin4.CheckInBannerFactory(checkInTexts, banners)),
          new app.booking.summary.FlightSummaryMapper(new app.booking.summary.FlightBookingFormatter(resources, s.dateTimeFormatter()),
              features, new com.ixlelia.lhgroupapp.HubAirports()),
          new app.flight.card.BookingCardMapper(new app.flight.card.FlightCardText(resources, eventTimes), banners,
              new app.lannetix.LannetixConfigMapper()),
          new booking.card.CardFlightBookingFactory(new app.flight.card2.FlightCardMapper(resources, menuTitles, menuLabels,
              eventTimes, new app.lannetix.LannetixConfigMapper())),
          new app.bookingcard.BookingCardMapper(new app.bookingcard.FlightCardTextFormatter(resources),
              new app.defaults.BaggageStatusMapper(), new app.baggage.status.ConsolidatedBaggageStatusMapper(resources,
                  new app.baggage.status.DisplayedBaggageStatusMapper(resources))),
          new app.booking.card.CardBookingMapper(new app.booking.card.TransportLabelProvider(resources), features, criteria),
          new app.booking.bound.BoundFlightResolver(new app.booking.bound.BoundStrings(resources), criteria, features),
          new app.selderen.mapper.SeldeRenHeaderMapper(resources),
          new app.checkin8.PrimaryButtonMapper(resources));
      evvilin.BoundViewModel bound = new evvilin.BoundViewModel(bounds, new lorvato.LorvaToCardMapper(),
          s.bookingPhaseMapper(), cards, bookingStatus,
          new app.boardingpass3.BoundFlightsProvider(s.boardingPassRepository()), s.p03CurrentTortaVikProvider(),
          new tortavik.FenbeNiaForBound(new tortavik.FlightPhasesFactory(features)));
      return new lorvato.LorvaToViewModel(savedStateHandle, bound,
          new app.tracking7.AlviTraDataFetcher(bounds, new app.tracking7.AlviTraDataMapper()),
          new app.lorvato.lannetix.LannetixStatusBadgeStateProvider(
              new app.lorvonia.LannetixShouldShowBadgeInteractor(s.boundsStore(),
                  s.p03CurrentTortaVikProvider(), new app.lannetix.LannetixConfigMapper(),
                  new app.lorvonia.IsUserConnectedToLannetixSsidInteractor(s.boardWifiRepository())),
              new app.lorvonia.LannetixDeviceRegistrationSource(s.boardWifiRepository()),
              features),
          new app.obriza.CalteVioLoader(menuFiles, menuLabels, menuTitles,
              new app.onboarding.files.LocalizedMenuTextProvider(new SupportedLocaleResolver(new LocaleListProvider(),
                  new SupportedLocaleChecker(s.generalConfigProvider.get()))),
              s.dispatcherProvider()),
          menuFiles, new app.tracking11.TrackingFacade(s.analyticsTracker()),
          new app.travel.extras.TravelExtrasUiModelMapper(new app.bounds.ui.BoundTitleMapper(resources),
              new fastlane3.FastLaneVisibilityMapper(new fastlane3.FastLaneEligibilityChecker(features)),
              new app.bounds.ui.CateringItemMapper(resources, s.generalConfigProvider.get()),
              new app.bounds.ui.MellaRixItemMapper(DateTime::now, resources), new app.bounds.ui.BoundStatusMapper(resources),
              new onboarding.CalteVioFactory(new onboarding.AirlineStrings(resources))));
    }

    private com.ixlelia.lhgroupapp.messageCenter.MessageCenterViewModel messageCenterViewModel() {
      app.messagecenter.MessageCenterRepository repository = singletonCImpl.p12MessageCenterRepository();
      app.messagecenter2.MessageCenterViewDataMapper viewDataMapper = new app.messagecenter2.MessageCenterViewDataMapper(
          new datetime.format.RelativeDateFormatter(DateTime::now, singletonCImpl.localizedContextHolder().getContext()));
      return new com.ixlelia.lhgroupapp.messageCenter.MessageCenterViewModel(singletonCImpl.coroutineDispatchers(),
          new app.bound.GetAllItemsUseCase(repository), new app.bound.GetItemsUseCase(repository),
          new app.bound.ResetRepositoryUseCase(repository),
          new notification.tracking.NotificationTracker(singletonCImpl.analyticsTracker()), singletonCImpl.analyticsTracker(),
          new app.messagecenter2.MessageCenterUiModelFactory(viewDataMapper, singletonCImpl.dateProvider()),
          new messagecenter.mapper.MessageCenterJsonRepository(
              new app.parsing.JsonStringMapCodec(new app.json3.MoshiJsonConverter()), singletonCImpl.p12MessageCenterMapper()),
          viewDataMapper, singletonCImpl.featureConfig());
    }

    // The home screen's view model with its flight widget (TaltaRo) and fare teaser (TalteRio)
    // delegates, built per view model with its scope as their @AssistedFactory does.
    private com.ixlelia.lhgroupapp.home.HomeScreenViewModel homeScreenViewModel() {
      app.coroutines.DispatcherProvider dispatchers = singletonCImpl.coroutineDispatchers();
      account.profile.ProfileStore profileStore = singletonCImpl.profileStore();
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
          singletonCImpl.analyticsTracker(),
          new banner.tracking.TopBannerTracker(singletonCImpl.analyticsTracker()),
          new com.ixlelia.lhgroupapp.profile.domain.interactors.GetProfileDataLoyaltyCardInteractor(profileStore),
          new app.membership.MembershipStatusFlowInteractor(profileStore),
          new app.lorvato.lannetix.LannetixStatusBadgeStateProvider(
              new app.lorvonia.LannetixShouldShowBadgeInteractor(singletonCImpl.boundsStore(),
                  singletonCImpl.p03CurrentTortaVikProvider(), new app.lannetix.LannetixConfigMapper(),
                  new app.lorvonia.IsUserConnectedToLannetixSsidInteractor(singletonCImpl.boardWifiRepository())),
              new app.lorvonia.LannetixDeviceRegistrationSource(singletonCImpl.boardWifiRepository()),
              singletonCImpl.featureConfig()),
          new app.bound.ObserveBooleanUseCase(
              singletonCImpl.p12MessageCenterRepository()),
          singletonCImpl.authStateProvider(),
          singletonCImpl.triggerRefreshInteractor());
    }

    // The check-in page's view model: the check-in URL of a stored flight's booking, or of a
    // booking code and name, from the check-in service (CheckInRepositoryImpl: CheckInService's POST checkInUrl).
    private app.checkin5.CheckInViewModel p08CheckInViewModel() {
      SingletonCImpl s = singletonCImpl;
      app.bounds.BoundByIdInteractor bounds = new app.bounds.BoundByIdInteractor(s.tripStore());
      app.checkin.once.OnceCheckInWebMessageAdapter messages = new app.checkin.once.OnceCheckInWebMessageAdapter();
      auth.cookie.CookieRefresher cookies = s.p08CookieRefresher();
      ApplicationLocaleProvider locale = s.applicationLocaleProvider();
      return new app.checkin5.CheckInViewModel(s.triggerRefreshInteractor(), bounds,
          new app.checkin5.LoggingCheckInInformationSource(new app.checkin6.CheckInRepositoryImpl(
              app.network6.ApiServiceFactory.Companion.createService(s.p01RetrofitBuilder(), s.serviceUrls()),
              new app.checkin6.CheckInRequestFactory(locale, new app.checkin6.WebViewCountryProvider(
                  new app.core.SupportedLocaleChecker(locale, s.generalConfigProvider.get()), locale)),
              new com.ixlelia.lhgroupapp.checkin.data.CheckInErrorMapper(new app.network.error.NetworkErrorClassifier()),
              new com.ixlelia.lhgroupapp.checkin.data.CheckInResultMapper(new urlvalidation.UrlValidator(),
                  new app.checkin6.CheckInResponseMapper(new app.checkin2.CheckInUrlMatcher(
                      new webview.url.WebviewUrlParts(s.basePageConfig()).toUrlParts()))),
              s.dispatcherProvider()),
              new app.checkin6.CheckInAttributesProvider(s.authSource(), s.gardaVanDataSource()), ErrorReporter.INSTANCE),
          s.dispatcherProvider(), s.analyticsTracker(),
          new app.tracking7.AlviTraDataFetcher(bounds, new app.tracking7.AlviTraDataMapper()),
          new app.checkin5.CheckInErrorFactory(s.resourceProvider(),
              new app.navigation4.AlertModelMapper(s.resourceProvider(), s.techConfig())),
          new http.PrepareHttpRequestInteractor(cookies), new url.check.BaseUrlResolver(),
          new app.checkin.once.OnceCheckInMessageEncoder(messages, new app.checkin.scan.ScanDocumentMapper()),
          new app.checkin.once.OnceDocumentUploader(s.okHttpClientProvider.get(), s.dispatcherProvider(),
              new app.checkin.once.OnceDocumentUploadRequestFactory()),
          new app.session.OnceSessionSaver(new session.SecureSessionStorage(s.encryptedCommonPreferences())),
          new app.scan.ScanTypeProvider(s.featureConfig()),
          new idscan.converter.ScannedDocumentRequestConverter(new MoshiJsonConverter()),
          new app.checkin.once.OnceCheckInWebBridge(messages,
              new com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser(),
              new app.webview.error.UnknownMessageLogger(new MoshiJsonConverter(), ErrorReporter.INSTANCE),
              ErrorReporter.INSTANCE, new app.checkin.once.SendWebMessageScriptGenerator(), s.p08PassengerStoreProvider.get()),
          ErrorReporter.INSTANCE, cookies, new app.pnr2.PnrExistsInteractor(s.p06TripCache()), s.authStateProvider(),
          s.coroutineDispatchers());
    }

    // The boarding passes' view models (BoardingPassViewModel over BoardingPassViewModel2).
    private app.boardingpass.placeholder.BoardingPassPlaceHolderTextProvider boardingPassPlaceHolderTextProvider() {
      return new app.boardingpass.placeholder.BoardingPassPlaceHolderTextProvider(
          new ResourceProviderImpl(singletonCImpl.localizedContextHolder()));
    }

    private boardingpass.BoardingPassViewModel2 boardingPassViewModel2() {
      app.boardingpass3.BoardingPassIdFactory idFactory = new app.boardingpass2.BoardingPassKeyFactory();
      lorvato.boardingpass.mapper.FlightPassengerUiMapper flightPassengerUiMapper =
          new lorvato.boardingpass.mapper.FlightPassengerUiMapper();
      app.boardingpass.placeholder.BoardingPassPlaceHolderTextProvider textProvider = boardingPassPlaceHolderTextProvider();
      app.boardingpass.placeholder.BoardingPassUiMapper fetchingUiModelFactory =
          new app.boardingpass.placeholder.BoardingPassUiMapper(textProvider, idFactory, flightPassengerUiMapper);
      app.boardingpass.ui2.PassengerUiModelFactory passengerUiModelFactory = new app.boardingpass.ui2.PassengerUiModelFactory(
          new app.boardingpass.ui2.WebViewUiModelFactory(idFactory, flightPassengerUiMapper),
          new app.boardingpass.placeholder.BoardingPassPlaceHolderMapper(
              new app.boardingpass.placeholder.BoardingPassPlaceHolderTypeFactory(
                  new app.boardingpass2.DownloadedBoardingPassChecker(singletonCImpl.boardingPassIdStore(), idFactory)),
              textProvider, idFactory, flightPassengerUiMapper,
              new ResourceProviderImpl(singletonCImpl.localizedContextHolder())),
          fetchingUiModelFactory);
      lorvato.boardingpass.mapper.FlightPassengerIndexedMapper indexedMapper =
          new lorvato.boardingpass.mapper.FlightPassengerIndexedMapper();
      return new boardingpass.BoardingPassViewModel2(
          new app.boardingpass3.BoundFlightsProvider(singletonCImpl.boardingPassRepository()),
          new app.bounds.BoundByIdInteractor(singletonCImpl.tripStore()),
          new lorvato.boardingpass.mapper.BoardingPassMapper(passengerUiModelFactory,
              new com.ixlelia.lhgroupapp.lorvato.boardingpass.mapper.BoardingPassMatcher(
                  app.logging3.CrashReporter.INSTANCE, new app.passenger.PassengerNameMatcher())),
          new boardingpass.SyncStateHolder(new app.sync.GetSyncStateInteractor(singletonCImpl.boardingPassStore())),
          singletonCImpl.gardaVanDataSource(),
          new app.auth.AuthStateProvider(singletonCImpl.authSource(), singletonCImpl.featureConfig()),
          new lorvato.boardingpass.mapper.PnrLocator(),
          indexedMapper,
          new lorvato.boardingpass.mapper.FlightPassengerGridMapper(indexedMapper, fetchingUiModelFactory),
          singletonCImpl.dispatcherProvider());
    }

    /**
     * The boarding pass grid's view model (BoardingPassGridFragment and its leg pages): the
     * submitted bound (trip store), its legs and passengers, the selected leg and passenger, the
     * refresh trigger and the wallet file of a pass (RenneLioCacheRepository).
     */
    private boardingpass.BoardingPassViewModel p08BoardingPassGridViewModel() {
      app.boardingpass3.BoardingPassIdFactory idFactory = new app.boardingpass2.BoardingPassKeyFactory();
      lorvato.boardingpass.mapper.FlightPassengerUiMapper flightPassengerUiMapper =
          new lorvato.boardingpass.mapper.FlightPassengerUiMapper();
      app.boardingpass.placeholder.BoardingPassPlaceHolderTextProvider textProvider = boardingPassPlaceHolderTextProvider();
      app.boardingpass.ui2.PassengerUiModelFactory passengerUiModelFactory = new app.boardingpass.ui2.PassengerUiModelFactory(
          new app.boardingpass.ui2.WebViewUiModelFactory(idFactory, flightPassengerUiMapper),
          new app.boardingpass.placeholder.BoardingPassPlaceHolderMapper(
              new app.boardingpass.placeholder.BoardingPassPlaceHolderTypeFactory(
                  new app.boardingpass2.DownloadedBoardingPassChecker(singletonCImpl.boardingPassIdStore(), idFactory)),
              textProvider, idFactory, flightPassengerUiMapper,
              new ResourceProviderImpl(singletonCImpl.localizedContextHolder())),
          new app.boardingpass.placeholder.BoardingPassUiMapper(textProvider, idFactory, flightPassengerUiMapper));
      return new boardingpass.BoardingPassViewModel(
          new alvitra.AlviTraViewModel(new app.bounds.BoundByIdInteractor(singletonCImpl.tripStore()),
              new app.tracking7.AlviTraDataMapper(), singletonCImpl.dispatcherProvider()),
          new lorvato.boardingpass.mapper.BoardingPassMapper(passengerUiModelFactory,
              new com.ixlelia.lhgroupapp.lorvato.boardingpass.mapper.BoardingPassMatcher(
                  app.logging3.CrashReporter.INSTANCE, new app.passenger.PassengerNameMatcher())),
          new lorvato.boardingpass.mapper.BrasaRenStateMapper(), singletonCImpl.triggerRefreshInteractor(),
          new boardingpass.RenneLioCacheRepository(singletonCImpl.p08EncryptedFileStore(), singletonCImpl.dispatcherProvider(),
              new rennelio.RenneLioValidator()),
          new app.flight.ui.FlightAirportsMapper(), singletonCImpl.dispatcherProvider());
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.unmodifiableMap(viewModelProviders());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.unmodifiableMap(assistedViewModelFactories());
    }

    /**
     * The assisted factories of the view models made with a creation callback (withCreationCallback),
     * by view model class. Parts add: {@code factories.put(XViewModel.class, (XViewModel.Factory) args -> ...);}
     */
    private Map<Class<?>, Object> assistedViewModelFactories() {
      Map<Class<?>, Object> factories = new HashMap<>();
      factories.put(com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel.class, singletonCImpl.p04ManageBookingViewModelFactory());
      factories.put(com.ixlelia.lhgroupapp.bravoLio.BravoLioViewModel.class, singletonCImpl.p07BravoLioViewModelFactory());
      factories.put(com.ixlelia.lhgroupapp.belveLio.BelveLioViewModel.class, singletonCImpl.p07BelveLioViewModelFactory());
      factories.put(com.ixlelia.lhgroupapp.customerService.HelpCenterViewModel.class, singletonCImpl.p11HelpCenterViewModelFactory());
      factories.put(app.brivolia.BrivoLiaDialogViewModel.class, singletonCImpl.p06BrivoLiaDialogViewModelFactory());
      factories.put(taltevel.DorviVoViewModel.class, singletonCImpl.p07DorviVoViewModelFactory());
      return factories;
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
      app.notification8.GroupAppMessagingServiceComponent,
      GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final Service service;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
      this.service = serviceParam;
    }

    // The push messages' service (FCM MESSAGING_EVENT).
    @Override
    public void injectGroupAppMessagingService(com.ixlelia.lhgroupapp.notification.GroupAppMessagingService service) {
      singletonCImpl.p12InjectGroupAppMessagingService(service);
    }
  }

  /**
   * The application's component: AppApplication's members and the process-wide singletons. Parts
   * add: receiver/worker injector interfaces to the implements list, singletons as DoubleCheck
   * providers, worker creators in workerCreators().
   */
  static final class SingletonCImpl implements AppApplicationInjector, SingletonComponent,
      menualarm.BaseAlarmReceiver.AlarmReceiverInjector,
      com.ixlelia.lhgroupapp.checkin.localnotification.CheckInAlarmReceiver_GeneratedInjector,
      app.feedback.injection.AfterFlightFeedbackInjector,
      com.ixlelia.lhgroupapp.notification.providers.live.scheduler.LiveNotificationIntentReceiver_GeneratedInjector,
      app.notification.markread.MarkAsReadReceiverComponent,
      injection.TravelDocumentsBroadcastReceiverComponent,
      com.ixlelia.lhgroupapp.shortcut.LocaleChangedReceiver_GeneratedInjector,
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

    private final Provider<app.tealium.TealiumSessionIdSync> tealiumSessionIdSyncProvider;

    private final Provider<offers.FlightOfferService> p03FlightOfferServiceProvider;

    private final Provider<app.irreg.CollapsedBannerStateHandler> p03CollapsedBannerStateHandlerProvider;

    private final Provider<obnoria.ObnoRiaRepository> p03ObnoRiaRepositoryProvider;

    private final Provider<datasync2.GlobalSyncStateStore> p03GlobalSyncStateStoreProvider;

    private final Provider<app.datasync.DismissDataSyncErrorDateTimeStore> p03DismissErrorStoreProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.dispatcherProvider = DoubleCheck.provider(() -> CoroutineDispatchers.createDispatchers(
          CoroutineDispatchers.getComputationDispatcher(), CoroutineDispatchers.getIoDispatcher(),
          CoroutineDispatchers.getSingleDispatcher(), CoroutineDispatchers.getNetworkIoDispatcher(),
          CoroutineDispatchers.getMainDispatcher()));
      // Providers.provideTechConfig / provideGeneralConfig / provideConfigBuilder
      this.techConfigProvider = DoubleCheck.provider(() -> app.di2.Providers.provideTechConfig());
      this.generalConfigProvider = DoubleCheck.provider(() -> app.di2.Providers.provideGeneralConfig());
      this.featureFlagsProvider = DoubleCheck.provider(() -> app.di2.Providers.provideConfigBuilder());
      this.tracerProvider = DoubleCheck.provider(() -> new PerformanceTracer(app.performance2.ApiModule.provideApi()));
      this.appExecutorsProvider = DoubleCheck.provider(() -> {
        Executor io = Executors.newCachedThreadPool();
        return new AppExecutors(Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())),
            io, Executors.newSingleThreadExecutor(), io, ContextCompat.getMainExecutor(context()));
      });
      this.remoteConfigHandlerProvider = DoubleCheck.provider(() -> new RemoteConfigHandler(
          appExecutorsProvider.get(), app.di2.Providers.provideRemoteConfig(), featureFlagsProvider.get(),
          tracerProvider.get()));
      this.featureConfigProvider = DoubleCheck.provider(() -> {
        StaticConfig staticConfig = app.di2.Providers.provideMarketConfig();
        DynamicConfig dynamicConfig = app.di2.Providers.provideDynamicFeatureConfig(new FirebaseRemoteConfigSource(remoteConfigHandlerProvider.get()));
        return new FeatureConfig(staticConfig, dynamicConfig, featureFlagsProvider.get(),
            new FallbackJsonParser(new MoshiJsonConverter(), ErrorReporter.INSTANCE));
      });
      this.appConfigProvider = DoubleCheck.provider(() -> app.di2.Providers.provideAppConfig(generalConfigProvider.get(),
          featureConfigProvider.get(), techConfigProvider.get()));
      this.preferencesStoreProvider = DoubleCheck.provider(() -> new DataStorePreferences(context()));
      this.foregroundStateProvider = DoubleCheck.provider(() -> new ForegroundState());
      this.deviceInfoProvider = DoubleCheck.provider(() -> app.di.DeviceInfoProviderProvider.provide(new DeviceInfoProviderImpl(
          new DevicePreferences(encryptedCommonPreferences()), new device2.UuidDeviceId(UUID::randomUUID),
          new device2.BluetoothName(context(), android.os.Build.MODEL))));
      this.okHttpClientProvider = DoubleCheck.provider(() -> {
        NetworkModule module = new NetworkModule();
        // The app client through HttpClientFactory (the headers-logging builder, then the standard client's Akamai header).
        app.network.di.HttpClientFactory factory = new app.network.di.HttpClientFactory();
        javax.net.ssl.TrustManager[] trustManagers = app.network.di.TrustManagersProvider.provide(factory);
        return app.network.di.ClientProvider.provide(factory, app.network.di.ClientOptionsProvider.provide(factory, techConfig(),
            app.network.di.SocketFactoryProvider.provide(factory, trustManagers), trustManagers, app.network.di.HostnameVerifierProvider.provide(factory),
            module.provideUserAgentInterceptor(new UserAgentProvider(deviceInfoProvider.get(), new AppLabelProvider(context()),
                new device2.AppVersion(localizedContextHolder()))), new app.network3.ExceptionWrappingInterceptor()),
            techConfig(), new weltevel.AkamaiInterceptor(new weltevel.SensorDataHeaderAdder(new weltevel.SensorDataProvider()),
                new weltevel.AkamaiResponseDetector(), new weltevel.BotDetectedReporter(ErrorReporter.INSTANCE),
                new weltevel.AkamaiHeaderRequiredInteractor(serviceUrls(), new app.config3.ProtectionExceptionsStore(preferencesStoreProvider.get()))));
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
      this.basePageConfigProvider = DoubleCheck.provider(() -> app.di2.Providers.provideStaticPagesRepository(
          staticPagesConfig(), generalConfigProvider.get()));
      this.triggerSynchronizationInBackgroundProvider = DoubleCheck.provider(() ->
          new synchronization.TriggerSynchronizationInBackground(triggerRefreshInteractor()));
      this.p03CollapsedBannerStateHandlerProvider = DoubleCheck.provider(() -> new app.irreg.CollapsedBannerStateHandler());
      // The app's data-sync state: the sync events (p03SyncEventBus) reduced onto the persisted state.
      this.p03GlobalSyncStateStoreProvider = DoubleCheck.provider(() -> new datasync2.GlobalSyncStateStore(
          new app.reducer.ScreenReducer(new app.reducer.BookingReducer(), new app.reducer.BoardingPassReducer(),
              new app.reducer.CalteVioReducer(), new app.reducer.SynchronizationStartReducer(),
              new app.reducer.SynchronizationStopReducer()),
          new datasync2.InitialSyncStateProvider(p03SyncStatePersister(), dispatcherProvider.get()),
          p03SyncEventBus(), p03GlobalSyncStateMapper(),
          new app.error.akamai.AkamaiErrorHandler(new app.network.error.NetworkErrorClassifier(),
              new app.network.error.ServerMessageParser(),
              new akamai.AkamaiErrorStore(preferencesStoreProvider.get()), new datetime.DateProvider(DateTime::now)),
          dispatcherProvider.get()));
      this.p03DismissErrorStoreProvider = DoubleCheck.provider(() -> new datasync.ScreenTimestampStore(
          new datetime.DateProvider(DateTime::now)));
      // The irregularity messages from Firestore (IrregularMessageRepositoryImpl).
      this.p03ObnoRiaRepositoryProvider = DoubleCheck.provider(() -> new app.irregular.data.IrregularMessageRepositoryImpl(
          com.google.firebase.firestore.FirebaseFirestore.getInstance(),
          new com.ixlelia.lhgroupapp.irreg.data.irregularmessage.FirestoreIrregularMessageResponseMapper(
              new com.squareup.moshi.Moshi.Builder().build()),
          new app.irregular.data.IrregularMessageMapper(), dispatcherProvider.get(), ErrorReporter.INSTANCE));
      // The fare teasers' repository on RetrofitFactory's TalteRioApi; one price formatter: the
      // repository registers the market's locale data on the one the mapper formats with.
      this.p03FlightOfferServiceProvider = DoubleCheck.provider(() -> {
        app.legacy.PriceFormatter priceFormatter = new app.legacy.PriceFormatter();
        return new talterio.data.TalteRioRepositoryImpl(
          network.RetrofitFactory.Companion.createRetrofitService(okHttpClientProvider.get(),
              moshiConverterFactory(), serviceUrls()),
          generalConfigProvider.get(), applicationLocaleProvider(), priceFormatter,
          new app.home.mapper.TalteRioRequestMapper(), new app.home.mapper.TalteRioOriginsMapper(),
          new app.home.mapper.TalteRioMapper(new app.migration.DestinationImageUrls(generalConfigProvider.get(),
              serviceUrls()), priceFormatter, applicationLocaleProvider()),
          new app.home.mapper.DefaultAirportMapper());
      });
      // The analytics SDK's one instance (AppModule.provideTealium's configuration); it keeps the user's consent.
      this.tealiumSessionIdSyncProvider = DoubleCheck.provider(() -> new app.tealium.TealiumSessionIdSync(new app.di2.AppModule().provideTealium(application(), techConfigProvider.get(), app.di2.Providers.provideTealiumConfig()), app.di2.Providers.provideTealiumConfig(), new app.tracking.SessionMetadataUpdater(new app.analytics.TrackingIdStore(), new CrashlyticsMetadataReporter(new CrashlyticsProvider()))));
    }

    /** The user's consent (the consent screens' and the web views' consent cookies), kept by the analytics SDK. */
    com.tealium.core.consent.ConsentManager consentManager() {
      return analytics2.AnalyticsModule.Companion.provideTealiumDataStore(
          analytics2.AnalyticsModule.Companion.provideTealiumInstance(tealiumSessionIdSyncProvider.get()));
    }

    /** The legacy-app migration's state (whether it ran), in the common preferences. */
    legacyuser.LegacyUserStore legacyUserStore() {
      return new legacyuser.LegacyUserStore(preferencesStoreProvider.get());
    }

    /** The OneID settings (login, token refresh, logout), applied at start (AppConfigInitializer). */
    app.auth.oneid.OneIdSettings oneIdSettings() {
      return new app.auth.oneid.OneIdSettings();
    }

    /** The OneID token answers' mapper (login and refresh). */
    auth.token.mapper.TokenResponseMapper p05TokenResponseMapper() {
      return new auth.token.mapper.TokenResponseMapper(oneIdSettings(),
          new auth.token.mapper.AccessTokenMapper(new datetime.DateProvider(DateTime::now), ErrorReporter.INSTANCE),
          new auth.token.mapper.RefreshTokenMapper(new datetime.DateProvider(DateTime::now), ErrorReporter.INSTANCE));
    }

    /**
     * The OneID tokens' repository (auth.TokenService): the tokens store, the OneID service's token,
     * SSO-token and logout APIs (each created at its first call: the OneID base URL is a setting).
     */
    auth.TokenService p05TokenService() {
      app.auth.oneid.OneIdSettings settings = oneIdSettings();
      service.NetworkServiceModule network = new service.NetworkServiceModule();
      return new app.auth.oneid.OneIdTokensRepository(oneIdTokensStore(),
          new app.oneid.auth.OneIdTokenRefresher(oneIdTokensStore(), new clock.ClockImpl(DateTime::now), ErrorReporter.INSTANCE),
          new app.oneid.auth.RefreshTokenSource(oneIdTokensStore()),
          p03OnUse(auth.api.RefreshTokenApi.class, () -> network.provideRefreshTokenApi(okHttpClientProvider.get(),
              moshiConverterFactory(), errorHandlingCallAdapterFactory(), settings)),
          p03OnUse(auth.api.UdhTokenApi.class, () -> network.provideUdhTokenApi(okHttpClientProvider.get(),
              moshiConverterFactory(), errorHandlingCallAdapterFactory(), settings)),
          p03OnUse(account.logout.LogoutApi.class, () -> network.provideLogoutApi(okHttpClientProvider.get(),
              moshiConverterFactory(), errorHandlingCallAdapterFactory(), settings)),
          p05TokenResponseMapper(), settings, settings::getClientId, dispatcherProvider());
    }

    /** The service card's view model: the card from its repository, the card number and status from the profile. */
    com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardViewModel p05ServiceCardViewModel() {
      app.model.ContentSource serviceCard = p05ServiceCardRepository();
      return new com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardViewModel(coroutineDispatchers(),
          new app.wallet.WalletImageRequestFactory(context()), new app.membership.ProfileAvatarAccess(serviceCard),
          new app.membership.ClearProfileDataInteractor(serviceCard), (app.tracking.TrackingManager) analyticsTracker(),
          new com.ixlelia.lhgroupapp.profile.domain.interactors.GetProfileDataLoyaltyCardInteractor(profileStore()),
          new app.membership.MembershipStatusFlowInteractor(profileStore()));
    }

    /** A profile login: the OneID tokens are stored, then the session is a profile login. */
    identity.ProfileAuthenticator p05ProfileAuthenticator() {
      return new identity.ProfileAuthenticatorImpl(oneIdTokensStore(), authSourceProvider.get(),
          p06GardaVanDataSource(), p06PnrCredentialsRepository());
    }

    /**
     * The access-token client's token refresh before a request (HttpClientFactory's refreshTokenInterceptor): an
     * expired access token is renewed first; a refresh-token error is recorded for the logout coordinator.
     */
    okhttp3.Interceptor p05TokenRefreshInterceptor() {
      return new app.network.interceptors.TokenRefreshInterceptor(new auth.token.OnRefreshTokenErrorInteractor(
          new auth.token.TokenExpirationChecker(new datetime.DateProvider(DateTime::now), p01aAccessTokenSource()),
          new oneid.profile.RefreshOneIdProfileInteractor(tokenService(), new app.network.error.NetworkErrorClassifier(),
              new auth.token.mapper.SoftRefreshExceptionMapper(), ErrorReporter.INSTANCE, featureConfig()),
          new auth.token.RefreshTokenErrorHandler(authSourceProvider.get(), authStateStoreProvider.get())),
          authSourceProvider.get(), new java.util.concurrent.locks.ReentrantLock());
    }

    /**
     * The service card (image and wallet token): a OneID token exchange refreshes the STAT cookie,
     * which the service card requests send; the card is stored encrypted.
     */
    app.model.ContentSource p05ServiceCardRepository() {
      app.auth.oneid.OneIdSettings settings = oneIdSettings();
      android.webkit.CookieManager cookies = SystemServices.getCookieManager();
      return new app.servicecard.ServiceCardRepositoryImpl(app.servicecard.ServiceCardApiFactory.Companion.createService(
              okHttpClientProvider.get(), moshiConverterFactory(), serviceUrls()),
          new app.servicecard.ServiceCardStore(encryptedCommonPreferences(), p08EncryptedFileStore(), p08FileStorage(), context()),
          new auth.cookies.OneIdTokenExchanger(p03OnUse(app.tokenexchange.TokenExchangeApi.class, () -> new service.NetworkServiceModule()
                  .provideTokenExchangeApi(p01aAccessTokenClientProvider.get(), moshiConverterFactory(), errorHandlingCallAdapterFactory(), settings)),
              dispatcherProvider(), new auth.cookies.OneIdCookieUpdater(
                  new auth.cookies.CookieWriter(new net.melbetec.CookieWriter(cookies)), dispatcherProvider())),
          serviceUrls(), new net.melbetec.CookieFetcher(cookies, dispatcherProvider()), dateProvider());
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
      return app.di2.Providers.provideStaticPagesConfig();
    }

    /**
     * The fragments that inject themselves in onAttach (di.FragmentInjector), by class. Parts add
     * one entry per fragment: {@code injectors.put(XFragment.class, f ->
     * XFragment_MembersInjector.injectFoo((XFragment) f, foo()));}
     */
    private Map<Class<?>, Consumer<Fragment>> fragmentInjectors() {
      Map<Class<?>, Consumer<Fragment>> injectors = new HashMap<>();
      injectors.put(com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment.class, f -> p06InjectAllFlightsFragment((com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment) f));
      // The trips tab's notification prompt (app.notify.NotificationPrompt; it injects itself on attach).
      injectors.put(alertdialog.CancelableAlertDialog.class, f -> {
        alertdialog.CancelableAlertDialog dialog = (alertdialog.CancelableAlertDialog) f;
        dialog.setTrackingManager(analyticsTracker());
        dialog.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
        dialog.setSpannableFactory(new alertdialog.AlertDialogTextBuilder(new app.textlink.spans.TextAppearanceSpanFactory(f.requireActivity()), resourceProvider()));
      });
      injectors.put(com.ixlelia.lhgroupapp.onboarding.intro.IntroFragment.class, f -> injectIntroFragment((com.ixlelia.lhgroupapp.onboarding.intro.IntroFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.onboarding.consent.OnboardingConsentFragment.class, f -> injectOnboardingConsentFragment((com.ixlelia.lhgroupapp.onboarding.consent.OnboardingConsentFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment.class, f -> injectCarouselFragment((com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.onboarding.goToProfile.GoToProfileFragment.class, f -> injectGoToProfileFragment((com.ixlelia.lhgroupapp.onboarding.goToProfile.GoToProfileFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.privacysettings.ui.privacysetingschange.PrivacySettingsChangeFragment.class, f -> injectPrivacySettingsChangeFragment((com.ixlelia.lhgroupapp.privacysettings.ui.privacysetingschange.PrivacySettingsChangeFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingscustomization.PrivacySettingsCustomizationFragment.class, f -> injectPrivacySettingsCustomizationFragment((com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingscustomization.PrivacySettingsCustomizationFragment) f));
      injectors.put(app.animation.ContentWithAnimationFragment.class, f -> ((app.animation.ContentWithAnimationFragment) f).setUiComponent(new app.animation.AnimationPresenter(new app.animation.AnimationController())));
      injectors.put(app.moreMenu.MoreMenuFragment.class, f -> injectMoreMenuFragment((app.moreMenu.MoreMenuFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.imprint.ImprintFragment.class, f -> injectImprintFragment((com.ixlelia.lhgroupapp.imprint.ImprintFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.dalveTro.DalveTroFragment.class, f -> p15InjectDalveTroFragment((com.ixlelia.lhgroupapp.dalveTro.DalveTroFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.dalveTro.countryChooser.CountryChooserFragment.class, f -> p15InjectCountryChooserFragment((com.ixlelia.lhgroupapp.dalveTro.countryChooser.CountryChooserFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.midavia.MidaviaFragment.class, f -> p15InjectMidaviaFragment((com.ixlelia.lhgroupapp.midavia.MidaviaFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.onboarddelightsmenu.RensaLixMenuFragment.class, f -> injectRensaLixMenuFragment((com.ixlelia.lhgroupapp.onboarddelightsmenu.RensaLixMenuFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingFragment.class, f -> p04InjectManageBookingFragment((com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingFragment) f));
      // The advertising page (AdvertisingFragment injects itself on attach)
      injectors.put(com.ixlelia.lhgroupapp.advertising.AdvertisingFragment.class, f -> {
        com.ixlelia.lhgroupapp.advertising.AdvertisingFragment page = (com.ixlelia.lhgroupapp.advertising.AdvertisingFragment) f;
        page.setGlobalNavigator(activityNavigator(f));
        page.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      });
      injectors.put(com.ixlelia.lhgroupapp.jalleVo.JalleVoFragment.class, f -> injectJalleVoFragment((com.ixlelia.lhgroupapp.jalleVo.JalleVoFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.airport.AirportChooserFragment.class, f -> injectAirportChooserFragment((com.ixlelia.lhgroupapp.airport.AirportChooserFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.dorvomex.DorvoMexMapFragment.class, f -> p10InjectDorvoMexMapFragment((com.ixlelia.lhgroupapp.dorvomex.DorvoMexMapFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.profile.overview.ProfileOverviewFragment.class, f -> injectProfileOverviewFragment((com.ixlelia.lhgroupapp.profile.overview.ProfileOverviewFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment.class, f -> injectOneIdLoginFragment((com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.profilelogin.LoginFragment.class, f -> p05InjectLoginFragment((com.ixlelia.lhgroupapp.profilelogin.LoginFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardFragment.class, f -> injectServiceCardFragment((com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardFragment) f));
      injectors.put(profile.logout.dialog.LogoutDialogFragment.class, f -> injectLogoutDialogFragment((profile.logout.dialog.LogoutDialogFragment) f));
      injectors.put(app.logout.dialog.PnrAutomaticLogoutDialog.class, f -> injectPnrAutomaticLogoutDialog((app.logout.dialog.PnrAutomaticLogoutDialog) f));
      injectors.put(app.logout.dialog.ProfileAutomaticLogoutDialog.class, f -> injectProfileAutomaticLogoutDialog((app.logout.dialog.ProfileAutomaticLogoutDialog) f));
      injectors.put(app.midenex.ui.DraneFenPageFragment.class, f -> ((app.midenex.ui.DraneFenPageFragment) f)
          .setRequestSender(new app.dranefen.data.CloseActionRequestSender(okHttpClientProvider.get())));
      injectors.put(com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment.class, f -> p12InjectMessageCenterFragment((com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment) f));
      injectors.put(app.messagecenter.dialog.MessageCenterDialogFragment.class, f -> ((app.messagecenter.dialog.MessageCenterDialogFragment) f).setRedirector(p12MessageCenterPresenter(f)));
      injectors.put(com.ixlelia.lhgroupapp.bravoLio.BravoLioFragment.class, f -> injectBravoLioFragment((com.ixlelia.lhgroupapp.bravoLio.BravoLioFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.belveLio.BelveLioFragment.class, f -> injectBelveLioFragment((com.ixlelia.lhgroupapp.belveLio.BelveLioFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.dorvivo.fragment.DorviVoFragment.class, f -> {
        com.ixlelia.lhgroupapp.dorvivo.fragment.DorviVoFragment page = (com.ixlelia.lhgroupapp.dorvivo.fragment.DorviVoFragment) f;
        page.setStringProvider(resourceProvider());
        page.setNavigator(activityNavigator(f));
        page.setTrackingManager(analyticsTracker());
      });
      injectors.put(com.ixlelia.lhgroupapp.velteTraPackage.details.VelteTraDetailsFragment.class, f -> p07InjectVelteTraDetailsFragment((com.ixlelia.lhgroupapp.velteTraPackage.details.VelteTraDetailsFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.cysatix.CysaTixFragment.class, f -> p09InjectCysaTixFragment((com.ixlelia.lhgroupapp.cysatix.CysaTixFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.feedback.help.HelpFragment.class, f -> p11InjectHelpFragment((com.ixlelia.lhgroupapp.feedback.help.HelpFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.customerService.chatBot.ChatbotFragment.class, f -> p11InjectChatbotFragment((com.ixlelia.lhgroupapp.customerService.chatBot.ChatbotFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.feedback.success.SuccessFragment.class, f -> p11InjectSuccessFragment((com.ixlelia.lhgroupapp.feedback.success.SuccessFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.feedback.form.FeedbackFormFragment.class, f -> p11InjectFeedbackFormFragment((com.ixlelia.lhgroupapp.feedback.form.FeedbackFormFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.feedback.form.afterflight.FeedbackAfterFlightFormFragment.class, f -> p11InjectFeedbackAfterFlightFormFragment((com.ixlelia.lhgroupapp.feedback.form.afterflight.FeedbackAfterFlightFormFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaFragment.class, f -> p07InjectSeldeZaFragment((com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.baggagedimensions.BaggageDimensionsFragment.class, f -> p07InjectBaggageDimensionsFragment((com.ixlelia.lhgroupapp.baggagedimensions.BaggageDimensionsFragment) f));
      injectors.put(app.ui.arunavailable.ArUnavailableDialog.class, f -> {
        app.ui.arunavailable.ArUnavailableDialog dialog = (app.ui.arunavailable.ArUnavailableDialog) f;
        dialog.setTrackingManager(analyticsTracker());
        dialog.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
        dialog.setSpannableFactory(new alertdialog.AlertDialogTextBuilder(new app.textlink.spans.TextAppearanceSpanFactory(f.requireActivity()), resourceProvider()));
        dialog.setNavigator(activityNavigator(f));
      });
      injectors.put(com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment.class, f -> p07InjectFlightDetailFragment((com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment) f));
      injectors.put(flight.details.items.FlightDetailsLegFragment.class, f -> p07InjectFlightDetailsLegFragment((flight.details.items.FlightDetailsLegFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.irreg.IrregFragment.class, f -> p07InjectIrregFragment((com.ixlelia.lhgroupapp.irreg.IrregFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.lorvato.LorvaToFragment.class, f -> p07InjectLorvaToFragment((com.ixlelia.lhgroupapp.lorvato.LorvaToFragment) f));
      injectors.put(app.landing.cards.BoardingCardFragment.class, f -> p07InjectCard((app.landing.cards.BaseCardFragment) f));
      injectors.put(app.landing.cards.BookingCardFragment.class, f -> p07InjectCard((app.landing.cards.BaseCardFragment) f));
      injectors.put(app.landing.cards.BookingCardView.class, f -> p07InjectCard((app.landing.cards.BaseCardFragment) f));
      injectors.put(app.landing.cards.CheckInCardFragment.class, f -> p07InjectCard((app.landing.cards.BaseCardFragment) f));
      injectors.put(app.landing.cards.IxbeRioCard.class, f -> p07InjectCard((app.landing.cards.BaseCardFragment) f));
      injectors.put(app.landing.cards.LandingCardView.class, f -> p07InjectCard((app.landing.cards.BaseCardFragment) f));
      injectors.put(app.landing.cards.LorvaToCard.class, f -> p07InjectCard((app.landing.cards.BaseCardFragment) f));
      injectors.put(app.landing.cards.OnboardCardView.class, f -> p07InjectCard((app.landing.cards.BaseCardFragment) f));
      injectors.put(app.landing.cards.ServiceCard.class, f -> p07InjectCard((app.landing.cards.BaseCardFragment) f));
      // Travel documents
      injectors.put(com.ixlelia.lhgroupapp.travelDocuments.TravelDocumentsFragment.class, f -> p14InjectTravelDocumentsFragment((com.ixlelia.lhgroupapp.travelDocuments.TravelDocumentsFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.travelDocuments.vaccination.VaccinationCertificateFragment.class, f -> p14InjectVaccinationCertificateFragment((com.ixlelia.lhgroupapp.travelDocuments.vaccination.VaccinationCertificateFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.travelDocuments.infoPage.VaccinationCertificateInfoPageFragment.class, f -> p14InjectVaccinationCertificateInfoPageFragment((com.ixlelia.lhgroupapp.travelDocuments.infoPage.VaccinationCertificateInfoPageFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.common.qrcode.QrCodeScannerFragment.class, f -> p14InjectQrCodeScannerFragment((com.ixlelia.lhgroupapp.common.qrcode.QrCodeScannerFragment) f));
      injectors.put(com.ixlelia.lhgroupapp.lorvato.boardingpass.BoardingPassGridFragment.class, f -> p08InjectBoardingPassGridFragment((com.ixlelia.lhgroupapp.lorvato.boardingpass.BoardingPassGridFragment) f));
      injectors.put(app.passbook.RecyclerFragment.class, f -> p08InjectRecyclerFragment((app.passbook.RecyclerFragment) f));
      // The alert dialogs (BaseAlertDialogFragment injects them on attach) and the soft-logout dialog.
      injectors.put(alertdialog.InfoDialog.class, f -> p01InjectAlertDialog((alertdialog.BaseAlertDialogFragment) f));
      injectors.put(app.update.dialog.DeprecatedSystemVersionDialog.class, f -> p01InjectAlertDialog((alertdialog.BaseAlertDialogFragment) f));
      injectors.put(zalreren.LegacyMigrationDialogFragment.class, f -> p01InjectAlertDialog((alertdialog.BaseAlertDialogFragment) f));
      injectors.put(app.update.dialog.GoToUpdateDialog.class, f -> {
        app.update.dialog.GoToUpdateDialog dialog = (app.update.dialog.GoToUpdateDialog) f;
        p01InjectAlertDialog(dialog);
        dialog.setInAppUpdateManager(appUpdateController());
        dialog.setNavigator(activityNavigator(f));
      });
      injectors.put(alertdialog.GoToSettingsDialog.class, f -> {
        p01InjectAlertDialog((alertdialog.BaseAlertDialogFragment) f);
        ((alertdialog.GoToSettingsDialog) f).setTechnicalTracker(technicalTracker());
      });
      injectors.put(ui.removepnr.RemovePnrConfirmationDialog.class, f -> {
        p01InjectAlertDialog((alertdialog.BaseAlertDialogFragment) f);
        ((ui.removepnr.RemovePnrConfirmationDialog) f).setRemovePnrConfirmationSpannableBuilder(new ui.removepnr.RemovePnrMessageBuilder(
            new app.textlink.spans.TextAppearanceSpanFactory(f.requireActivity()), resourceProvider(), f.requireActivity()));
      });
      injectors.put(brinenor.BrineNorDialog.class, f -> {
        brinenor.BrineNorDialog dialog = (brinenor.BrineNorDialog) f;
        dialog.setTrackingManager(analyticsTracker());
        dialog.setBrineNorTrackingManager(analyticsTracker());
        dialog.setNavigator(activityNavigator(f));
      });
      return injectors;
    }

    // BaseAlertDialogFragment's members: the tracker, the activity's view model factory, the text builder.
    private void p01InjectAlertDialog(alertdialog.BaseAlertDialogFragment dialog) {
      dialog.setTrackingManager(analyticsTracker());
      dialog.setViewModelFactory(dialog.requireActivity().getDefaultViewModelProviderFactory());
      dialog.setSpannableFactory(new alertdialog.AlertDialogTextBuilder(new app.textlink.spans.TextAppearanceSpanFactory(dialog.requireActivity()), resourceProvider()));
    }

    /**
     * The live flight map (helpui.BaseFragment injects it in onAttach): its view model from the
     * assisted factory (the entry's tracking source), the activity's toolbar binder and actions.
     */
    private void p09InjectCysaTixFragment(com.ixlelia.lhgroupapp.cysatix.CysaTixFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      app.toolbar3.ToolbarActions actions = new app.toolbar3.ToolbarActions(activityNavigator(f), indicatorListener(), featureConfig());
      f.setToolbarConfigurator(new app.toolbar2.DefaultToolbarBinder(activity, actions, resourceProvider()));
      f.setToolbarActionsController(new toolbar.ToolbarActionsController(actions));
      f.setStyleProvider(new cysatix.search.FlightInfoBoxStyles());
      f.setCysaTixViewModelFactory(source -> new com.ixlelia.lhgroupapp.cysatix.CysaTixViewModel(source, coroutineDispatchers(), analyticsTracker()));
    }

    /**
     * The order web page (SeldeZaBaseFragment injects it in onAttach): the activity's web view
     * component, the page's controller (screen messages, the order request) and toolbar.
     */
    /**
     * The flight page (helpui.BaseFragment injects it in onAttach): the cards UI over the pager
     * (CardsPresenter, CardsUiController), the data sync view, the activity's global navigator.
     */
    private void p07InjectLorvaToFragment(com.ixlelia.lhgroupapp.lorvato.LorvaToFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setAlarmManager((android.app.AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
      f.setGlobalNavigator(activity.getGlobalNavigator());
      f.setUiComponent(new lorvato.LorvaToUiComponent(new evvilin.CardsPresenter(new evvilin.CardsUiController(
          new app.tracking11.TrackingFacade(analyticsTracker()), new fastlane3.FastLaneAnalyticsParams(),
          new flight.timeline.LegStatusMapper(), new flight.timeline.BoardingPhaseResolver(new datetime.DateProvider(DateTime::now))))));
      f.setDataSyncUiController(new app.datasync2.DataSyncViewBinder(new app.datasync4.DataSyncStateRenderer(), featureConfig()));
    }

    /** The flight page's cards: the base card's navigator and flags, then each card's own members. */
    private void p07InjectCard(app.landing.cards.BaseCardFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      app.navigation5.NavigationController navigator = activity.getGlobalNavigator();
      app.textlink.spans.TextAppearanceSpanFactory spans = new app.textlink.spans.TextAppearanceSpanFactory(activity);
      app.card.text.LabelWithValueSpannableBuilder labels = new app.card.text.LabelWithValueSpannableBuilder(spans);
      app.common.ResourceProvider resources = resourceProvider();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setFeatureToggles(featureConfig());
      f.setGlobalNavigator(navigator);
      if (f instanceof app.landing.cards.BoardingCardFragment) {
        app.landing.cards.BoardingCardFragment card = (app.landing.cards.BoardingCardFragment) f;
        card.setLorvaToTrackingManager(new app.tracking6.FlightTrackingLogger(analyticsTracker()));
        card.setBoardingSpannableBuilder(new app.card.text.FlightStatusCardTextBuilder(spans, resources, featureConfig(), activity));
      } else if (f instanceof app.landing.cards.BookingCardFragment) {
        app.landing.cards.BookingCardFragment card = (app.landing.cards.BookingCardFragment) f;
        card.setNavigator(navigator);
        card.setTrackingManager(analyticsTracker());
        card.setGetMainAppIdInteractor(new MainAppIdInteractor());
      } else if (f instanceof app.landing.cards.BookingCardView) {
        app.landing.cards.BookingCardView card = (app.landing.cards.BookingCardView) f;
        card.setNavigator(navigator);
        card.setTrackingManager(analyticsTracker());
        card.setGetMainAppIdInteractor(new MainAppIdInteractor());
      } else if (f instanceof app.landing.cards.CheckInCardFragment) {
        app.landing.cards.CheckInCardFragment card = (app.landing.cards.CheckInCardFragment) f;
        card.setCheckInSpannableBuilder(new app.card.text.PlainTextBuilder(spans));
        card.setTrackingManager(analyticsTracker());
      } else if (f instanceof app.landing.cards.IxbeRioCard) {
        app.landing.cards.IxbeRioCard card = (app.landing.cards.IxbeRioCard) f;
        card.setNavigator(navigator);
        card.setTrackingManager(analyticsTracker());
        card.setIxbeRioSpannableBuilder(new app.card.text.PassengerCardTextBuilder(labels, resources, spans));
      } else if (f instanceof app.landing.cards.LandingCardView) {
        app.landing.cards.LandingCardView card = (app.landing.cards.LandingCardView) f;
        card.setNavigator(navigator);
        card.setTrackingManager(analyticsTracker());
        card.setLandingCardSpannableBuilder(new app.card.text.ItineraryCardTextBuilder(labels, resources, spans));
      } else if (f instanceof app.landing.cards.LorvaToCard) {
        ((app.landing.cards.LorvaToCard) f).setLorvaToTrackingManager(new app.tracking6.FlightTrackingLogger(analyticsTracker()));
      } else if (f instanceof app.landing.cards.OnboardCardView) {
        app.landing.cards.OnboardCardView card = (app.landing.cards.OnboardCardView) f;
        card.setNavigator(navigator);
        card.setTrackingManager(new app.tracking6.FlightTrackingLogger(analyticsTracker()));
        card.setAnalyticsTracker(analyticsTracker());
        card.setMenuProvider(technicalTracker());
        card.setOnboardResourceTranslator(new app.onboarding.files.LocalizedMenuTextProvider(
            new SupportedLocaleResolver(new LocaleListProvider(), new SupportedLocaleChecker(generalConfigProvider.get()))));
        card.setFlightRepository(new permission.PermissionChecker());
        card.setSessionStore(new app.lorvonia.LannetixPermissionPreferenceWriter(preferencesStoreProvider.get()));
        card.setSessionProvider(new app.lorvonia.IsUserConnectedToLannetixSsidInteractor(boardWifiRepository()));
        card.setInflightSpannableBuilder(new app.card.text.TransportDetailsTextBuilder(labels, resources));
      } else if (f instanceof app.landing.cards.ServiceCard) {
        app.landing.cards.ServiceCard card = (app.landing.cards.ServiceCard) f;
        card.setStringProvider(resources);
        card.setTrackingManager(analyticsTracker());
        card.setSpannableBuilder(new app.card.text.TimelineCardTextBuilder(spans));
      }
    }

    /**
     * The hand-baggage dimensions page (BaggageDimensionsFragmentBase injects it on attach): its
     * toolbar and title, the static-page links' config (its suffix is the digital baggage check page)
     * in the app's country and language, the core web view component.
     */
    private void p07InjectBaggageDimensionsFragment(com.ixlelia.lhgroupapp.baggagedimensions.BaggageDimensionsFragment f) {
      ActivityCImpl activity = (ActivityCImpl) ((dagger.hilt.internal.GeneratedComponentManager<?>) f.requireActivity()).generatedComponent();
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setToolbarConfigurator(new app.toolbar2.DefaultToolbarBinder(f.requireActivity(), new app.toolbar3.ToolbarActions(activity.appNavigator(),
          indicatorListener(), featureConfig()), resourceProvider()));
      f.setWebViewTitleProvider(new app.navigation4.TitleResolver(resourceProvider(), privacyStatementTitleProvider()));
      f.setUrlLocalizer(p01UrlLocalizer());
      f.setWebviewConfig(app.di2.Providers.provideStaticPagesLinks(staticPagesConfig(), generalConfigProvider.get()));
      f.setDefaultWebViewClientUiComponent(activity.p01WebViewPresenter());
    }

    private void p07InjectSeldeZaFragment(com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaFragment f) {
      ActivityCImpl activity = (ActivityCImpl) ((dagger.hilt.internal.GeneratedComponentManager<?>) f.requireActivity()).generatedComponent();
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setWebViewUiComponent(activity.p01WebViewPresenter());
      f.setUiComponent(new seldeza.SeldeZaFragment2(new seldeza.SeldeZaController(
          new app.inappmessage.screen.ScreenMessageTrigger(new FirebaseInAppMessagingConfiguratorImpl(), featureConfig()),
          new seldeza.SeldeZaHttpRequestCreator(new seldeza.SeldeZaBaseUrl())),
          new app.toolbar2.DefaultToolbarBinder(f.requireActivity(), new app.toolbar3.ToolbarActions(activity.appNavigator(),
              indicatorListener(), featureConfig()), resourceProvider())));
    }

    /**
     * The help page (helpui.BaseFragment injects it in onAttach): the activity's Hilt factory for
     * its view model, the help channel chosen by the feature flags, the activity's global navigator.
     */
    /** The feedback success page: its presenter over the activity's global navigator. */
    private void p11InjectSuccessFragment(com.ixlelia.lhgroupapp.feedback.success.SuccessFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setNavigator(activity.getGlobalNavigator());
      f.setSuccessUiComponent(new app.feedback.SuccessPresenter(new app.feedback.SuccessController(analyticsTracker()),
          activity.getGlobalNavigator(), resourceProvider()));
    }

    private void p11InjectHelpFragment(com.ixlelia.lhgroupapp.feedback.help.HelpFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      app.stream.StreamPollState channel = new app.customerservice.FeatureFlagsImpl(featureConfig());
      f.setHelpUiComponent(new app.help.HelpUiComponent(new app.help.HelpPresenter(
          new app.inappmessage.screen.ScreenMessageTrigger(new FirebaseInAppMessagingConfiguratorImpl(), featureConfig()),
          channel, analyticsTracker()),
          new app.toolbar2.DefaultCollapsingToolbarBinder(activity,
              new app.toolbar3.ToolbarActions(activity.getNavigator(), indicatorListener(), featureConfig()),
              resourceProvider()), channel));
      f.setNavigator(activity.getGlobalNavigator());
    }

    /**
     * The chatbot page (ChatbotHiltBase injects it in onAttach): the activity's web view
     * component, the page's presenter (screen messages, the chatbot request) and toolbar.
     */
    private void p11InjectChatbotFragment(com.ixlelia.lhgroupapp.customerService.chatBot.ChatbotFragment f) {
      ActivityCImpl activity = (ActivityCImpl) ((dagger.hilt.internal.GeneratedComponentManager<?>) f.requireActivity()).generatedComponent();
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setWebViewUiComponent(activity.p01WebViewPresenter());
      f.setUiComponent(new chatbot.ui.ChatbotViewBinder(new chatbot.ui.ChatbotPresenter(
          new app.inappmessage.screen.ScreenMessageTrigger(new FirebaseInAppMessagingConfiguratorImpl(), featureConfig()),
          new app.chatbot.request.ChatbotHttpRequestCreator(new chatbot.config.ChatbotBaseUrl(serviceUrls()))),
          new app.toolbar2.DefaultToolbarBinder(f.requireActivity(), new app.toolbar3.ToolbarActions(activity.appNavigator(),
              indicatorListener(), featureConfig()), resourceProvider())));
    }

    /**
     * The boarding pass grid (BaseBoardingPassFragment injects it in onAttach): the leg grid's
     * sync bar, bound events and navigator, its boarding-pass pages (RecyclerFragment) and leg cells
     * (BoardingPassFragment), and the screen's presenter (leg grid, passenger selector, toolbar).
     */
    private void p08InjectBoardingPassGridFragment(com.ixlelia.lhgroupapp.lorvato.boardingpass.BoardingPassGridFragment f) {
      AppNavigator navigator = activityNavigator(f);
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setDataSyncUiController(new app.datasync2.DataSyncViewBinder(new app.datasync4.DataSyncStateRenderer(), featureConfig()));
      f.setBoundEventComponent(new app.boundevent.BoundEventComponent(analyticsTracker()));
      f.setBoardingPassLegSelectorFragmentProvider(new boardingpass.ArgsFragmentFactory());
      f.setBoardingPassLegFragmentProvider(new app.passbook.RecyclerFragmentFactory());
      f.setFlightDetailsLegSelectorFragmentProvider(new flight.details.items.RotationsLegFragmentFactory());
      f.setFlightDetailsLegFragmentProvider(new flight.details.items.FlightDetailsLegFragmentFactory());
      f.setGlobalNavigator(navigator);
      f.setUiComponent(new boardingpass.BoardingPassPresenter(
          new boardingpass.BoardingPassController(new lorvato.boardingpass.mapper.BoardingPassSummaryMapper(), analyticsTracker()),
          new app.flight.ui.LegGridComponent(new app.flight.ui.LegGridController(),
              new app.config.PullToRefreshController(new app.config.RefreshUiController()),
              new app.synchronization.banner.DataSyncBannerComponent()),
          new ui.brasaren.BrasaRenView(new ui.brasaren.BrasaRenAdapter(f.requireActivity(), new ui.brasaren.BrasaRenMapper())),
          new app.navigation4.TitleResolver(resourceProvider(), privacyStatementTitleProvider()),
          new app.toolbar2.DefaultCollapsingToolbarBinder(f.requireActivity(),
              new app.toolbar3.ToolbarActions(navigator, indicatorListener(), featureConfig()), resourceProvider())));
    }

    /**
     * A boarding-pass leg page (BasePassbookFragment injects it in onAttach): the passes' list
     * (web view items and placeholders) with its link, wallet and placeholder taps, the wallet
     * file's share, and the activity's navigator.
     */
    private void p08InjectRecyclerFragment(app.passbook.RecyclerFragment f) {
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setUiComponent(new app.passbook.BoardingPassGridPresenter(new app.passbook.BoardingPassGridController(),
          new boardingpass.ui.BoardingPassPresenter(
              new boardingpass.ui.BoardingPassPresenterUi(analyticsTracker(),
                  new boardingpass.ui.BoardingPassUrlItemClickController(
                      new app.checkin2.CheckInUrlMatcher(new webview.url.WebviewUrlParts(basePageConfig()).toUrlParts()),
                      new urlvalidation.UrlValidator(),
                      new boardingpass.ui.ConsentUrlModifier(new app.consent.ConsentCookieValueCreator(this::consentManager,
                          new datetime.DateProvider(DateTime::now), featureConfig()), basePageConfig()))),
              new app.boardingpass.ui.BoardingPassAdapter(new app.boardingpass.ui.BoardingPassItemMapper(
                  new app.webview2.WebContentFactory(new app.webview3.AppWebChromeClient(), new app.customtabs.CustomTabsIntentFactory()),
                  new app.webview2.BoardingPassPlaceholderFactory()))),
          new app.passbook.CenterItemFinder()));
      f.setRenneLioShareUiComponent(new boardingpass.RenneLioShareLauncher(basePageConfig(), f.requireActivity(),
          new boardingpass.RenneLioShareIntentCreator(context().getPackageName())));
      f.setNavigator(activityNavigator(f));
    }

    /**
     * The flight details (FlightDetailHiltBase injects it in onAttach): the leg grid's sync bar,
     * bound events, leg selector cells and navigator, the quick actions, and the screen's presenter
     * (leg grid, severe-anomaly and soft-logout banners, toolbar), the legs' content pages and the
     * boarding-pass pages.
     */
    private void p07InjectFlightDetailFragment(com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment f) {
      AppNavigator navigator = activityNavigator(f);
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setDataSyncUiController(new app.datasync2.DataSyncViewBinder(new app.datasync4.DataSyncStateRenderer(), featureConfig()));
      f.setBoundEventComponent(new app.boundevent.BoundEventComponent(analyticsTracker()));
      f.setFlightDetailsLegSelectorFragmentProvider(new flight.details.items.RotationsLegFragmentFactory());
      f.setFlightDetailsLegFragmentProvider(new flight.details.items.FlightDetailsLegFragmentFactory());
      f.setBoardingPassLegSelectorFragmentProvider(new boardingpass.ArgsFragmentFactory());
      f.setBoardingPassLegFragmentProvider(new app.passbook.RecyclerFragmentFactory());
      f.setGlobalNavigator(navigator);
      f.setTrackingManager(analyticsTracker());
      f.setQuickActionsDialogFactory(new app.irregularity.presentation.QuickActionsFactory(authStateProvider()));
      f.setUiComponent(new app.irregularity.presentation.IrregularityPresenter(
          new app.irregularity.presentation.IrregularityController(),
          new app.flight.ui.LegGridComponent(new app.flight.ui.LegGridController(),
              new app.config.PullToRefreshController(new app.config.RefreshUiController()),
              new app.synchronization.banner.DataSyncBannerComponent()),
          new app.gardavio.GardaVioBannerUiComponent(), new app.ui.banner.BannerUiComponent(),
          new brinenor.BrineNorUiComponent(navigator), new app.toolbar.OverflowButtonScrollBinder(),
          new app.toolbar2.DefaultCollapsingToolbarBinder(f.requireActivity(),
              new app.toolbar3.ToolbarActions(navigator, indicatorListener(), featureConfig()), resourceProvider())));
    }

    /**
     * A leg's page of the flight details (TalleNex injects it in onAttach): its list presenter
     * (the leg's card, passengers with their editable properties, manage booking; the card's links'
     * tracking) and the activity's navigator.
     */
    private void p07InjectFlightDetailsLegFragment(flight.details.items.FlightDetailsLegFragment f) {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      editableproperty.ClickIdFactory clickIds = new editableproperty.ClickIdFactory();
      passenger.list.PassengerItemListBuilder passengers = new passenger.list.PassengerItemListBuilder(
          new editableproperty.PassengerEditablePropertiesFactory(
              new editableproperty.SeatEditablePropertyFactory(clickIds, resources),
              new editableproperty.TravelClassEditablePropertyFactory(clickIds, resources),
              new editableproperty.TravelClassUpgradeEditablePropertyFactory(clickIds, resources),
              new editableproperty.BookingReferenceEditablePropertyFactory(clickIds, resources),
              new editableproperty.BookingStatusEditablePropertyFactory(clickIds, new pnr.PnrStatusMapper(resources), resources),
              new editableproperty.TicketNumberEditablePropertyFactory(clickIds, resources)),
          new separator.PassengerSectionSeparatorItemFactory(),
          new passenger.list.PassengerSectionItemFactory(new passenger2.PassengerSectionMapper(), new passenger.list.PassengerIdMapper()),
          // Guess: a separator between passengers, none after the last.
          new passenger.list.NotLastPassengerSeparatorPolicy());
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setUiComponent(new flight.details.items.LegListPresenter(
          new flight.details.items.LegListController(analyticsTracker(), new tracking2.CarrierTracker(analyticsTracker())),
          new flight.details.items.FlightDetailsLegController(new flight.details.items.FlightDetailsItemsBuilder(featureConfig(),
              new flightcard.FlightCardListItemFactory(), passengers, new flightdetail.managebooking.ManageBookingItemFactory()))));
      f.setNavigator(activityNavigator(f));
    }

    /**
     * The irregularity page (helpui.BaseFragment injects it in onAttach): the bounds list's
     * presenter (its controller's links, banner tracking and chatbot entries, the page's sections
     * stage, collapsing toolbar, pull to refresh, soft-logout banner) and the activity's navigator.
     */
    private void p07InjectIrregFragment(com.ixlelia.lhgroupapp.irreg.IrregFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      app.navigation5.NavigationController navigator = activity.getGlobalNavigator();
      app.teldavex.TeldaVexItemFactory space = new app.teldavex.TeldaVexItemFactory();
      textlink.IrregTextLinkItemFactory links = new textlink.IrregTextLinkItemFactory();
      zenranor.ZenraNorFactory buttons = new zenranor.ZenraNorFactory();
      app.disruption.ViewActionLinkMapper actions = new app.disruption.ViewActionLinkMapper();
      app.disruption.SubtitleItemsFactory subtitles = new app.disruption.SubtitleItemsFactory(buttons, space, actions);
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setNavigator(navigator);
      f.setUiComponent(new app.bounds3.BoundsListPresenter(
          new app.bounds3.BoundsListController(new app.disruption.WebViewLinkFactory(basePageConfig(), generalConfigProvider.get(),
              applicationLocaleProvider(), new app.staticpages.SupportedLanguageResolver(applicationLocaleProvider()),
              new app.staticpages.SupportedLocations(generalConfigProvider.get())),
              new banner.tracking.TopBannerTracker(analyticsTracker()),
              new chatbot.irreg.ChatbotEntryFactory(new chatbot.config.ChatbotBaseUrl(serviceUrls())), navigator,
              new app.tracking7.AlviTraDataMapper()),
          new app.irregular.IrregularStage(new app.disruption.IrregularScreenFactory(
              new app.boardingpass.UiModelItemsMapper(actions, links, space), new app.rebooking.mapper.SpaceItemsMapper(space),
              new app.irregularity.solution.IrregItemsMapper(buttons, space, actions,
                  new ui.text.SpannableBuilder(new app.textlink.spans.TextAppearanceSpanFactory(activity)), subtitles),
              new app.helpscreen.UiModelMapper(space, links, actions), space, new app.irregular.mapper.ActionListMapper(subtitles),
              new app.home.spaces.SpaceListMapper(space, actions, buttons))),
          new app.toolbar2.DefaultCollapsingToolbarBinder(activity,
              new app.toolbar3.ToolbarActions(activity.getNavigator(), indicatorListener(), featureConfig()), resourceProvider()),
          new app.config.PullToRefreshController(new app.config.RefreshUiController()),
          new brinenor.BrineNorUiComponent(navigator), resourceProvider()));
    }

    /**
     * FlightDetailViewModel: the bound of the screen (trip store), its legs as the grid's
     * models (flight, baggage, banners, passengers), calendar and share texts, the refresh trigger.
     */
    app.irregularity.presentation.FlightDetailViewModel p07FlightDetailViewModel() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      datetime.DateProvider now = new datetime.DateProvider(DateTime::now);
      datetime.format.DurationFormatter durations = new datetime.format.DurationFormatter(dateTimeFormatter());
      app.flightdetails.FlightBookingUiModelMapper legs = new app.flightdetails.FlightBookingUiModelMapper(resources,
          new airportinfo.AirportInfoUiModelMapper(new airport.ui.TellaTroModelMapper(), durations),
          p09FlightInfoUiModelMapper(resources, durations),
          new app.flightinfo.mapper.FlightEventDetailsMapper(resources),
          new app.flightinfo.mapper.TransportTypeMapper(resources),
          new booking.FlightStatusCalculator(new checkin.CheckInDeadlineCalculator(new checkin.CheckInPeriodProvider(),
              generalConfigProvider.get()), featureConfig()),
          now, new app.flights.FirstInboundFlightPolicy(), new app.lannetix.LannetixConfigMapper(),
          new app.flightstatus3.CysaTixUiMapper(new app.flightstatus3.ShouldShowLiveAircraftTracking(featureConfig())));
      app.flightdetails.BaggageUiModelMapper bags = new app.flightdetails.BaggageUiModelMapper(resources,
          new app.baggage.status.ConsolidatedBaggageStatusMapper(resources, new app.baggage.status.DisplayedBaggageStatusMapper(resources)),
          new app.defaults.BaggageStatusMapper(), dateTimeFormatter());
      return new app.irregularity.presentation.FlightDetailViewModel(
          new alvitra.AlviTraViewModel(new app.bounds.BoundByIdInteractor(tripStore()),
              new app.tracking7.AlviTraDataMapper(), dispatcherProvider()),
          new app.flightdetails.FlightDetailsUiModelMapper(new app.flightdetails.FlightDetailsLegMapper(
              new booking.mapping.PassengerRowMapper(new booking.mapping.BookingClassFormatter(resources),
                  bookingPhaseMapper(), new booking.mapping.NonAmadeusPnrMapper(app.di.NonAmadeusPnrMappingRepositoryProvider.provide(p06PnrMappingRepository()))),
              new app.flightdetails.LegCardUiModelMapper(legs, bags,
                  new app.res.BannerFactory(new ui.banner.DefaultBannerFactory(), new ui.banner.BookingBannerMapper(),
                      p06BoundBannerResolver(resources)))),
              new app.flight.ui.FlightAirportsMapper()),
          p09CalendarEventMapper(), p09ShareItemMapper(), triggerRefreshInteractor(),
          new app.ui.banner2.ErrorBannerWithActionFactory(resources), new app.flightstatus3.CysaTixVisibility(),
          analyticsTracker(), coroutineDispatchers(), featureConfig(), dispatcherProvider());
    }

    /**
     * GardaVioBannerViewModel (the severe-anomaly banner): the bound submitted to it (trip
     * store), its banner while a flight is misconnected or cancelled, the stored acknowledgements.
     */
    app.gardavio.GardaVioBannerViewModel p07GardaVioBannerViewModel() {
      booking.BookingStatusResolver bookingStatus = new booking.BookingStatusResolver(featureConfig());
      return new app.gardavio.GardaVioBannerViewModel(
          new alvitra.AlviTraViewModel(new app.bounds.BoundByIdInteractor(tripStore()),
              new app.tracking7.AlviTraDataMapper(), dispatcherProvider()),
          new app.ui.banner2.BookingAnomalyBannerFactory(new ResourceProviderImpl(localizedContextHolder()), bookingStatus),
          new app.anomaly2.AnomalyAcknowledgementStore(p06BookingRemoverProvider.get()), bookingStatus);
    }

    /**
     * IrregBoundPresenter: the submitted bound (trip store) with its boarding passes, the
     * rebooking found among its PNR's other bounds, the irregularity page's sections.
     */
    app.bounds3.IrregBoundPresenter p07IrregBoundPresenter() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      datetime.format.DurationFormatter durations = new datetime.format.DurationFormatter(dateTimeFormatter());
      booking.BookingStatusResolver bookingStatus = new booking.BookingStatusResolver(featureConfig());
      app.flight.anomaly.DisruptionClassifier scenario = new app.flight.anomaly.DisruptionClassifier(featureConfig(), bookingStatus);
      help.HelpCenterLabels chat = new help.HelpCenterLabels(resources, new app.customerservice.FeatureFlagsImpl(featureConfig()));
      app.irregularity.solution.IrregularityCtaFactory cta = new app.irregularity.solution.IrregularityCtaFactory(resources, chat);
      app.irregularity.solution.SolutionSectionScenarioMapper solutionScenario =
          new app.irregularity.solution.SolutionSectionScenarioMapper(scenario, featureConfig());
      app.irregularity.solution.IrregularitySolutionSectionFactory solutions = new app.irregularity.solution.IrregularitySolutionSectionFactory(
          resources, solutionScenario, chat, cta, new app.irregularity.solution.CheckInCountdownTextFactory(
              new checkin.ZonedCheckInDeadline(new checkin.CheckInDeadlineCalculator(new checkin.CheckInPeriodProvider(),
                  generalConfigProvider.get())),
              new datetime.DateDifferenceCalculator(DateTime::now), dateTimeFormatter(), bookingPhaseMapper()));
      app.disruption.GardaVioMapper cards = new app.disruption.GardaVioMapper(
          new airportinfo.AirportInfoUiModelMapper(new airport.ui.TellaTroModelMapper(), durations),
          p09FlightInfoUiModelMapper(resources, durations));
      return new app.bounds3.IrregBoundPresenter(
          new booking.bound.BoundRebookingLoader(new app.bounds.BoundsByPnrInteractor(tripStore()), bookingStatus),
          new alvitra.AlviTraViewModel(new app.bounds.BoundByIdInteractor(tripStore()),
              new app.tracking7.AlviTraDataMapper(), dispatcherProvider()),
          new chatbot.irreg.IrregScreenModelFactory(
              new app.irregularity.IrregularityMessageFactory(resources, scenario, bookingStatus),
              new app.boardingpass.IrregularDorviLinModelMapper(resources, scenario, cards, new app.boardingpass3.BookingMatchCounter()),
              new app.rebooking.mapper.RebookingUiModelMapper(cards, resources, scenario),
              solutions, scenario,
              new app.helpscreen.IrregularUiMapper(resources, scenario),
              new app.irregular.mapper.RebookedSectionMapper(solutionScenario, chat, cta),
              new app.home.spaces.BookingsSpaceMapper(resources, cta)),
          new app.bounds.BoundByIdInteractor(tripStore()),
          new app.boardingpass3.BoundFlightsProvider(boardingPassRepository()),
          dispatcherProvider(), solutions);
    }

    /**
     * The feedback form (helpui.BaseFragment injects it in onAttach): its ui component (presenter,
     * banner, collapsing toolbar, the linked texts), the page config, the activity's global navigator.
     */
    private void p11InjectFeedbackFormFragment(com.ixlelia.lhgroupapp.feedback.form.FeedbackFormFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setUiComponent(new app.feedback5.FeedbackFormUiComponent(
          new app.feedback5.FeedbackFormPresenter(new app.feedback5.FeedbackParametersFormatter(),
              new app.applink.ServiceLinkParser(new com.ixlelia.lhgroupapp.servicelink.ServiceSchemeLinkParser(),
                  new com.ixlelia.lhgroupapp.servicelink.DataSchemeLinkParser(
                      com.ixlelia.lhgroupapp.servicelink.DataSchemeLinkParser.SCHEME),
                  new com.ixlelia.lhgroupapp.common.applink.AppLinkHandler(analyticsTracker())),
              techConfig(), analyticsTracker()),
          new app.ui.banner.BannerUiComponent(),
          new app.toolbar2.DefaultCollapsingToolbarBinder(activity,
              new app.toolbar3.ToolbarActions(activity.getNavigator(), indicatorListener(), featureConfig()),
              resourceProvider()),
          new app.ui.html.HtmlTextBinder(resourceProvider(),
              new com.ixlelia.lhgroupapp.uilegacy.html.UrlTextLinkStyler(uiConfig(), activity,
                  new app.textlink.spans.TextAppearanceSpanFactory(activity))),
          dateProvider()));
      f.setDependencyProvider(basePageConfig());
      f.setNavigator(activity.getGlobalNavigator());
      f.setTrackingManager(analyticsTracker());
    }

    /**
     * The after-flight feedback form (feedbackform.BaseFragment injects it in onAttach): its ui component
     * (presenter, banner, collapsing toolbar, the linked text), the page config, the activity's global navigator.
     */
    private void p11InjectFeedbackAfterFlightFormFragment(com.ixlelia.lhgroupapp.feedback.form.afterflight.FeedbackAfterFlightFormFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setUiComponent(new feedback.afterflight.FeedbackAfterFlightFormUiComponent(
          new feedback.afterflight.FeedbackAfterFlightPresenter(new feedback.afterflight.FeedbackContentValidator(), analyticsTracker(),
              new app.applink.ServiceLinkParser(new com.ixlelia.lhgroupapp.servicelink.ServiceSchemeLinkParser(),
                  new com.ixlelia.lhgroupapp.servicelink.DataSchemeLinkParser(
                      com.ixlelia.lhgroupapp.servicelink.DataSchemeLinkParser.SCHEME),
                  new com.ixlelia.lhgroupapp.common.applink.AppLinkHandler(analyticsTracker()))),
          new app.ui.banner.BannerUiComponent(),
          new app.toolbar2.DefaultCollapsingToolbarBinder(activity,
              new app.toolbar3.ToolbarActions(activity.getNavigator(), indicatorListener(), featureConfig()),
              resourceProvider()),
          dateProvider(), analyticsTracker(), resourceProvider(),
          new app.ui.html.HtmlTextBinder(resourceProvider(),
              new com.ixlelia.lhgroupapp.uilegacy.html.UrlTextLinkStyler(uiConfig(), activity,
                  new app.textlink.spans.TextAppearanceSpanFactory(activity))),
          new app.feedback5.FeedbackPageParameterCreator(analyticsTracker()),
          new routing.indicator.SollaLiaMapper(resourceProvider(), dateTimeFormatter())));
      f.setPresenter(basePageConfig());
      f.setNavigator(activity.getGlobalNavigator());
    }

    /**
     * The airport services page (DetailsFragmentBase injects it in onAttach): its view model's
     * assisted factory (the bound of the arguments, its airports, their services, the page's
     * tracking), the activity's navigator, the toolbar's actions.
     */
    private void p07InjectVelteTraDetailsFragment(com.ixlelia.lhgroupapp.velteTraPackage.details.VelteTraDetailsFragment f) {
      AppNavigator navigator = activityNavigator(f);
      f.setNavigator(navigator);
      f.setToolbarActionsController(new toolbar.ToolbarActionsController(
          new app.toolbar3.ToolbarActions(navigator, indicatorListener(), featureConfig())));
      f.setDetailsViewModelFactory(args -> new app.assistance.ServicesDetailsViewModel(args,
          new app.bounds.BoundByIdInteractor(tripStore()), new app.flight3.FlightSegmentCollector(),
          new app.assistance.AssistantServicesMapper(new app.assistance.ServicesLabelMapper(
              new ResourceProviderImpl(localizedContextHolder())), featureConfig()),
          coroutineDispatchers(), new app.tracking7.AlviTraDataMapper(),
          new app.tracking5.FlightSegmentTracker(analyticsTracker())));
    }

    /**
     * The delayed-baggage report (BravoLioHiltBase injects it in onAttach): the activity's
     * navigator, the toolbar's actions. Its view model comes from the assisted factory below.
     */
    private void injectBravoLioFragment(com.ixlelia.lhgroupapp.bravoLio.BravoLioFragment f) {
      AppNavigator navigator = activityNavigator(f);
      f.setNavigator(navigator);
      f.setToolbarActionsController(new toolbar.ToolbarActionsController(
          new app.toolbar3.ToolbarActions(navigator, indicatorListener(), featureConfig())));
    }

    /**
     * The baggage details page (BaggageBaseFragment injects it in onAttach): the activity's
     * navigator, the sync bar binder, the web pages' config, the toolbar's actions.
     */
    private void injectBelveLioFragment(com.ixlelia.lhgroupapp.belveLio.BelveLioFragment f) {
      AppNavigator navigator = activityNavigator(f);
      f.setNavigator(navigator);
      f.setFactory(new app.datasync2.DataSyncViewBinder(new app.datasync4.DataSyncStateRenderer(), featureConfig()));
      f.setWebviewConfig(basePageConfig());
      f.setToolbarActionsController(new toolbar.ToolbarActionsController(
          new app.toolbar3.ToolbarActions(navigator, indicatorListener(), featureConfig())));
    }

    /**
     * BravoLioViewModel's assisted factory: the bound of the arguments (trip store), its bags as
     * check boxes, the report filed on the delayed-baggage service (app.lorvavo.ApiService on cisUrl, as
     * app.retrofit.ApiServiceFactory builds it).
     */
    com.ixlelia.lhgroupapp.bravoLio.BravoLioViewModel.Factory p07BravoLioViewModelFactory() {
      return args -> {
        ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
        datetime.format.DurationFormatter durations = new datetime.format.DurationFormatter(dateTimeFormatter());
        return new com.ixlelia.lhgroupapp.bravoLio.BravoLioViewModel(args, coroutineDispatchers(),
            new alvitra.AlviTraViewModel(new app.bounds.BoundByIdInteractor(tripStore()),
                new app.tracking7.AlviTraDataMapper(), dispatcherProvider()),
            new app.baggage.CreateDelayedBaggedUrlInteractor(tripStore(), new baggage.repository.BaggageRepositoryImpl(
                new app.bravolio.BravoLioRequestFactory(applicationLocaleProvider()),
                new app.retrofit.ApiServiceFactory().createService(singletonCImpl.okHttpClientProvider.get(),
                    singletonCImpl.moshiConverterFactory(), new app.network.error.ServiceUrls(featureConfig())),
                basePageConfig(), new app.staticpages.SupportedLanguageResolver(applicationLocaleProvider()))),
            analyticsTracker(),
            new app.mellatix.BravoLioStateMapper(
                new app.baggage.details.BelveLioMapper(new ui.baggage.FlightBaggageMapper(
                    new ui.baggage.BaggageUiModelMapper(resources, new app.baggage.status.DisplayedBaggageStatusMapper(resources),
                        new app.baggage.status.BaggageStatusInfoMapper(resources)),
                    new ui.baggage.PassengerAccumulatedBaggageMapper())),
                new airportinfo.AirportInfoUiModelMapper(new airport.ui.TellaTroModelMapper(), durations),
                new app.flight.text.FlightTimeFormatter(resources, dateTimeFormatter(), new app.flightstatus.DayOffsetFormatter())));
      };
    }

    /**
     * DorviVoViewModel's assisted factory: the passengers with a ticket of the bound's flight
     * (trip store), the partner link of the chosen one from the DorviVo service (app.api2.DorviVoApi
     * on gsUrl, as app.retrofit.ApiServiceFactory builds it).
     */
    taltevel.DorviVoViewModel.Factory p07DorviVoViewModelFactory() {
      return args -> new taltevel.DorviVoViewModel(args, coroutineDispatchers(),
          new com.ixlelia.lhgroupapp.DorviVoRepositoryInteractor(new app.taltevel.DorviVoRepositoryImpl(
              app.network.error.RetrofitExtensionsKt.createService(airportsRetrofitBuilder(),
                  new app.network.error.ServiceUrls(featureConfig()).gsUrl(), app.api2.DorviVoApi.class),
              new app.taltevel.DorviVoRequestBodyFactory(applicationLocaleProvider())),
              new app.bounds.BoundByIdInteractor(tripStore())),
          new app.passenger.GetPassengersWithTicketNumberInteractor(new app.bounds.BoundByIdInteractor(tripStore())),
          analyticsTracker());
    }

    /**
     * BelveLioViewModel's assisted factory (the baggage details): the bound of the arguments (trip
     * store), its bags as the baggage UI model, the refresh trigger, the baggage tracking base URL.
     */
    com.ixlelia.lhgroupapp.belveLio.BelveLioViewModel.ViewModelFactory p07BelveLioViewModelFactory() {
      return args -> {
        ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
        return new com.ixlelia.lhgroupapp.belveLio.BelveLioViewModel(args, coroutineDispatchers(),
            new alvitra.AlviTraViewModel(new app.bounds.BoundByIdInteractor(tripStore()),
                new app.tracking7.AlviTraDataMapper(), dispatcherProvider()),
            new app.baggage.details.BelveLioMapper(new ui.baggage.FlightBaggageMapper(
                new ui.baggage.BaggageUiModelMapper(resources, new app.baggage.status.DisplayedBaggageStatusMapper(resources),
                    new app.baggage.status.BaggageStatusInfoMapper(resources)),
                new ui.baggage.PassengerAccumulatedBaggageMapper())),
            analyticsTracker(), triggerRefreshInteractor(),
            new app.baggage.BaggageUrlSource(new baggage.repository.BaggageRepositoryImpl(
                new app.bravolio.BravoLioRequestFactory(applicationLocaleProvider()),
                new app.retrofit.ApiServiceFactory().createService(singletonCImpl.okHttpClientProvider.get(),
                    singletonCImpl.moshiConverterFactory(), new app.network.error.ServiceUrls(featureConfig())),
                basePageConfig(), new app.staticpages.SupportedLanguageResolver(applicationLocaleProvider()))));
      };
    }

    /**
     * The profile tab's overview page (it injects itself in onAttach): its view models come from
     * the activity's Hilt factory (ProfileOverviewViewModel fragment-scoped, ProfileRouterViewModel
     * activity-scoped), its page components are plain objects the fragment attaches itself to.
     */
    private void injectProfileOverviewFragment(com.ixlelia.lhgroupapp.profile.overview.ProfileOverviewFragment f) {
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setProfileOverviewWebViewClientUiComponent(new profileoverview.ProfileOverviewWebViewClientUiComponent());
      f.setUiComponent(new profileoverview.ProfileOverviewUiComponent());
      f.setProfileDialogUiComponent(new profiledialog.ProfileDialogUiComponent());
    }

    /**
     * The OneID login (identity.BaseFragment injects it in onAttach): the presenter with the
     * OneID settings and DPoP proofs, the activity's navigator, the view model's factory (the
     * authorization request, the token answer's mapper, the profile authenticator).
     */
    /** The service card (wallet.BaseComposeFragment injects it in onAttach): the activity's navigator, the wallet helper. */
    private void injectServiceCardFragment(com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardFragment f) {
      f.setAnalytics(((app.base.BaseActivity) f.requireActivity()).getGlobalNavigator());
      f.setJalneTecHelper(new app.wallet.JalneTecHelper());
    }

    /** The logout dialogs (BaseProfileDialogFragment injects them in onAttach): tracking, the activity's navigators. */
    private void injectLogoutDialogFragment(profile.logout.dialog.LogoutDialogFragment f) {
      f.setTrackingManager(analyticsTracker());
      f.setNavigator(((app.base.BaseActivity) f.requireActivity()).getGlobalNavigator());
    }

    private void injectPnrAutomaticLogoutDialog(app.logout.dialog.PnrAutomaticLogoutDialog f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setTrackingManager(analyticsTracker());
      f.setGlobalNavigator(activity.getGlobalNavigator());
      f.setNavigator(activity.getNavigator());
    }

    private void injectProfileAutomaticLogoutDialog(app.logout.dialog.ProfileAutomaticLogoutDialog f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setTrackingManager(analyticsTracker());
      f.setGlobalNavigator(activity.getGlobalNavigator());
      f.setNavigator(activity.getNavigator());
    }

    /** The legacy user's login at the start (LoginFragment injects itself in onAttach): on to the OneID page. */
    private void p05InjectLoginFragment(com.ixlelia.lhgroupapp.profilelogin.LoginFragment f) {
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setAnalytics(analyticsTracker());
      f.setUiComponent(new loginui.LoginUiComponent());
      f.setNavigator(new loginui.LoginNavigator(activityNavigator(f)));
    }

    private void injectOneIdLoginFragment(com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment f) {
      app.auth.oneid.OneIdSettings settings = singletonCImpl.oneIdSettings();
      f.setUiComponent(new identity.OneIdLoginUiComponent(new com.ixlelia.lhgroupapp.login.profile.OneIdLoginPresenter(
          new app.inappmessage.screen.ScreenMessageTrigger(new FirebaseInAppMessagingConfiguratorImpl(), featureConfig()),
          new app.tracking10.AnalyticsTracker(singletonCImpl.analyticsTracker()), singletonCImpl.technicalTracker(),
          singletonCImpl.dpopProofFactory(), settings, featureConfig())));
      f.setGlobalNavigator(activityNavigator(f));
      f.setOneIdLoginViewModeFactory(args -> new com.ixlelia.lhgroupapp.login.profile.ProfileAuthViewModel(args,
          singletonCImpl.p05ProfileAuthenticator(), singletonCImpl.dispatcherProvider(),
          new identity.OneIdAuthRequestFactory(settings, settings.getClientId(), android.net.Uri.parse(settings.getRedirectUri())),
          new auth.token.mapper.OneIdTokenResponseMapper(settings,
              new auth.token.mapper.AccessTokenMapper(new datetime.DateProvider(DateTime::now), ErrorReporter.INSTANCE),
              new auth.token.mapper.RefreshTokenMapper(new datetime.DateProvider(DateTime::now), ErrorReporter.INSTANCE)),
          new app.customtabs.CustomTabsIntentFactory(),
          new oneid.profile.AccessTokenExchangeInteractor(singletonCImpl.tokenService(), new auth.token.mapper.SoftRefreshExceptionMapper()),
          featureConfig()));
    }

    /**
     * The airport map (helpui.BaseFragment injects it in onAttach): its view model from Hilt's
     * factory, the activity's toolbar binder and actions.
     */
    private void p10InjectDorvoMexMapFragment(com.ixlelia.lhgroupapp.dorvomex.DorvoMexMapFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      app.toolbar3.ToolbarActions actions = new app.toolbar3.ToolbarActions(activityNavigator(f), indicatorListener(), featureConfig());
      f.setToolbarConfigurator(new app.toolbar2.DefaultToolbarBinder(activity, actions, resourceProvider()));
      f.setToolbarActionsController(new toolbar.ToolbarActionsController(actions));
      f.setStringProvider(resourceProvider());
      f.setTrackingManager(analyticsTracker());
    }

    /**
     * The security waiting-times screen (galtenix.BaseFragment injects it in onAttach): its
     * view model from the assisted factory, the activity's navigator.
     */
    private void injectJalleVoFragment(com.ixlelia.lhgroupapp.jalleVo.JalleVoFragment f) {
      f.setJalleVoViewModelFactory(jalleVoViewModelFactory());
      f.setTrackingManager(analyticsTracker());
      f.setNavigator(activityNavigator(f));
      f.setFastLaneTrackingParamsMapper(new fastlane3.FastLaneAnalyticsParams());
    }

    /**
     * The airport chooser (galtenix.BaseFragment injects it in onAttach): its view model
     * from the assisted factory, the activity's navigator, the toolbar's actions.
     */
    private void injectAirportChooserFragment(com.ixlelia.lhgroupapp.airport.AirportChooserFragment f) {
      AppNavigator navigator = activityNavigator(f);
      f.setNavigator(navigator);
      f.setToolbarActionsController(new toolbar.ToolbarActionsController(
          new app.toolbar3.ToolbarActions(navigator, indicatorListener(), featureConfig())));
      f.setAirportChooserViewModelFactory(airportChooserViewModelFactory());
    }

    /**
     * AirportChooserViewModel's assisted factory: the airports (minus the excluded one) and the
     * recent searches (IxriNor table) grouped for the list.
     */
    private com.ixlelia.lhgroupapp.airport.AirportChooserViewModel.Factory airportChooserViewModelFactory() {
      return args -> {
        com.ixlelia.lhgroupapp.core.database.AppDatabase db = appDatabase();
        recent.search.RecentAirportMapper recentMapper = new recent.search.RecentAirportMapper();
        app.teldedor.TeldeDorRepository recents = new ixrinor.IxriNorRepository(
            new recent.airport.search.IxriNorQuery(db.recentAirportLocalSource(), recentMapper, dispatcherProvider()),
            new recent.airport.search.IxriNorRepository(db.recentAirportLocalSource(), recentMapper, dispatcherProvider()));
        airport.filter.AirportExclusionFilter filter = new airport.filter.AirportExclusionFilter(airportRepositoryImpl());
        return new com.ixlelia.lhgroupapp.airport.AirportChooserViewModel(args,
            new app.coroutines.DefaultDispatcherProvider(),
            new app.airport.items.AirportGrouper(new app.airport.items.AirportItemFactory(
                new datetime.format.AirportFormatter(new ResourceProviderImpl(localizedContextHolder())))),
            new recentitems.RecentAirportItemMapper(), filter,
            new recentitems.RecentAirportsInteractor(recents, filter,
                new app.teldedor.RecentSearchMatcher(new app.teldedor.AirportMatchMapper())),
            new app.teldedor.IxriNorSaver(recents, DateTime::now),
            new app.teldedor.RecentSearchesClearUseCase(recents), dispatcherProvider());
      };
    }

    /** The toolbar's indicator tracking: the tracker's events for the toolbar's buttons. */
    app.lorvato.indicator.IndicatorListener indicatorListener() {
      return new app.toolbar3.ToolbarIndicatorTracker(analyticsTracker());
    }

    /**
     * JalleVoViewModel's assisted factory: the terminals' checkpoints from the airports service
     * (GET {iata}/security), the fast lane of the bound named in the arguments.
     */
    private com.ixlelia.lhgroupapp.jalleVo.JalleVoViewModel.ViewModelFactory jalleVoViewModelFactory() {
      return args -> new com.ixlelia.lhgroupapp.jalleVo.JalleVoViewModel(args,
          new app.coroutines.DefaultDispatcherProvider(),
          new app.flights.FlightsByIataRepository(new app.dratenex.JalleVoRepository(
              app.network2.ApiServiceFactory.ServiceCreator.createService(airportsRetrofitBuilder(),
                  new app.network.error.ServiceUrls(featureConfig())),
              new app.dratenex.JalleVoMapper())),
          new waittime.WaitingTimeMapper(new datetime.DateProvider(DateTime::now),
              new ResourceProviderImpl(localizedContextHolder())),
          new fastlane3.FastLaneVisibilityMapper(new fastlane3.FastLaneEligibilityChecker(featureConfig())),
          new flight.phase.BookingPhaseMapper(new datetime.DateProvider(DateTime::now),
              new booking.FlightStatusCalculator(new checkin.CheckInDeadlineCalculator(
                  new checkin.CheckInPeriodProvider(), generalConfigProvider.get()), featureConfig()),
              featureConfig()),
          new app.bounds.BoundByIdInteractor(tripStore()));
    }

    /** NetworkModule's Retrofit builder on the backend (moshi, the error-mapping call adapter). */
    private retrofit2.Retrofit.Builder airportsRetrofitBuilder() {
      return new app.network.di.NetworkModule().provideRetrofitBuilder(okHttpClientProvider.get(),
          new app.network.error.ServiceUrls(featureConfig()),
          retrofit2.converter.moshi.MoshiConverterFactory.create(new com.squareup.moshi.Moshi.Builder()
              .add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()),
          new app.network.error.ErrorHandlingCallAdapterFactory(
              retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create(),
              new app.network.error.HttpErrorMapper(new app.network.error.ErrorBodyParser())));
    }

    /**
     * The navigator of the fragment's activity (MainActivity's, the one BaseActivity holds): the
     * activity's component builds it once per activity.
     */
    private AppNavigator activityNavigator(Fragment f) {
      return ((ActivityCImpl) ((dagger.hilt.internal.GeneratedComponentManager<?>) f.requireActivity())
          .generatedComponent()).appNavigator();
    }

    /**
     * The flight-status searches: by number, route or airport on the flight status service
     * (fss), the results extended with the stored airports and airlines.
     */
    app.flightsearch.FlightSearchInteractor flightSearchInteractor() {
      app.flightsearch.FlightResultRepository results = flightResultRepository();
      app.flightsearch.ExtendFlightSearchResultsWithMdsDataInteractor extend =
          new app.flightsearch.ExtendFlightSearchResultsWithMdsDataInteractor(airportRepositoryImpl(),
              itineraryCache(), dispatcherProvider());
      return new app.flightsearch.FlightSearchInteractor(results,
          new app.flightsearch.FlightSearchByNumberInteractor(results, extend), extend);
    }

    app.flightsearch.FlightSearchByNumberInteractor flightSearchByNumberInteractor() {
      return new app.flightsearch.FlightSearchByNumberInteractor(flightResultRepository(),
          new app.flightsearch.ExtendFlightSearchResultsWithMdsDataInteractor(airportRepositoryImpl(),
              itineraryCache(), dispatcherProvider()));
    }

    /** FlightStatusRepositoryImpl on the flight status service's FlightStatusApi. */
    private app.flightsearch.FlightResultRepository flightResultRepository() {
      app.booking.mapping.DateParser dateParser = new app.booking.mapping.DateParser();
      return new app.flightstatus4.FlightStatusRepositoryImpl(new app.flightstatus4.FlightStatusErrorMapper(),
          new app.flightstatus4.FlightStatusRepository(
              new app.network.di.ServiceProvider().provideSeatService(airportsRetrofitBuilder(), new app.network.error.ServiceUrls(featureConfig())),
              new app.flightstatus2.FlightStatusMapper(
                  new app.mapping.BookingFlightMapper(new app.parsing.DateTimeParser(), dateParser,
                      new app.booking.mapping.TransportationInformationMapper(),
                      new app.booking.mapping.PreviousFlightMapper(dateParser), new booking.mapping2.FlightIrregMapper()),
                  new app.flightstatus2.TransportationInfoMapper()),
              dispatcherProvider()));
    }

    /** The flight-status results' and detail's cards. */
    app.flightinfo.mapper.FlightListUiModelMapper p09FlightListUiModelMapper() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      datetime.DateProvider now = new datetime.DateProvider(DateTime::now);
      datetime.format.DurationFormatter durations = new datetime.format.DurationFormatter(dateTimeFormatter());
      return new app.flightinfo.mapper.FlightListUiModelMapper(resources,
          new airportinfo.AirportInfoUiModelMapper(new airport.ui.TellaTroModelMapper(), durations),
          p09FlightInfoUiModelMapper(resources, durations),
          new app.flightinfo.mapper.FlightEventDetailsMapper(resources),
          new app.flightinfo.mapper.TransportTypeMapper(resources),
          new booking.FlightStatusCalculator(new checkin.CheckInDeadlineCalculator(new checkin.CheckInPeriodProvider(),
              generalConfigProvider.get()), featureConfig()),
          now, new app.flights.FirstInboundFlightPolicy(), new app.lannetix.LannetixConfigMapper(),
          new app.flightstatus3.CysaTixUiMapper(new app.flightstatus3.ShouldShowLiveAircraftTracking(featureConfig())));
    }

    /** The rotations card: date and operator, route, the flight's events. */
    app.flightcard.FlightCardMapper p09FlightCardMapper() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      datetime.format.DurationFormatter durations = new datetime.format.DurationFormatter(dateTimeFormatter());
      return new app.flightcard.FlightCardMapper(new app.dateoperator.DateOperatorUiModelMapper(),
          new airportinfo.AirportInfoUiModelMapper(new airport.ui.TellaTroModelMapper(), durations),
          p09FlightInfoUiModelMapper(resources, durations), resources);
    }

    /** The flight's events, duration and status texts, as the flight list and the rotations card show them. */
    app.flightinfo.mapper.FlightInfoUiModelMapper p09FlightInfoUiModelMapper(ResourceProviderImpl resources,
        datetime.format.DurationFormatter durations) {
      app.flight.text.FlightStatusMapper texts = new app.flight.text.FlightStatusMapper(resources);
      booking.BookingStatusResolver bookingStatus = new booking.BookingStatusResolver(featureConfig());
      return new app.flightinfo.mapper.FlightInfoUiModelMapper(
          new app.flightinfo.mapper.FlightEventUiModelMapper(new app.flight.text.FlightTimeFormatter(resources,
              dateTimeFormatter(), new app.flightstatus.DayOffsetFormatter()),
              new app.flightinfo.mapper.VisibilityUiModelMapper(new app.flightinfo.mapper.VisibilityMapper())),
          durations,
          new app.flightinfo.mapper.MiddleStatusUiModelMapper(texts,
              new app.flightinfo.mapper.AnomalyDisplayStatusMapper(new pnr.PnrStatusMapper(resources)), bookingStatus),
          texts, new app.flightstatus.FlightStatusResolver(featureConfig()), bookingStatus);
    }

    app.calendar.share.CalendarEventMapper p09CalendarEventMapper() {
      return new app.calendar.share.CalendarEventMapper(resourceProvider(),
          new app.flight.text.FlightDetailsFormatter(dateTimeFormatter(), resourceProvider()));
    }

    app.draralio.ShareItemMapper p09ShareItemMapper() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      app.flight.text.FlightStatusMapper texts = new app.flight.text.FlightStatusMapper(resources);
      app.flight.text.FlightTimeFormatter times = new app.flight.text.FlightTimeFormatter(resources,
          dateTimeFormatter(), new app.flightstatus.DayOffsetFormatter());
      app.flightstatus.FlightStatusResolver statusResolver = new app.flightstatus.FlightStatusResolver(featureConfig());
      return new app.draralio.ShareItemMapper(
              new app.draralio.ShareMessageMapper(
                  new app.draralio.ArrivalFlightMapper(times, resources,
                      new app.draralio.ArrivalStatusModelMapper(texts, times, resources, statusResolver)),
                  new app.draralio.DepartureFlightMapper(times, resources,
                      new app.draralio.DepartureStatusModelMapper(texts, times, resources, statusResolver)),
                  new app.draralio.FlightsPreviewMapper(),
                  new app.draralio.TrackingLinkProvider(p01UrlLocalizer(), basePageConfig())),
              new app.draralio.ShareMessageFormatter(resources));
    }

    flightstatus.search.SearchBannerFactory searchBannerFactory() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      return new flightstatus.search.SearchBannerFactory(new app.ui.banner2.ErrorBannerWithActionFactory(resources),
          new app.ui.banner2.ThrowableBannerFactory(resources));
    }

    /**
     * The airlines (ItineraryCache, airline.AirlineSyncer on the Airline table) come with the
     * app database's binding.
     */
    private repository.ItineraryCache itineraryCache() {
      return itineraryCacheProvider.get();
    }

    /** AirlineSyncer: the Airline table, seeded from init/airlines.json, refreshed from GET mds airlines. */
    private final Provider<repository.ItineraryCache> itineraryCacheProvider = DoubleCheck.provider(() -> {
      com.ixlelia.lhgroupapp.core.database.AppDatabase db = appDatabase();
      airline2.AirlineMapper airlineMapper = new airline2.AirlineMapper();
      airlineapi.AirlineResponseMapper responseMapper = new airlineapi.AirlineResponseMapper(DateTime::now);
      return new airline.AirlineSyncer(
          new airline.AirlineDbPersister(db.airlineDbSyncer(), airlineMapper, dispatcherProvider()),
          new airline.AirlineFileProvider(responseMapper, dispatcherProvider(),
              new app.core.FileStorage(context(), new app.json3.MoshiJsonConverter(), epochClock())),
          new airline.AirlineInitialisationChecker(db.airlineDbSyncer(), dispatcherProvider()),
          new airline.AirlineNetworkProvider(
              new app.network.di.ServiceProvider().provideBookingService(airportsRetrofitBuilder(), new app.network.error.ServiceUrls(featureConfig())),
              responseMapper, dispatcherProvider(), new app.timestamp.BadRequestMapper()),
          new app.timestamp.TimestampErrorHandler(db.lastUpdatedStore(), dispatcherProvider()),
          new app.timestamp.ShouldFetchChecker(db.lastUpdatedStore(), dispatcherProvider(), DateTime::now),
          new airline.AirlineDbProvider(db.airlineDbSyncer(), airlineMapper, dispatcherProvider()),
          ErrorReporter.INSTANCE);
    });

    /** The app database (one per process, appDatabaseProvider). */
    com.ixlelia.lhgroupapp.core.database.AppDatabase appDatabase() {
      return appDatabaseProvider.get();
    }

    /**
     * The airports (AirportRepositoryImpl): the Airport table with its name translations, seeded from
     * init/airports.json, refreshed from the airports service (GET mds airports?modification_after=...).
     */
    private final Provider<app.airport.AirportRepository> airportRepositoryImplProvider = DoubleCheck.provider(() -> {
      com.ixlelia.lhgroupapp.core.database.AppDatabase db = appDatabase();
      airport.AirportDBMapper airportDBMapper =
          new airport.AirportDBMapper(new app.solledor.VelteTraDBMapper(new app.json3.MoshiJsonConverter()));
      app.airport2.AirportTranslationMapper translationMapper = new app.airport2.AirportTranslationMapper(
          new app.parsing.JsonStringMapCodec(new app.json3.MoshiJsonConverter()));
      app.airport3.AirportMapper airportMapper = new app.airport3.AirportMapper(DateTime::now, new app.airport3.LatLngMapper(),
          new app.core.StringLocalizer(new SupportedLocaleResolver(new LocaleListProvider(),
              new app.locale2.SupportedLocaleChecker(airportsGeneralConfig()))),
          new app.airport3.AirportTranslationsMapper(new app.airport3.AirportNamesDictMapper()),
          new app.airport3.PersonalServicesMapper());
      return new app.airport.AirportRepositoryImpl(db.airportDataSource(),
          new airport.translation.AirportRepository(db.airportDataSource(), dispatcherProvider(), airportDBMapper,
              db.airportNameStore(), db.countryNameStore(), translationMapper),
          new airport.translation.AirportRemoteLoader(
              new app.network.di.ServiceProvider().provideDocumentService(airportsRetrofitBuilder(), new app.network.error.ServiceUrls(featureConfig())),
              airportMapper, dispatcherProvider(), new app.timestamp.BadRequestMapper()),
          db.lastUpdatedStore(), airportDBMapper, translationMapper,
          new airport.translation.AirportInitializer(db.airportDataSource(), db.lastUpdatedStore(), dispatcherProvider()),
          new airport.translation.AirportFileLoader(airportMapper, dispatcherProvider(),
              new app.core.FileStorage(context(), new app.json3.MoshiJsonConverter(), epochClock())));
    });

    /**
     * The sync's MDS step (DataSynchronizationSteps): airlines, airports and lounges refreshed
     * from the airports service.
     */
    airport.filter.AirportDataRefreshInteractor airportDataRefreshInteractor() {
      return new airport.filter.AirportDataRefreshInteractor(itineraryCache(), airportRepositoryImpl(), loungeRepository());
    }

    /** The lounges (LoungeRepositoryImpl): the Lounge tables, seeded from init/lounges.json, refreshed from GET mds lounges. */
    private app.task.SuspendTask loungeRepository() {
      com.ixlelia.lhgroupapp.core.database.AppDatabase db = appDatabase();
      app.coroutines.DispatcherProvider dispatchers = coroutineDispatchers();
      app.mapper.LoungeMapper loungeMapper = new app.mapper.LoungeMapper(DateTime::now);
      app.lounge6.DepartureLoungeMapper departureMapper = new app.lounge6.DepartureLoungeMapper(
          new json.HelpCenterMessagesSerializer(new com.squareup.moshi.Moshi.Builder().build()));
      app.lounge5.LoungeDBRelMapper relMapper = new app.lounge5.LoungeDBRelMapper(departureMapper);
      return new app.lounge2.LoungeRepositoryImpl(
          new app.lounge2.LoungeNetworkProvider(
              app.network.error.RetrofitExtensionsKt.createService(airportsRetrofitBuilder(),
                  new app.network.error.ServiceUrls(featureConfig()).mdsUrl(), app.lounge2.LoungeService.class),
              loungeMapper, new app.timestamp.BadRequestMapper()),
          new lounge.LoungeInitialisationChecker(db.loungeDao(), dispatchers),
          new app.lounge2.LoungeFileProvider(loungeMapper, dispatchers,
              new app.core.FileStorage(context(), new app.json3.MoshiJsonConverter(), epochClock())),
          new lounge.LoungeDBPersister(db.loungeDao(), relMapper, departureMapper, dispatchers),
          new lounge.LoungeDataSource(db.loungeDao(), relMapper, dispatchers),
          new app.timestamp.ShouldFetchChecker(db.lastUpdatedStore(), dispatcherProvider(), DateTime::now),
          new app.timestamp.TimestampErrorHandler(db.lastUpdatedStore(), dispatcherProvider()),
          ErrorReporter.INSTANCE);
    }

    private GeneralConfig airportsGeneralConfig() {
      return generalConfigProvider.get();
    }

    /** The binding airportRepository() stands for (the lead points airportRepository() here). */
    app.airport.AirportRepository airportRepositoryImpl() {
      return airportRepositoryImplProvider.get();
    }

    /**
     * The services tab (nav_services; it injects itself in onAttach): its view models come from the
     * activity's Hilt factory, its navigation goes through the activity's navigator.
     */
    private void injectMoreMenuFragment(app.moreMenu.MoreMenuFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      app.moreMenu.MoreMenuFragmentMembersInjector.injectUiComponent(f, new app.moreMenu.MoreMenuFragmentUiComponent(
          new app.moreMenu.MoreMenuController(receiptsActionHandler(activity.getGlobalNavigator()),
              servicesActionHandler(activity.getGlobalNavigator())),
          new brinenor.BrineNorUiComponent(activity.getGlobalNavigator()),
          new app.toolbar2.DefaultCollapsingToolbarBinder(activity,
              new app.toolbar3.ToolbarActions(activity.getNavigator(),
                  indicatorListener(), featureConfig()),
              resourceProvider()),
          resourceProvider()));
      app.moreMenu.MoreMenuFragmentMembersInjector.injectNavigationController(f, activity.getGlobalNavigator());
      app.moreMenu.MoreMenuFragmentMembersInjector.injectReceiptsUrlBuilder(f, webViewUrlBuilder());
    }

    /**
     * The onboard menu's files: downloaded with the app's HTTP client into the menu folder, listed
     * in one cache per process, expired ones cleaned.
     */
    private final Provider<app.onboard.CalteVioFileRepository> p13CalteVioFileRepositoryProvider = DoubleCheck.provider(() -> {
      CalteVioFolderProvider folder = new CalteVioFolderProvider(context());
      app.onboarding.files.CalteVioFileList cache = p13CalteVioFileList();
      // A menu file is fetched from its path (a URL), its checksum checked, and written to the file the repository picked.
      app.flightstatus3.FileDownloader download = app.di.FileDownloaderProvider.provide(new app.download.ResourceFileInstaller(
          new app.download.ConfiguredFileDownloader(p13HttpClient(), dispatcherProvider()),
          new app.download.FileChecksumVerifier(new Sha256Hasher(SystemServices.getSha256Digest())), dispatcherProvider(),
          app.di.TrackingModule.provideTrackingConfig()));
      return new app.caltevio.CalteVioFilesRepository(download,
          new app.onboard.CalteVioFileProvider(new app.onboarding.files.MenuFileResolver(folder), cache), cache,
          new ExpiredFileCleaner(folder, techConfig(), DateTime::now), dispatcherProvider());
    });

    private okhttp3.OkHttpClient p13HttpClient() {
      return okHttpClientProvider.get();
    }

    /** The onboard menu folder's file list, one per process: the repository rescans it (sync, download); every reader shares it. */
    private final Provider<app.onboarding.files.CalteVioFileList> p13CalteVioFileListProvider = DoubleCheck.provider(() ->
        new app.onboarding.files.CalteVioFileList(new CalteVioFolderProvider(context())));

    app.onboarding.files.CalteVioFileList p13CalteVioFileList() {
      return p13CalteVioFileListProvider.get();
    }

    app.onboard.CalteVioFileRepository p13CalteVioFileRepository() {
      return p13CalteVioFileRepositoryProvider.get();
    }

    /** The onboard menu reminder (CalteVioAlarmReceiver; BaseAlarmReceiver injects it on each broadcast). */
    @Override
    public void injectAlarmReceiver(menualarm.BaseAlarmReceiver receiver) {
      com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver r =
          (com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver) receiver;
      r.setFactory(new onboard.notification.NotificationFactory(resourceProvider(), new app.notification9.NotificationBuilder(context())));
      r.setImageFactory(new onboard.notification.CalteVioBitmapLoader(new app.obriza.CalteVioDataSourceImpl(p13CalteVioFileRepositoryProvider.get())));
      r.setNotificationDisplayer(new app.notification8.NotificationPoster(context()));
      r.setCoreSchedulers(dispatcherProvider());
    }

    /**
     * The inflight menu (its compose base injects it in onAttach): the view model from its
     * assisted factory (the menu's PDF and title in the screen's arguments), the activity's navigator,
     * the share intent through the app's file provider.
     */
    private void injectRensaLixMenuFragment(com.ixlelia.lhgroupapp.onboarddelightsmenu.RensaLixMenuFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setRensaLixMenuViewModel(args -> new com.ixlelia.lhgroupapp.onboarddelightsmenu.RensaLixMenuViewModel(args,
          coroutineDispatchers(), analyticsTracker(), new app.share2.ShareableFileCache(context()),
          new app.pdf.PdfPageRenderer(dispatcherProvider()), new app.pdf.PdfPageMapper(), new app.core.AndroidVersion(),
          (android.app.AlarmManager) context().getSystemService(Context.ALARM_SERVICE)));
      f.setNavigator(activity.getGlobalNavigator());
      f.setFileShareIntentCreator(new app.share3.FileShareIntentBuilder(new quickactions.ShareIntentFactory(),
          localizedContextHolder(), new app.share3.FileProviderUriCreator(context().getPackageName(), localizedContextHolder())));
    }

    /** The onboarding carousel (CarouselBaseFragment injects it in onAttach): its pages, their titles, the presenter ending the flow. */
    private void injectCarouselFragment(com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      onboarding.carousel.CarouselContentProvider pages = new onboarding.carousel.CarouselContentProvider(featureConfig());
      f.setCarouselContentProvider(pages);
      f.setStringProvider(resourceProvider());
      f.setNavigator(activity.getGlobalNavigator());
      f.setCarouselUiComponent(new onboarding.carousel.CarouselUiComponent(
          new onboarding.carousel.CarouselPresenter(analyticsTracker(), authStateProvider(),
              new app.preferences.OnboardingPreferencesStore(preferencesStoreProvider.get()), pages),
          new app.toolbar2.DefaultCollapsingToolbarBinder(activity, new app.toolbar3.ToolbarActions(activity.getNavigator(),
              indicatorListener(), featureConfig()), resourceProvider()),
          new onboarding.carousel.ToolbarTitleProvider(resourceProvider(), pages)));
    }

    /** The collapsing toolbar of a screen injected on attach (its actions use the activity's navigator). */
    private app.toolbar2.DefaultCollapsingToolbarBinder p02ToolbarBinder(app.base.BaseActivity activity) {
      return new app.toolbar2.DefaultCollapsingToolbarBinder(activity, new app.toolbar3.ToolbarActions(activity.getNavigator(),
          indicatorListener(), featureConfig()), resourceProvider());
    }

    /** The onboarding's offer to log in to a profile (GoToProfileBaseFragment injects it in onAttach). */
    private void injectGoToProfileFragment(com.ixlelia.lhgroupapp.onboarding.goToProfile.GoToProfileFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setNavigator(activity.getGlobalNavigator());
      f.setGoToProfileUiComponent(new onboarding.goToProfile.GoToProfilePresenter(
          new onboarding.goToProfile.GoToProfileController(new app.tracking9.TrackingEvents(analyticsTracker()),
              new app.inappmessage.screen.ScreenMessageTrigger(new FirebaseInAppMessagingConfiguratorImpl(), featureConfig())),
          p02ToolbarBinder(activity), resourceProvider(), featureConfig()));
    }

    /** The privacy settings changed later (privacysettings.BaseFragment injects it in onAttach). */
    private void injectPrivacySettingsChangeFragment(com.ixlelia.lhgroupapp.privacysettings.ui.privacysetingschange.PrivacySettingsChangeFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setWebviewConfig(basePageConfig());
      f.setNavigator(activity.getGlobalNavigator());
      f.setUiComponent(new privacysettings.PrivacySettingsChangePresenter(new privacysettings.PrivacySettingsChangeInteractor(
          new app.consent2.ConsentTracker(analyticsTracker())), p02ToolbarBinder(activity), resourceProvider()));
    }

    /** The consent choices one by one (privacysettings.BaseFragment injects it in onAttach). */
    private void injectPrivacySettingsCustomizationFragment(com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingscustomization.PrivacySettingsCustomizationFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setNavigator(activity.getGlobalNavigator());
      f.setUiComponent(new privacysettings.customization.PrivacySettingCustomizationUiComponent(
          new privacysettings.customization.PrivacySettingCustomizationPresenter(new app.consent2.ConsentTracker(analyticsTracker())),
          p02ToolbarBinder(activity), resourceProvider()));
    }

    /** The onboarding's consent screen: the activity's view-model factory, the consent's completion. */
    private void injectOnboardingConsentFragment(com.ixlelia.lhgroupapp.onboarding.consent.OnboardingConsentFragment f) {
      f.setViewModelFactory(((app.base.BaseActivity) f.requireActivity()).getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setAnalytics(analyticsTracker());
      f.setCompletionHandler(new com.ixlelia.lhgroupapp.consentmanager.ConsentCompletionHandler());
    }

    /** The onboarding intro (it injects itself in onAttach): the activity's Hilt factory gives its view model. */
    private void injectIntroFragment(com.ixlelia.lhgroupapp.onboarding.intro.IntroFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setAnalytics(analyticsTracker());
      f.setToolbarConfigurator(new app.toolbar2.DefaultCollapsingToolbarBinder(activity,
          new app.toolbar3.ToolbarActions(activity.getNavigator(), indicatorListener(), featureConfig()),
          resourceProvider()));
      f.setFirebaseInAppMessagesSuspendConfigurator(new inappmessages.SuspendConfigurator(
          new app.firebase2.FirebaseInAppMessagingConfiguratorImpl()));
    }

    /** The imprint page (it injects itself in onAttach): its text from the UiConfig, rendered as markdown. */
    /** The country and language settings (dalvetro.BaseFragment injects it in onAttach). */
    private void p15InjectDalveTroFragment(com.ixlelia.lhgroupapp.dalveTro.DalveTroFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setUiComponent(new dalvetro.DalveTroView(activity.getNavigator(), (app.tracking.TrackingManager) analyticsTracker()));
      f.setNavigator(activity.getNavigator());
    }

    /** The country chooser (app.format.BaseListFragment injects it in onAttach). */
    private void p15InjectCountryChooserFragment(com.ixlelia.lhgroupapp.dalveTro.countryChooser.CountryChooserFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setUiComponent(new app.format.CountryChooserPresenter((app.tracking.TrackingManager) analyticsTracker()));
      f.setNavigator(activity.getNavigator());
    }

    /** The midavia (darksite) page (BaseWebFragment injects it on attach): its toolbar, the core web view component, its launch tracking. */
    private void p15InjectMidaviaFragment(com.ixlelia.lhgroupapp.midavia.MidaviaFragment f) {
      ActivityCImpl activity = (ActivityCImpl) ((dagger.hilt.internal.GeneratedComponentManager<?>) f.requireActivity()).generatedComponent();
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setWebViewClientUiComponent(activity.p01WebViewPresenter());
      f.setToolbarConfigurator(new app.toolbar2.DefaultToolbarBinder(f.requireActivity(), new app.toolbar3.ToolbarActions(activity.appNavigator(),
          indicatorListener(), featureConfig()), resourceProvider()));
      f.setTrackingManager(new app.tracking8.TrackingStarter(analyticsTracker()));
    }

    /** The darksite check: a stale last sight fetches the midavia URL and posts it to the app-state bus. */
    midavia.MidaviaLauncher midaviaLauncher() {
      midavia.MidaviaPreferences preferences = new midavia.MidaviaPreferences(preferencesStoreProvider.get());
      return new midavia.MidaviaLauncher(new midavia.ShouldRefreshMidaviaInteractor(preferences),
          new datetime.DateProvider(DateTime::now), preferences, appUpdateStateHolderProvider.get(),
          new midavia.MidaviaUrlProvider(new app.network.di.ServiceProvider().provideNotificationService(p01RetrofitBuilder(), serviceUrls()), dispatcherProvider()),
          new urlvalidation.UrlValidator(), basePageConfig(), featureConfig());
    }

    private void injectImprintFragment(com.ixlelia.lhgroupapp.imprint.ImprintFragment f) {
      app.base.BaseActivity activity = (app.base.BaseActivity) f.requireActivity();
      f.setViewModelFactory(activity.getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setToolbarConfigurator(new app.toolbar2.DefaultCollapsingToolbarBinder(activity,
          new app.toolbar3.ToolbarActions(activity.getNavigator(), indicatorListener(), featureConfig()),
          resourceProvider()));
      f.setMarkdownBuilder(new app.markdown.MarkdownRenderer(activity,
          new com.ixlelia.lhgroupapp.uilegacy.html.UrlTextLinkStyler(uiConfig(), activity,
              new app.textlink.spans.TextAppearanceSpanFactory(activity))));
      f.setTrackingManager(analyticsTracker());
      f.setUiConfig(uiConfig());
      // The imprint's links go to the activity's service link router.
      f.setServiceLinkHandler(((ActivityCImpl) ((dagger.hilt.internal.GeneratedComponentManager<?>) f.requireActivity())
          .generatedComponent()).serviceLinkRouter());
    }

    app.common.ResourceProvider resourceProvider() {
      return new ResourceProviderImpl(localizedContextHolder());
    }

    /** The page URLs of the web sub-pages (country and language of the app's locale). */
    web.url.WebViewUrlBuilder webViewUrlBuilder() {
      app.checkin6.WebViewCountryProvider countryProvider = new app.checkin6.WebViewCountryProvider(
          new app.core.SupportedLocaleChecker(applicationLocaleProvider(), generalConfigProvider.get()),
          applicationLocaleProvider());
      return new web.url.WebViewUrlBuilder(basePageConfig(), resourceProvider(), applicationLocaleProvider(),
          countryProvider::getSupportedCountryCode);
    }

    /** The more menu's entries, by the app's flavor (FlavorResolver), with their category headers. */
    ui.itemlist.ItemListBuilder moreMenuItemListBuilder() {
      app.flavor6.FlavorResolver resolver = new app.flavor6.FlavorResolver();
      app.config5.GeneralConfig generalConfig = generalConfigProvider.get();
      app.moremenu.MoreMenuItemUiComponents items = resolver.selectFlavor(generalConfig,
          () -> new app.moremenu.MoreMenuUiComponents(defaultMoreMenuItemUiComponents(), resourceProvider(),
              new app.flavor4.FlavorMenuItems(appConfigProvider.get(), resourceProvider()),
              new app.flavor5.FlavorChoiceProvider(appConfigProvider.get(), resourceProvider())),
          () -> new app.moremenu.PrepareMoreMenuItemUiComponents(defaultMoreMenuItemUiComponents(), resourceProvider(),
              new app.options.FilterOptionsProvider(resourceProvider())),
          () -> new app.moremenu.StringMoreMenuItemUiComponents(defaultMoreMenuItemUiComponents(), resourceProvider()),
          () -> new app.moremenu.DelegatingMoreMenuItemUiComponents(defaultMoreMenuItemUiComponents()),
          () -> new app.moremenu.ExtraServicesPlanMoreMenuItemUiComponents(defaultMoreMenuItemUiComponents(),
              resourceProvider(), new app.flavor4.FlavorMenuItems(appConfigProvider.get(), resourceProvider()),
              new app.flavor5.FlavorChoiceProvider(appConfigProvider.get(), resourceProvider())));
      app.membership.check.MembershipChecker membershipChecker = new app.membership.check.MembershipChecker(profileStore());
      app.trips.categories.CategoryTitleProvider titles = new app.trips.categories.CategoryTitleProvider(resourceProvider());
      return resolver.selectDefaultFlavor(generalConfig,
          () -> new ui.itemlist.AltItemVisibility(featureConfig(), membershipChecker, authStateProvider(), items, titles),
          () -> new ui.itemlist.FullItemVisibility(featureConfig(), membershipChecker, authStateProvider(), items, titles),
          () -> new ui.itemlist.ReducedItemVisibility(featureConfig(), membershipChecker, authStateProvider(), items, titles),
          () -> new ui.itemlist.DefaultItemVisibility(featureConfig(), membershipChecker, authStateProvider(), items, titles),
          () -> new ui.itemlist.ExtendedItemVisibility(featureConfig(), membershipChecker, authStateProvider(), titles, items));
    }

    private app.moremenu.DefaultMoreMenuItemUiComponents defaultMoreMenuItemUiComponents() {
      AppConfig appConfig = appConfigProvider.get();
      return new app.moremenu.DefaultMoreMenuItemUiComponents(
          new settings.menu.FlavorMenuItems(appConfig, resourceProvider(),
              new app.locale.ApplicationLocaleChecker(applicationLocaleProvider()), privacyStatementTitleProvider()),
          new app.flavor3.FlavorOptionsProvider(appConfig, resourceProvider()), resourceProvider(),
          new feature.menu.FeatureMenuItemsProvider(featureConfig(), resourceProvider(), appConfig),
          new app.flavor4.FlavorMenuItems(appConfig, resourceProvider()),
          new app.flavor5.FlavorChoiceProvider(appConfig, resourceProvider()),
          new ui.checklist.SelectionItemsProvider(resourceProvider()),
          new app.about.AboutInfoFactory(featureConfig(),
              new device2.LazyTimestamp(org.joda.time.format.DateTimeFormat.mediumDateTime()),
              deviceInfoProvider.get(), new device2.AppVersion(localizedContextHolder()), applicationLocaleProvider(),
              app.di2.Providers.provideAnalyticsTracker()),
          new app.menu.items.StartupMenuItems(resourceProvider()));
    }

    app.locale2.SupportedLocaleResolver p15SupportedLocaleResolver() {
      return new SupportedLocaleResolver(new LocaleListProvider(), new SupportedLocaleChecker(generalConfigProvider.get()));
    }

    privacy.PrivacyStatementTitleProvider privacyStatementTitleProvider() {
      return di.FlavorSelector.createFlavor(generalConfigProvider.get());
    }

    /** The more menu's taps on plain entries (contact, help, receipts, messages). */
    private app.ui.actions.ReceiptsActionHandler receiptsActionHandler(app.navigation5.NavigationController navigator) {
      return new app.ui.actions.ReceiptsActionHandler(new app.more.ContactLinks(basePageConfig(), profileStore()),
          (app.tracking.TrackingManager) analyticsTracker(), webViewUrlBuilder(), navigator);
    }

    /** The more menu's taps on sub-entries (the web pages of each section, settings, imprint). */
    private app.ui.actions.ServicesActionHandler servicesActionHandler(app.navigation5.NavigationController navigator) {
      BasePageConfig pages = basePageConfig();
      return new app.ui.actions.ServicesActionHandler(new app.more.AirportLinks(pages), new app.more.LegalLinks(pages),
          new app.more.BaggageLinks(pages), new app.more.PlanLinks(pages), new app.more.TravelInfoLinks(pages),
          new app.more.SectionIds(), new app.more.ExtraServicesLinks(pages, navigator), new app.more.BenefitLinks(pages),
          navigator, privacyStatementTitleProvider(), (app.tracking.TrackingManager) analyticsTracker(),
          appConfigProvider.get());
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

    /** The airports' repository; the language synchronisation of a configuration change needs it. */
    private app.airport.AirportRepository airportRepository() {
      return airportRepositoryImpl();
    }

    /**
     * The trips store: the bounds of the Room trip tables through the in-memory bounds cache
     * (BoundRepositoryImpl over BoundCache and BoundDataSource).
     */
    repository.TripStore tripStore() {
      return p06TripStoreProvider.get();
    }

    // The bounds' cache (one per process; the trips' persister clears it) and the trips store over it.
    private final Provider<app.bound.repository.BoundCache> p06BoundCacheProvider = DoubleCheck.provider(app.bound.repository.BoundCache::new);

    private final Provider<repository.TripStore> p06TripStoreProvider = DoubleCheck.provider(() ->
        new app.bound.repository.BoundRepositoryImpl(p06BoundCacheProvider.get(),
            new app.bound.repository.BoundDataSource(dispatcherProvider(), appDatabase().boundDao(), p06BoundMapper()),
            app.logging3.CrashReporter.INSTANCE));

    // The Room rows of a bound and its flight bookings to the trips' models and back.
    app.bound2.BoundMapper p06BoundMapper() {
      app.json3.MoshiJsonConverter json = new app.json3.MoshiJsonConverter();
      app.location.LocationDictMapper locationDictMapper = new app.location.LocationDictMapper(
          new app.parsing.JsonStringMapCodec(json),
          new app.core.StringLocalizer(new SupportedLocaleResolver(new LocaleListProvider(),
              new SupportedLocaleChecker(generalConfigProvider.get()))));
      return new app.bound2.BoundMapper(
          new app.flightbooking.FlightBookingMapper(
              new app.flight2.FlightDBMapper(
                  new airport.AirportDBMapper(new app.solledor.VelteTraDBMapper(json)),
                  new airline2.AirlineMapper(), new app.aircraft.AircraftDbMapper()),
              new app.passenger3.PassengerMapper(new baggage.BaggageDBMapper()),
              new app.location.BookingLocationMapper(locationDictMapper), locationDictMapper,
              new app.onboard.menu.CalteVioMapper(new app.onboard.menu.CalteVioJsonMapper(json, app.logging3.CrashReporter.INSTANCE)),
              new app.transfer.TransferDbMapper()),
          new app.bound2.IrregOptionsMapper(), new fastlane2.FastLaneMapper(),
          new app.catering.CateringPreorderMapper(json));
    }

    // The PNR login: a booking found by code and name is verified by the backend, stored and marked for sync.
    auth.pnr2.PnrAuthenticator p06PnrAuthenticator() {
      auth.pnr2.GardaVanRepository gardaVanStore = new auth.pnr2.GardaVanRepository(
          appDatabase().gardaVanRepository(), new auth.pnr3.GardaVanMapper(), dispatcherProvider());
      return new auth.pnr2.PnrAuthenticator(authRepository(), sessionState(),
          p06GardaVanDataSource(),
          new auth.pnr2.GardaVanDataSaver(gardaVanStore, featureConfig()),
          new auth.pnr2.OnNextPnrStateCleaner(featureConfig(), appStateCleaner(),
              new datasync.DataSyncStateCleaner(p03DismissErrorStoreProvider.get(), p03SyncStatePersister(),
                  p03GlobalSyncStateStore(), dispatcherProvider())),
          new app.trips.metadata.NotYetSyncedMarker(p06TripMetadataRepository()),
          authSourceProvider.get(), p06PnrMappingRepository(), dispatcherProvider(), technicalTracker());
    }

    app.trips.metadata.TripMetadataRepositoryImpl p06TripMetadataRepository() {
      return new app.trips.metadata.TripMetadataRepositoryImpl(new app.trip.data.TripMetadataDbMapper(),
          appDatabase().aircraftDao(), dispatcherProvider());
    }

    app.pnr.PnrMappingRepository p06PnrMappingRepository() {
      return new app.pnr.PnrMappingRepository(encryptedCommonPreferences(), new app.json3.MoshiJsonConverter());
    }

    // The booking-code screen's view model.
    app.pnr.login.PnrLoginViewModel p06PnrLoginViewModel() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      return new app.pnr.login.PnrLoginViewModel(authStateProvider(), p06PnrAuthenticator(), analyticsTracker(),
          dispatcherProvider(), new app.pnr6.GardaVanValidator(), new auth.pnr2.AuthStateReader(authSourceProvider.get()),
          new app.pnr.login.ErrorBannerUiModelProvider(new app.ui.banner2.ErrorBannerWithActionFactory(resources),
              new app.ui.banner2.ThrowableBannerFactory(resources), new app.ui.banner2.NoInternetBannerFactory(resources),
              new app.ui.banner2.ErrorMessageFactory(resources)),
          backgroundSyncTrigger(), new app.network.error.NetworkErrorClassifier(),
          new flight.activation.ActivationStateResolver(featureConfig(), sessionState()),
          new app.aldelix.AldeLixBannerMapper(new app.aldelix.AldeLixBannerFactory(resources)),
          new app.auth3.CredentialVerifier(sessionState(), new Sha256Hasher(SystemServices.getSha256Digest())));
    }

    // The trips tab (its base injects it on attach): its 9 fields, its UI component with the
    // presenter and its 6 sub-components (banners, pull-to-refresh), the activity's navigator.
    private void p06InjectAllFlightsFragment(com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment f) {
      AppNavigator navigator = activityNavigator(f);
      datetime.DateProvider now = new datetime.DateProvider(DateTime::now);
      booking.BookingStatusResolver bookingStatus = new booking.BookingStatusResolver(featureConfig());
      app.irreg.IrregularTrackingController irregTracking = new app.irreg.IrregularTrackingController(
          new banner.tracking.TopBannerTracker(analyticsTracker()), navigator);
      f.setFeatureConfig(featureConfig());
      f.setGetMainAppIdInteractor(new MainAppIdInteractor());
      f.setTrackingManager(analyticsTracker());
      f.setNavigator(navigator);
      f.setNotificationsPermissionDialogHandler(new app.notify.NotificationPrompt(
          new app.notification8.NotificationChannelChecker(context()), uiConfig()));
      f.quickActionDialogFactory = new app.allflights.QuickActionsProvider(authStateProvider());
      f.dataSyncUiController = new app.datasync2.DataSyncViewBinder(new app.datasync4.DataSyncStateRenderer(), featureConfig());
      f.toolbarConfigurator = new app.toolbar2.DefaultCollapsingToolbarBinder(f.requireActivity(),
          new app.toolbar3.ToolbarActions(navigator, indicatorListener(), featureConfig()), resourceProvider());
      f.setUiComponent(new app.allflights.AllFlightsUiComponent(
          new app.allflights.AllFlightsPresenter(
              new app.allflights.AllFlightsTracker(analyticsTracker(), new tracking3.TrackingEventLogger(analyticsTracker()),
                  authStateProvider(), new flight.phase.TortaVikChecker(now, bookingPhaseMapper())),
              authStateProvider(),
              new app.bounds.BoundStatusMapper(new fenbenia.TortaVikFilter(bookingPhaseMapper()), bookingStatus, now),
              new fenbenia.TortaVikFilter(bookingPhaseMapper()), featureConfig(), bookingStatus),
          new app.irreg.IrregularMessageComponent.FragmentComponent(irregTracking),
          new app.irreg.IrregularMessageComponent.ViewComponent(irregTracking),
          new brinenor.BrineNorUiComponent(navigator),
          new app.config.PullToRefreshController(new app.config.RefreshUiController()),
          new app.synchronization.banner.DataSyncBannerComponent(),
          new banner.aldelix.BannerComposer()));
    }

    // The trips tab's calendar export and sharing of a bound (its fragment-scoped view model).
    app.calendar.share.ShareViewModel p06ShareViewModel() {
      app.calendar.share.CalendarRepositoryImpl calendars = new app.calendar.share.CalendarRepositoryImpl(
          context().getContentResolver(), coroutineDispatchers());
      return new app.calendar.share.ShareViewModel(new app.draralio.ShareController(new app.draralio.ShareTextSender(context())),
          p09ShareItemMapper(),
          new permission.PermissionChecker(),
          new app.calendar.share.GetWriteableCalendarsInteractor(calendars),
          new app.calendar.share.AddEventsToCalendarInteractor(calendars),
          new app.calendar.share.CalendarMapper(), analyticsTracker());
    }

    // The trips tab's view model: the bounds store's upcoming and recent flights as cards,
    // the booking sync state, the stored booking codes.
    allflights.AllFlightsViewModel p06AllFlightsViewModel() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      datetime.DateProvider now = new datetime.DateProvider(DateTime::now);
      booking.BookingStatusResolver bookingStatus = new booking.BookingStatusResolver(featureConfig());
      app.flight.text.FlightStatusMapper flightStatusTexts = new app.flight.text.FlightStatusMapper(resources);
      app.flight.text.FlightTimeFormatter flightTimes = new app.flight.text.FlightTimeFormatter(resources,
          dateTimeFormatter(), new app.flightstatus.DayOffsetFormatter());
      datetime.format.DurationFormatter durations = new datetime.format.DurationFormatter(dateTimeFormatter());
      flight.phase.TortaVikChecker phaseChecker = new flight.phase.TortaVikChecker(now, bookingPhaseMapper());
      app.mellarix.BoundFlightPicker flightPicker = new app.mellarix.BoundFlightPicker(bookingPhaseMapper());
      app.booking.ui.UpcomingFlightCardUiModelMapper upcomingCards = new app.booking.ui.UpcomingFlightCardUiModelMapper(
          new app.booking.ui.UpcomingDorviLinModelMapper(
              new app.booking.ui.UpcomingFlightEventMapper(flightStatusTexts, flightTimes, new ui.anomaly.AnomalyInfoBoxMapper()),
              durations,
              new app.flightinfo.mapper.MiddleStatusUiModelMapper(flightStatusTexts,
                  new app.flightinfo.mapper.AnomalyDisplayStatusMapper(new pnr.PnrStatusMapper(resources)), bookingStatus),
              phaseChecker, flightPicker, new app.mellarix.BoundBookingSelector(bookingPhaseMapper(), bookingStatus)),
          new airportinfo.AirportInfoUiModelMapper(new airport.ui.TellaTroModelMapper(), durations),
          phaseChecker,
          new app.res.BannerFactory(new ui.banner.DefaultBannerFactory(), new ui.banner.BookingBannerMapper(),
              p06BoundBannerResolver(resources)),
          new app.booking.ui.BoundUiModelMapper(new app.booking.ui.BookingLabelMapper(resources),
              new app.booking.ui.AirlineIconMapper(context(), localizedContextHolder()),
              new app.booking.ui.MembershipStatusResolver(authStateProvider(), generalConfigProvider.get())),
          new app.bounds.BoundStatusMapper(new fenbenia.TortaVikFilter(bookingPhaseMapper()), bookingStatus, now));
      allflights.model.AllFlightsUiModelMapper uiModelMapper = new allflights.model.AllFlightsUiModelMapper(upcomingCards,
          new app.flights.recent.RecentFlightCardUiModelMapper(upcomingCards),
          new app.booking.addflight.AddFlightButtonUiMapper(resources, authStateProvider()),
          new pnr.skeleton.PnrSkeletonCardMapper(new pnr.skeleton.CardBannerMapper()),
          new allflights.model.PnrErrorMapper(), new allflights.model.PnrsWithoutBookingsFinder(), authStateProvider(),
          new app.trips.TripsInfoUiMapper(resources),
          new advertising.ShouldShowAdvertisingOfferBoxInteractor(featureConfig()),
          new app.profile.birthday.BirthdayBannerInteractorImpl(profileStore(), now));
      app.sync.GetBookingSyncStateInteractor bookingSyncState = new app.sync.GetBookingSyncStateInteractor(
          new app.sync.GetSyncStateInteractor(p03GlobalSyncStateStore()));
      return new allflights.AllFlightsViewModel(authStateProvider(), boundsStore(), bookingSyncState, uiModelMapper,
          triggerRefreshInteractor(),
          new app.calendar.share.CalendarEventMapper(resources, new app.flight.text.FlightDetailsFormatter(dateTimeFormatter(), resources)),
          p09ShareItemMapper(),
          checkInNotificationSchedulerForBounds(), dispatcherProvider(), flightPicker,
          p12PnrDataCleaner(),
          p06GardaVanDataSource(),
          new app.anomaly2.AnomalyAcknowledgementStore(p06BookingRemoverProvider.get()),
          bookingStatus, p06TripInsertInfoStore,
          new app.notification8.NotificationChannelChecker(context()),
          new app.sync.BookingSyncInProgressChecker(bookingSyncState),
          new navigation.NavigationGuard(app.di.BooleanFlagsProvider.provide(new app.preferences.OnboardingPreferencesStore(preferencesStoreProvider.get()))));
    }

    /** The booking codes stored on the device (the PNR login's and the trips tab's). */
    gardavan.GardaVanDataSource p06GardaVanDataSource() {
      return new auth.pnr2.GardaVanRepository2(appDatabase().gardaVanRepository(), new auth.pnr3.GardaVanMapper(), dispatcherProvider());
    }

    /** The trips of the Room trip tables (TripRepositoryImpl); writes through TripDBPersister. */
    repository.TripCache p06TripCache() {
      com.ixlelia.lhgroupapp.core.database.AppDatabase db = appDatabase();
      app.trip.db.TripDBMapper mapper = new app.trip.db.TripDBMapper(p06BoundMapper());
      return new app.trips3.TripRepositoryImpl(db.boundDbRepository(), mapper, dispatcherProvider(),
          new app.trips3.TripDBPersister(dispatcherProvider(), db.boundDbRepository(), mapper,
              p06BoundCacheProvider.get(), db.flightDao(), db.aircraftDbStore()));
    }

    /** The bookings of the logged-in profile on the bookings service (ElteRexRepositoryImpl). */
    solnotia.SolnoTiaProvider p06SolnoTiaProvider() {
      return app.di.SolnoTiaProviderProvider.provide(() -> new elterex.ElteRexRepositoryImpl(new app.network.di.ServiceProvider().providePaymentService(
          p01aAccessTokenClientProvider.get(), moshiConverterFactory(), errorHandlingCallAdapterFactory(), serviceUrls()),
          p06BookingResponseMapper(), dispatcherProvider()));
    }

    /** The PNR credentials kept on the device for a transfer to the profile (the PnrData table). */
    app.pnr4.PnrCredentialsRepository p06PnrCredentialsRepository() {
      return new app.pnr.cache.PnrCredentialsRepository(new pnrdb.PnrDataDao(appDatabase().pnrDataDao()),
          new pnrdb.PnrDataDBMapper(new app.pnr.storage.PnrCredentialsMapper()), dispatcherProvider());
    }

    /** The add-booking-to-profile form's view model: a booking added to the logged-in profile. */
    app.addbooking.AddBookingToProfileViewModel p06AddBookingToProfileViewModel() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      return new app.addbooking.AddBookingToProfileViewModel(dispatcherProvider(),
          new app.addbooking.BannerUiModelProvider(new app.ui.banner2.ErrorBannerWithActionFactory(resources),
              new app.ui.banner2.ErrorMessageFactory(resources), new app.ui.banner2.ThrowableBannerFactory(resources),
              new app.ui.banner2.NoInternetBannerFactory(resources)),
          new app.network.error.NetworkErrorClassifier(),
          new app.profile.pnr.PnrProfileAdder(p06SolnoTiaProvider(), sessionState()),
          triggerSynchronizationInBackgroundProvider.get(), new app.membership.LastProfileProvider(profileStore()),
          new flight.activation.ActivationStateResolver(featureConfig(), sessionState()),
          new app.aldelix.AldeLixBannerMapper(new app.aldelix.AldeLixBannerFactory(resources)), analyticsTracker());
    }

    /**
     * The transfer offer's view model (MainActivity's TransferPnrDialog): the profile's
     * stored bookings still to transfer, each added to the profile, then a background sync.
     */
    app.brivolia.BrivoLiaDialogViewModel.Factory p06BrivoLiaDialogViewModelFactory() {
      return pnrsAmount -> new app.brivolia.BrivoLiaDialogViewModel(pnrsAmount, new app.brivolia.BrivoLiaStateFactory(),
          new com.ixlelia.lhgroupapp.profile.domain.interactors.GetPnrsToTransferInteractor(
              p06PnrCredentialsRepository(), profileStore(), boundsStore()),
          new app.profile.pnr.PnrProfileAdder(p06SolnoTiaProvider(), sessionState()),
          triggerSynchronizationInBackgroundProvider.get(), analyticsTracker(), coroutineDispatchers());
    }

    /** Whether a sync has inserted trips since the trips tab last looked (one per process). */
    private final app.trip.insert.TripInsertInfoStore p06TripInsertInfoStore = new app.trip.insert.TripInsertInfoStore();

    /** The bounds' card banners by the bound's state (cancelled, misconnected, on stand-by ...). */
    ui.banner.BoundBannerResolver p06BoundBannerResolver(app.common.ResourceProvider resources) {
      return new ui.banner.BoundBannerResolver(new app.ixbetia.PlainBannerFactory(),
          new app.ixbetia.ConfigurableBoundBannerFactory(new app.ixbetia.DefaultIxbeTiaBannerUiModelFactory()),
          new app.ixbetia.FirstBookingBannerFactory(),
          new app.ixbetia.SecondaryConfigBannerFactory(new app.ixbetia.DefaultIxbeTiaBannerUiModelFactory()),
          new app.ixbetia.TertiaryConfigBannerFactory(new app.ixbetia.DefaultIxbeTiaBannerUiModelFactory()),
          new app.ixbetia.QuaternaryConfigBannerFactory(new app.ixbetia.DefaultIxbeTiaBannerUiModelFactory()),
          new app.ixbetia.QuinaryConfigBannerFactory(new app.ixbetia.DefaultIxbeTiaBannerUiModelFactory()),
          new app.ixbetia.FutureTimeBannerFactory(new datetime.format.ElapsedTimeFormatter(DateTime::now, resources), DateTime::now),
          new app.ixbetia.SimpleBoundBannerFactory());
    }

    /**
     * The one background synchronization (TriggerSynchronizationInBackground), cleared by
     * MainActivity when it goes; it runs the refresh (app.datasync3.AppRefreshCoordinator).
     */
    sync.BackgroundSyncTrigger backgroundSyncTrigger() {
      return new sync.BackgroundSyncTrigger(triggerSynchronizationInBackgroundProvider.get());
    }

    private app.refresh.TriggerRefreshInteractor triggerRefreshInteractor() {
      return p06SyncCoordinatorProvider.get();
    }

    // The background synchronization (AppRefreshCoordinator over the one DataSynchronizer).
    private final Provider<app.datasync3.AppRefreshCoordinator> p06SyncCoordinatorProvider =
        DoubleCheck.provider(() -> p06SyncCoordinator());

    app.datasync3.AppRefreshCoordinator p06SyncCoordinator() {
      return new app.datasync3.AppRefreshCoordinator(
            app.datasync3.DataSyncModule.selectPrepareForTrigger(generalConfigProvider.get(),
                new app.datasync3.CacheControlHeaderTrigger(p06CacheControlHeaderInteractor()),
                new app.datasync3.NoOpPrepareForTrigger()),
            p06AuthStateSynchronizerProvider.get(),
            technicalTracker());
    }

    // The coordinator's one AuthStateSynchronizer, which AppInitializer starts once per process; its
    // DataSynchronizer (and the backend services under it) is built at the first sync, not at the start.
    private final Provider<app.datasync3.AuthStateSynchronizer> p06AuthStateSynchronizerProvider =
        DoubleCheck.provider(() -> new app.datasync3.AuthStateSynchronizer(authTransitionMapper(),
            DoubleCheck.lazy((Provider<app.datasync3.DataSynchronizer>) () -> p06DataSynchronizer())));

    app.cachecontrol.CacheControlHeaderInteractor p06CacheControlHeaderInteractor() {
      return new app.cachecontrol.CacheControlHeaderInteractor(new app.cache.CacheControlHeader());
    }

    // The one data synchronization event store: the stop listener writes the last sync time, the soft
    // sync's time rule reads it.
    private final Provider<app.sync3.LastSyncTimestamp> p06LastSyncTimestampProvider =
        DoubleCheck.provider(() -> new app.sync3.LastSyncTimestamp(epochClock()));

    app.datasync3.DataSynchronizer p06DataSynchronizer() {
      app.journey2.CommandResolver commands = new app.journey2.CommandResolver(
          new app.datasync.DataSynchronizationTimeConstraintImpl(p06LastSyncTimestampProvider.get(), epochClock(), techConfig()));
      return new app.datasync3.DataSynchronizer(authStateProvider(), dispatcherProvider(),
          new app.datasync3.DataSyncLifecycleNotifier(p06SyncListeners(), dispatcherProvider()),
          p03SyncEventBus(), p06DataSynchronizationSteps(), commands);
    }

    java.util.Set<app.syncapi.AutoLogoutPort> p06SyncListeners() {
      app.common.ResourceProvider resources = resourceProvider();
      app.onboard.OnboardResourceTranslator menuTexts = new app.onboarding.files.LocalizedMenuTextProvider(
          new SupportedLocaleResolver(new LocaleListProvider(), new SupportedLocaleChecker(generalConfigProvider.get())));
      CalteVioFolderProvider folder = new CalteVioFolderProvider(context());
      android.app.AlarmManager alarms = (android.app.AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
      caltevio.notification.NotificationTimeCalculator times = new caltevio.notification.NotificationTimeCalculator();
      app.onboard.FlightAlarmScheduler menuAlarms = new caltevio.notification.CalteVioAlarmScheduler(alarms,
          new caltevio.notification.CalteVioAlarmPendingIntentCreator(context(),
              new onboard.notification.FlightBookingNotificationIdCreator(),
              p12OnboardMenuIntents(new onboard.notification.CalteVioPendingIntentProvider(new lorvato.LorvaToArgsFactory(),
                  new app.onboarding.menu.CalteVioArgsFactory(new app.onboarding.files.MenuFileResolver(folder),
                      new app.onboarding.menu.CalteVioTitleFactory(resources), menuTexts))),
              times, new onboard.notification.AirlineNameResolver(resources)),
          dateTimeFormatter());
      return app.datasync3.DataSyncModule.createSyncListeners(generalConfigProvider.get(),
          new app.datasync3.DataSyncEventStoreListener(p06LastSyncTimestampProvider.get()),
          new app.boardingpass.sync.BoardingPassSynchronizationListener(p06BoardingPassSyncer()),
          new app.cachecontrol.CacheControlHeaderClearer(p06CacheControlHeaderInteractor()),
          new onboard.notification.RensaLixDetectionAdapter(new onboard.notification.RensaLixNotificationDetectionProcess(
              boundsStore(), menuAlarms, new booking.ActiveBookingFilter(), new nextinfo.NextInfoBookingFilter(),
              new app.onboard.CalteVioFileFilter(new app.onboard.CalteVioFileProvider(new app.onboarding.files.MenuFileResolver(folder),
                  p13CalteVioFileList()), menuTexts),
              new caltevio.notification.CalteVioNotificationScheduler(menuAlarms,
                  new caltevio.notification.LanguageSupportChecker(), times))),
          new auth.pnr2.AutoLogoutPnrIfNeededUseCase(new auth.pnr2.AutoLogoutPnrInteractor(
              new auth.pnr2.GardaVanExistenceChecker(p06GardaVanDataSource(), authStateProvider()),
              new auth.pnr2.LogoutPnrInteractor(authRepository(), appStateCleaner(), authSourceProvider.get()))),
          new app.trip.insert.TripInsertDetectionAdapter(new app.trip.insert.TripInsertDetectionProcess(p06TripCache(),
              new app.trip.insert.TripInsertDetector(dispatcherProvider()), p06TripInsertInfoStore)),
          new app.datasync3.LocalNotificationSynchronizer(new app.datasync3.LocalNotificationRescheduler(boundsStore(),
              checkInNotificationSchedulerForBounds(),
              p12LiveNotificationScheduler(),
              new app.feedback.injection.AfterFlightFeedbackNotificationSchedulerImpl(p11AfterFlightAlarmScheduler(), new booking.BookingStatusResolver(featureConfig()), p11FeedbackRepository()))));
    }

    app.boardingpass2.BoardingPassSyncer p06BoardingPassSyncer() {
      return new app.boardingpass2.BoardingPassSyncer(new app.boardingpass2.BoardingPassCounter(
          new app.boardingpass2.BoardingPassCountPreferences(preferencesStoreProvider.get()), dispatcherProvider()),
          boardingPassIdStore(), new app.boardingpass2.BoardingPassKeyMapper(), appDatabaseProvider.get().boardingPassDao(),
          dispatcherProvider());
    }

    app.trips.metadata.PnrsToSyncQuery p06PnrsToSyncQuery() {
      return new app.trips.metadata.PnrsToSyncQuery(p06TripMetadataRepository());
    }

    app.lanlelor.PnrRepository p06PnrsToSync() {
      return app.di.PnrRepositoryProvider.provide(new com.ixlelia.lhgroupapp.core.repository.trip.metadata.GetGardaVanDataToSynchronizeInteractorImpl(
          p06GardaVanDataSource(), p06PnrsToSyncQuery()));
    }

    app.trips.metadata.OutdatedTripRemover p06OutdatedTripRemover() {
      return new app.trips.metadata.OutdatedTripRemover(p06TripMetadataRepository(), p06TripCache(),
          new flight.db.FlightDBPersister(appDatabase().flightDao(),
              new app.flight2.FlightDBMapper(new airport.AirportDBMapper(new app.solledor.VelteTraDBMapper(new app.json3.MoshiJsonConverter())),
                  new airline2.AirlineMapper(), new app.aircraft.AircraftDbMapper()), dispatcherProvider()));
    }

    /**
     * The app's dynamic shortcuts (app.shortcut.DynamicShortcutsUpdater, one per app: each call replaces a publication
     * under way).
     */
    final Provider<shortcuts.ShortcutsUpdater> p06ShortcutsUpdaterProvider = DoubleCheck.provider(() -> {
      app.shortcut.DestinationFactory destinations = new app.shortcut.ShortcutDestinationFactoryImpl(context());
      return new app.shortcut.DynamicShortcutsUpdater(
          new app.shortcut.ShortcutPublisher(context(), new app.shortcut.ShortcutInfoMapper(context())),
          new app.shortcut.CombinedShortcutProvider(
              new app.shortcut.StaticShortcutFactory(destinations, new flight.search.state.FlightStatusShortcutProvider(destinations)),
              new app.shortcut.DynamicShortcutFactory(
                  new boardingpass.BoundShortcutProvider(boardingPassRepository(), destinations, bookingPhaseMapper()),
                  new app.shortcut.ShortcutModule().provideCheckInShortcutFactory(new app.shortcut.CheckInShortcutFactoryImpl(
                      destinations, new datetime.DateProvider(DateTime::now),
                      new checkin.CheckInDeadlineCalculator(new checkin.CheckInPeriodProvider(), singletonCImpl.generalConfigProvider.get()),
                      new lorvato.LorvaToArgsFactory())),
                  boundsStore())),
          featureConfig());
    });

    app.datasync3.DataSynchronizationSteps p06DataSynchronizationSteps() {
      tripsync.GetTripsToSynchronizeInteractor tripsToSync =
          app.datasync3.DataSyncModule.createTripSyncListener(p06TripCache(), p06PnrsToSyncQuery());
      app.trips.metadata.OutdatedTripRemover outdated = p06OutdatedTripRemover();
      // The steps' outcomes reach the data sync state (the booking's and the menus' last sync time) through the reporter.
      synchronization.SyncReporter reporter = new app.sync3.SyncEventReporter(p03SyncEventBus(), new datetime.DateProvider(DateTime::now));
      datasync.DataSyncEventTrigger events = new datasync.DataSyncEventTrigger(reporter);
      shortcuts.ShortcutsUpdater shortcuts = p06ShortcutsUpdaterProvider.get();
      app.notification.subscription.PushSubscriber p06PushSubscriber = p12PushSubscriber();
      app.boardingpass3.TripSummaryMapper summaries = new app.boardingpass3.TripSummaryMapper();
      app.lanlelor.BoardingPassRepository passes = boardingPassRepository();
      app.boardingpass.refresh.ClearBoardingPassCacheInteractor clearPasses =
          new app.boardingpass.refresh.ClearBoardingPassCacheInteractor(passes, dispatcherProvider());
      app.boardingpass.refresh.GetTripsInRefreshWindowInteractor passTrips =
          new app.boardingpass.refresh.GetTripsInRefreshWindowInteractor(tripsToSync,
              new app.boardingpass.refresh.BoardingPassRefreshWindowChecker(DateTime::now));
      app.datasync3.RefreshTripsInteractor refreshTrips = new app.datasync3.RefreshTripsInteractor(
          new app.trips3.UpcomingTripsFetcher(p06PnrsToSync(),
              new app.jalvelia.MultipleBookingsInteractor(
                  backendService(serviceUrls().bisUrl(), app.booking.api2.LoyaltyService.class),
                  p06BookingResponseMapper(), dispatcherProvider()),
              events, dispatcherProvider(), new datetime.DateProvider(DateTime::now)),
          app.di.ProfileTripsSourceProvider.provide(() -> new app.trips3.ProfileTripsFetcher(p06SolnoTiaProvider(), events)),
          tripStore(),
          new app.trips3.TripSynchronizer(
              new app.trips3.TripErrorReporter(new auth.pnr2.PnrErrorHandler(
                  new app.trips3.PastTripPnrsProvider(p06TripCache(), new app.trips3.PastTripChecker(DateTime::now)),
                  outdated, p12PnrDataCleaner(),
                  p06PnrsToSync(), authRepository(),
                  new auth.pnr2.GardaVanRepository(appDatabase().gardaVanRepository(), new auth.pnr3.GardaVanMapper(), dispatcherProvider())),
                  ErrorReporter.INSTANCE),
              p06TripCache(), new app.trips.metadata.AtLeastOnceSyncMarker(p06TripMetadataRepository()),
              new app.trips3.TripRefreshFailureHandler(), events, shortcuts),
          new app.logging2.PassengerDocumentChecker(p08PassengerStoreProvider.get(), new app.passenger.PassengerNameMatcher(),
              technicalTracker()),
          technicalTracker(), p06PnrAuthenticator(), featureConfig(), tracer(), summaries);
      return new app.datasync3.DataSynchronizationSteps(airportDataRefreshInteractor(),
          new app.datasync3.OutdatedTripMarker(tripsToSync, outdated, new flight.phase.TortaVikChecker(dateProvider(), bookingPhaseMapper())),
          new app.solnotia.PnrSynchronizationUseCase(new app.solnotia.MissingGardaVanProvider(p06PnrsToSync()),
              new app.solnotia.ReauthenticatePnrInteractor(authRepository(), new auth.pnr2.GardaVanDataSaver(
                  new auth.pnr2.GardaVanRepository(appDatabase().gardaVanRepository(), new auth.pnr3.GardaVanMapper(), dispatcherProvider()),
                  featureConfig())),
              new app.solnotia.HashMigrationPreferences(preferencesStoreProvider.get())),
          new app.datasync3.AuthStateTripsRefresher(refreshTrips, p06PushSubscriber),
          new app.boardingpass.refresh.RefreshLanleLorForAuthStateInteractor(
              new app.boardingpass.refresh.RefreshLanleLorForPnrInteractor(passes, clearPasses, p06PnrsToSync(), passTrips, shortcuts,
                  p03SyncEventBus(), DateTime::now),
              new app.boardingpass.refresh.RefreshLanleLorForProfileInteractor(passes, clearPasses, passTrips, summaries,
                  featureConfig(), shortcuts, p03SyncEventBus(), DateTime::now)),
          new app.obriza.CalteVioSyncCoordinator(p13CalteVioFileRepositoryProvider.get(),
              new app.obriza.CalteVioPreDownloadInteractor(p13CalteVioFileRepositoryProvider.get(), boundsStore(),
                  new app.onboarding.files.LocalizedMenuTextProvider(new SupportedLocaleResolver(new LocaleListProvider(),
                      new SupportedLocaleChecker(generalConfigProvider.get())))),
              new events.EventTrigger(reporter)),
          new app.bound.GetItemsUseCase(p12MessageCenterRepository()));
    }

    app.booking.mapping.BookingResponseMapper p06BookingResponseMapper() {
      app.booking.mapping.DateParser dateParser = new app.booking.mapping.DateParser();
      app.parsing.DateTimeParser dateTimeParser = new app.parsing.DateTimeParser();
      return new app.booking.mapping.BookingResponseMapper(
          new app.mapping.BookingFlightMapper(dateTimeParser, dateParser,
              new app.booking.mapping.TransportationInformationMapper(),
              new app.booking.mapping.PreviousFlightMapper(dateParser), new booking.mapping2.FlightIrregMapper()),
          new app.booking.mapping.IxbeRioMapper(dateTimeParser, new app.core.StringLocalizer(new SupportedLocaleResolver(
              new LocaleListProvider(), new SupportedLocaleChecker(generalConfigProvider.get())))),
          new caltevio.RensaLixMapper(new caltevio.OnlineMenuUrlModifier(generalConfigProvider.get()),
              new resourcemapper.ServerResourceMapper(), app.logging3.CrashReporter.INSTANCE),
          new app.catering2.CateringPreorderMapper(), new booking.mapping2.BookingServiceMapper(),
          new app.booking.mapping.MbpPrintChannelMapper(), new app.booking.mapping.MembershipStatusMapper(),
          new app.transfer2.TransferMapper());
    }

    // The trips tab's anomaly acknowledgements (the encrypted BOUND_ANOMALY_ACKNOWLEDGEMENT entry
    // of the unsecured DataStore file; one DataStore per file, so one store).
    private final Provider<repository.BookingRemover> p06BookingRemoverProvider =
        DoubleCheck.provider(() -> p06BookingRemover());

    repository.BookingRemover p06BookingRemover() {
      return new app.anomaly.AnomalyAcknowledgementRepository(new app.datastore.BoundAnomalyAcknowledgementRepository(
            new app.datastore.KeyedItemStore<>(new app.preferences.EncryptedPreferenceStore(
                new KeyStoreEncryptionService(new KeyStoreEncryptor(new KeyStoreHelper(technicalTracker())),
                    new EncryptedKeyStorage(new EncryptionPreferences(context()))),
                dispatcherProvider.get(), ErrorReporter.INSTANCE, new app.preferences.UnsecuredDataStore(context())),
                ErrorReporter.INSTANCE),
            new app.json3.MoshiJsonConverter()));
    }

    // Web pages in the app's country and language (page paths of the page configs), and the
    // flavour's web check-in page opened from the booking-code screen.
    app.navigation4.UrlLocalizer p01UrlLocalizer() {
      app.checkin6.WebViewCountryProvider countryProvider = new app.checkin6.WebViewCountryProvider(
          new app.core.SupportedLocaleChecker(applicationLocaleProvider(), generalConfigProvider.get()),
          applicationLocaleProvider());
      return new app.navigation4.PageUrlLocalizer(basePageConfig(), countryProvider::getSupportedCountryCode,
          applicationLocaleProvider());
    }

    app.flavor.AlternativeCheckInUrlProvider p01AlternativeCheckInUrlProvider() {
      return new app.flavor.CheckInPageUrlProvider(p01UrlLocalizer(), basePageConfig());
    }

    // The session, the authentication state, the analytics tracker, the backend's services
    // and the selected bound's flight phase, shared by MainActivity's view models and the parts.
    private final Provider<auth.session.SessionState> sessionStateProvider = DoubleCheck.provider(() ->
        new storage.PreferencesAuthStorage(singletonCImpl.preferencesStoreProvider.get(), encryptedCommonPreferences()));

    private final Provider<auth2.AuthSource> authSourceProvider = DoubleCheck.provider(() ->
        new app.auth2.AuthStateHolder(sessionStateProvider.get()));

    private final Provider<app.coroutines.DispatcherProvider> coroutineDispatchersProvider = DoubleCheck.provider(() ->
        new app.coroutines.DefaultDispatcherProvider());

    private final Provider<com.squareup.moshi.Moshi> moshiProvider = DoubleCheck.provider(() ->
        new com.squareup.moshi.Moshi.Builder().add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build());

    private final Provider<app.tracking.TrackingManager> analyticsTrackerProvider = DoubleCheck.provider(() ->
        new app.tracking.TrackingManager(analyticsLogger(), authStateProvider(),
            new ResourceProviderImpl(localizedContextHolder()), singletonCImpl.generalConfigProvider.get(),
            new app.boardingpass.BoardingPassTrackingParametersProvider(
                new app.boardingpass2.BoardingPassCountPreferences(singletonCImpl.preferencesStoreProvider.get())),
            applicationLocaleProvider(), profileStore(), new app.sso.UcidProvider(oneIdTokensStore()),
            new Sha256Hasher(SystemServices.getSha256Digest()), singletonCImpl.applicationScopeProvider.get()));

    private final Provider<account.profile.ProfileStore> profileStoreProvider = DoubleCheck.provider(() -> {
      profile.ProfileDataMapper mapper = new profile.ProfileDataMapper(new app.booking.mapping.MembershipStatusMapper());
      return new profile.ProfileDataRepositoryImpl(
          new profile.ProfileDataRepository(profile.ProfileServiceModule.Companion.createProfileService(
              singletonCImpl.p01aAccessTokenClientProvider.get(), serviceUrls(), moshiConverterFactory(), errorHandlingCallAdapterFactory()),
              singletonCImpl.dispatcherProvider.get(), mapper),
          new profile.ProfileDataStore(encryptedCommonPreferences(), mapper, singletonCImpl.dispatcherProvider.get()));
    });

    private final Provider<tortavik.CurrentTortaVikStorage> currentTortaVikStorageProvider = DoubleCheck.provider(() ->
        new app.bound.phase.CurrentTortaVikStorageImpl(boundsStore(), bookingPhaseMapper(),
            new tortavik.FenbeNiaForBound(new tortavik.FlightPhasesFactory(featureConfig()))));

    auth.session.SessionState sessionState() {
      return sessionStateProvider.get();
    }

    app.auth.AuthStateProvider authStateProvider() {
      return new app.auth.AuthStateProvider(authSourceProvider.get(), featureConfig());
    }

    app.coroutines.DispatcherProvider coroutineDispatchers() {
      return coroutineDispatchersProvider.get();
    }

    app.tracking.TrackingManager analyticsTracker() {
      return analyticsTrackerProvider.get();
    }

    account.profile.ProfileStore profileStore() {
      return profileStoreProvider.get();
    }

    /**
     * AnalyticsModule.provideTealiumTracker hands out TealiumAnalyticsTracker, on the Tealium
     * instance that TealiumSessionIdSync creates from AppModule.provideTealium's configuration.
     */
    private app.analytics.AnalyticsLogger analyticsLogger() {
      return analytics2.AnalyticsModule.Companion.provideTealiumTracker(
          () -> new app.tealium.TealiumAnalyticsTracker(featureConfig(),
              () -> analytics2.AnalyticsModule.Companion.provideTealiumInstance(tealiumSessionIdSyncProvider.get()),
              app.di2.Providers.provideTealiumConfig()),
          new app.tealium.NoOpTealiumTracker());
    }

    app.network.error.ServiceUrls serviceUrls() {
      return new app.network.error.ServiceUrls(featureConfig());
    }

    retrofit2.converter.moshi.MoshiConverterFactory moshiConverterFactory() {
      return retrofit2.converter.moshi.MoshiConverterFactory.create(moshiProvider.get());
    }

    app.network.error.ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory() {
      return new app.network.error.ErrorHandlingCallAdapterFactory(
          retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create(),
          new app.network.error.HttpErrorMapper(new app.network.error.ErrorBodyParser()));
    }

    /** A Retrofit service on the backend (base URL from ServiceUrls), the call forms the app's modules use. */
    /** NetworkModule's shared Retrofit builder on the backend (the ServiceProvider's services are made on it). */
    retrofit2.Retrofit.Builder p01RetrofitBuilder() {
      return new app.network.di.NetworkModule().provideRetrofitBuilder(singletonCImpl.okHttpClientProvider.get(), serviceUrls(),
          moshiConverterFactory(), errorHandlingCallAdapterFactory());
    }

    <T> T backendService(String baseUrl, Class<T> service) {
      return new retrofit2.Retrofit.Builder().client(singletonCImpl.okHttpClientProvider.get())
          .addConverterFactory(moshiConverterFactory()).addCallAdapterFactory(errorHandlingCallAdapterFactory())
          .baseUrl(baseUrl).build().create(service);
    }

    app.bounds.BoundsStore boundsStore() {
      return new app.bounds.BoundsStore(tripStore(), new app.bound.phase.BoundTimeFilter(
          new flight.phase.TortaVikChecker(dateProvider(), bookingPhaseMapper())));
    }

    flight.phase.BookingPhaseMapper bookingPhaseMapper() {
      return new flight.phase.BookingPhaseMapper(dateProvider(), new booking.FlightStatusCalculator(
          new checkin.CheckInDeadlineCalculator(new checkin.CheckInPeriodProvider(), singletonCImpl.generalConfigProvider.get()),
          featureConfig()), featureConfig());
    }

    datetime.DateProvider dateProvider() {
      return new datetime.DateProvider(DateTime::now);
    }

    tortavik.CurrentTortaVikStorage currentTortaVikStorage() {
      return currentTortaVikStorageProvider.get();
    }

    // The app's configuration and update state, the login and logout chain (AppStateViewModel).
    private final Provider<com.ixlelia.lhgroupapp.core.database.AppDatabase> appDatabaseProvider = DoubleCheck.provider(() ->
        app.di.AppDatabaseProvider.provide(new app.di.DatabaseModule(), context(),
            new app.database.DatabaseKeyProvider(new KeyStoreEncryptor(new KeyStoreHelper(technicalTracker())),
                new app.database.DatabasePreferences(context()), technicalTracker()), techConfig()));

    private final Provider<app.config3.AppConfigSource> appConfigSourceProvider = DoubleCheck.provider(() -> {
      app.config6.ConfigDataSource configDao = appDatabaseProvider.get().configDataSource();
      app.parsing.VersionParser versionParser = new app.parsing.VersionParser();
      app.config3.GetAppVersionInteractor appVersion = getAppVersionInteractor();
      return new app.config3.AppConfigRepository(
          new app.config3.IsConfigInitialisedInteractor(singletonCImpl.dispatcherProvider.get(), configDao),
          new app.config3.LoadInitialConfigInteractor(singletonCImpl.dispatcherProvider.get(), appVersion),
          new app.config3.LoadConfigFromDbInteractor(singletonCImpl.dispatcherProvider.get(), configDao, new app.config6.ConfigMapper(versionParser)),
          new app.config3.RemoteConfigFetcher(new app.network.di.ServiceProvider().provideTripService(p01RetrofitBuilder(), serviceUrls()),
              singletonCImpl.dispatcherProvider.get(), new app.config2.VersionConfigMapper(versionParser),
              new app.config3.RemoteConfigErrorMapper()),
          new app.config3.ConfigRefresher(singletonCImpl.dispatcherProvider.get(), configDao, new app.config6.ConfigMapper(versionParser)),
          new app.config3.HandleConfigErrorInteractor(appVersion));
    });

    private final Provider<appversion.AppUpdateStateHolder> appUpdateStateHolderProvider = DoubleCheck.provider(() ->
        new appversion.AppUpdateStateHolder());

    private final Provider<auth2.AuthStateStore> authStateStoreProvider = DoubleCheck.provider(() ->
        new app.auth.DefaultAuthStateStore());

    app.config3.GetAppVersionInteractor getAppVersionInteractor() {
      return new app.config3.GetAppVersionInteractor(new device2.AppVersion(localizedContextHolder()),
          new app.parsing.VersionParser(), generalConfigProvider.get());
    }

    app.config3.AppConfigSource appConfigSource() {
      return appConfigSourceProvider.get();
    }

    appconfig.AppConfigEventMerger appConfigEventMerger() {
      app.config3.GetAppVersionInteractor appVersion = getAppVersionInteractor();
      return new appconfig.AppConfigEventMerger(
          new appversion.AppUpdateStateProvider(appConfigSource(), dispatcherProvider(),
              new appconfig.AppVersionStatusResolver(new appversion.AppVersionPolicy(appVersion),
                  new appversion.ForceUpdateChecker(appVersion),
                  new appversion.SystemVersionChecker(new device2.SdkVersionProvider()))),
          appUpdateStateHolderProvider.get());
    }

    app.auth.AuthTransitionMapper authTransitionMapper() {
      return new app.auth.AuthTransitionMapper(authStateProvider(), featureConfig());
    }

    dpop.DpopProofFactoryImpl dpopProofFactory() {
      return new dpop.DpopProofFactoryImpl(new dpop.ECKeysStorage(encryptedCommonPreferences()),
          new auth.dpop.DpopProofGenerator(DateTime::now));
    }

    app.auth2.AuthRepositoryImpl authRepository() {
      return new app.auth2.AuthRepositoryImpl(authSourceProvider.get(),
          new auth.pnr2.PnrVerificationInteractor(dispatcherProvider(),
              backendService(serviceUrls().bisUrl(), app.auth.pnr.PnrVerificationApi.class), new auth.pnr2.PnrErrorMapper()),
          new auth.pnr2.GardaVanRepository(appDatabaseProvider.get().gardaVanRepository(), new auth.pnr3.GardaVanMapper(), dispatcherProvider()),
          new oneid.profile.AuthenticateOneIdProfileInteractor(tokenService(), dpopProofFactory(), featureConfig()),
          new oneid.profile.RefreshOneIdProfileInteractor(tokenService(), new app.network.error.NetworkErrorClassifier(),
              new auth.token.mapper.SoftRefreshExceptionMapper(), ErrorReporter.INSTANCE, featureConfig()),
          logoutOneIdProfileInteractor());
    }

    oneid.profile.LogoutOneIdProfileInteractor logoutOneIdProfileInteractor() {
      return new oneid.profile.LogoutOneIdProfileInteractor(dispatcherProvider(), tokenService(), dpopProofFactory());
    }

    // One coordinator for the app, whose logout events the app state and the soft logout banner follow; it
    // follows the auth state from its creation on (nothing in the tree starts it; the store replays its latest state).
    private final Provider<app.logout.LogoutCoordinator> logoutCoordinatorProvider = DoubleCheck.provider(() -> {
      app.logout.LogoutCoordinator coordinator = new app.logout.LogoutCoordinator(
          new app.logout.LogoutEventsInteractor(authStateStoreProvider.get()),
          dispatcherProvider(), new auth.pnr2.LogoutPnrInteractor(authRepository(), appStateCleaner(), authSourceProvider.get()),
          authRepository(), backgroundSyncTrigger());
      coordinator.subscribeToAuthState();
      return coordinator;
    });

    app.logout.LogoutCoordinator logoutCoordinator() {
      return logoutCoordinatorProvider.get();
    }

    // The server-driven pages (NavigationActions.sduiPage): their definitions from the profile service on
    // bisAltUrl, read with the page components' Moshi, mapped, and kept per page until the cache is cleared.
    private final Provider<app.midenex.MideNexRepository> p05MideNexRepositoryProvider = DoubleCheck.provider(() -> {
      app.midenex.mapping.ActionMapper actions = new app.midenex.mapping.ActionMapper();
      app.midenex.mapping.ComponentMapper components = new app.midenex.mapping.ComponentMapper(
          new app.midenex.mapping.MenuTextLinksMapper(actions), new app.midenex.mapping.GridMapper(actions),
          new app.midenex.mapping.ProfileInfoMapper(), new app.midenex.mapping.DividerMapper(),
          new app.midenex.mapping.MilesAndMoreInfoMapper(), new app.midenex.mapping.OfferBoxMapper(actions),
          new app.midenex.mapping.MenuListMapper(actions), new app.midenex.mapping.CopyTextMapper(),
          new app.midenex.mapping.MenuBoxLinksMapper(actions), new app.midenex.mapping.StatusTachoV2Mapper(actions),
          new app.midenex.mapping.ProfileCompletionMapper(actions), new app.midenex.mapping.CheckBoxMapper(),
          new app.midenex.mapping.StarRatingMapper(), new app.midenex.mapping.TextAreaMapper(), actions);
      return new app.midenex.MideNexRepository(new retrofit2.Retrofit.Builder().client(singletonCImpl.okHttpClientProvider.get())
          .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(
              com.ixlelia.lhgroupapp.draneFen.data.api.DraneFenComponentAdapterFactory.INSTANCE.moshi()))
          .baseUrl(serviceUrls().bisAltUrl()).build().create(app.profile.ProfileService.class),
          components, new app.midenex.mapping.OptionsMapper(components));
    });

    app.midenex.MideNexRepository p05MideNexRepository() {
      return p05MideNexRepositoryProvider.get();
    }

    /** The OneID tokens' repository (auth.TokenService) of the login, token refresh and logout chains. */
    auth.TokenService tokenService() {
      return p05TokenService();
    }

    /** The app-state cleaner of a logout (app.reset.AsyncClearable; app.cleanup.AppDataCleaner's clearAll), then the
     *  cached server-driven pages' (app.priratro.DraneFenCleaner's clearAll). */
    app.reset.AsyncClearable appStateCleaner() {
      app.reset.AsyncClearable appData = p12AppDataCleaner();
      // Guess: nothing in the tree calls DraneFenCleaner; the logout's app-state cleanup is where its caches go.
      return () -> appData.clear().andThen(new app.priratro.DraneFenCleaner(p05MideNexRepository()).clearAll());
    }

    // MainActivity's onboard Wi-Fi view model: the connectivity monitor and the board server's repositories.
    private final Provider<net.ixrino.WifiNetworkMonitor> wifiNetworkMonitorProvider = DoubleCheck.provider(() ->
        new net.ixrino.WifiNetworkMonitor((android.net.ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)));

    private final Provider<app.ralveto.BoardWifiRepository> boardWifiRepositoryProvider = DoubleCheck.provider(() ->
        new app.solreno.LannetixDeviceRegistrationRepositoryImpl(featureConfig(),
            new app.solreno.LannetixRepositoryImpl(
                backendService(serviceUrls().rootUrl(), lorvato.integration.FlightDataService.class),
                // The portal's address as NetworkModule.provideApi reads it (ConfigStrings.settingI); the backend's root where unset.
                backendService(app.config5.ConfigStrings.INSTANCE.getSettingI().isEmpty() ? serviceUrls().rootUrl()
                    : app.config5.ConfigStrings.INSTANCE.getSettingI(), lorvato.integration.AcService.class),
                wifiNetworkMonitorProvider.get(), new lorvato.integration.FlightDataMapper(),
                new lorvato.integration.AcResponseMapper()),
            coroutineDispatchers(), singletonCImpl.applicationScopeProvider.get(), technicalTracker()));

    net.ixrino.WifiNetworkMonitor wifiNetworkMonitor() {
      return wifiNetworkMonitorProvider.get();
    }

    app.ralveto.BoardWifiRepository boardWifiRepository() {
      return boardWifiRepositoryProvider.get();
    }

    // The ids of the boarding passes downloaded (one set per process).
    private final Provider<app.boardingpass3.BoardingPassIdStore> boardingPassIdStoreProvider =
        DoubleCheck.provider(() -> new app.boardingpass2.SelectedPassIdStore(dispatcherProvider()));

    app.boardingpass3.BoardingPassIdStore boardingPassIdStore() {
      return boardingPassIdStoreProvider.get();
    }

    /** The boarding passes' repository (app.boardingpass2.BoardingPassRepository). */
    app.lanlelor.BoardingPassRepository boardingPassRepository() {
      return p08BoardingPassRepositoryProvider.get();
    }

    // The boarding passes' repository: Room rows (BoardingPassDao), the HTML and passbook files
    // downloaded from the mbp service's links and stored encrypted, the in-memory cache the screens read.
    private final Provider<app.boardingpass2.BoardingPassRepository> p08BoardingPassRepositoryProvider =
        DoubleCheck.provider(() -> p08BoardingPassRepository());

    private app.boardingpass2.BoardingPassRepository p08BoardingPassRepository() {
      boardingpass.store.BoardingPassDao dao = appDatabaseProvider.get().boardingPassDao();
      boardingpass.store.BoardingPassMapper dbMapper = p08BoardingPassDBMapper();
      return new app.boardingpass2.BoardingPassRepository(dao, dbMapper, dispatcherProvider(), DateTime::now,
          p03SyncEventBus(),
          new app.boardingpass2.BoardingPassRemoteSource(
              new app.network.di.ServiceProvider().provideAuthService(okHttpClientProvider.get(), serviceUrls(), moshiConverterFactory(), errorHandlingCallAdapterFactory()), dispatcherProvider(),
              new app.boardingpass4.BoardingPassMapper(),
              new app.boardingpass4.BoardingPassRequestFactory(new SupportedLocaleResolver(new LocaleListProvider(),
                  new SupportedLocaleChecker(generalConfigProvider.get())))),
          new app.boardingpass2.BoardingPassFileManager(
              new app.download.ConfiguredFileDownloader(okHttpClientProvider.get(), dispatcherProvider()),
              new app.download.ConfiguredFileDownloader(okHttpClientProvider.get(), dispatcherProvider()),
              p08EncryptedFileStore(), p08FileStorage()),
          new app.boardingpass2.BoardingPassMerger(new app.boardingpass2.BoardingPassDeduplicator(),
              new app.boardingpass2.BoardingPassTripSplitter()),
          new app.boardingpass2.BoardingPassCacheRepository(new app.boardingpass2.BoardingPassRepository2(), dao,
              dbMapper, new app.boardingpass2.BoardingPassFlightFilter(), dispatcherProvider()),
          new app.boardingpass2.BoardingPassSyncer(new app.boardingpass2.BoardingPassCounter(
              new app.boardingpass2.BoardingPassCountPreferences(preferencesStoreProvider.get()), dispatcherProvider()),
              boardingPassIdStore(), new app.boardingpass2.BoardingPassKeyMapper(), dao, dispatcherProvider()),
          new app.boardingpass2.BoardingPassVerifier(p08PassengerStoreProvider.get(),
              new app.passenger.PassengerNameMatcher(), technicalTracker()),
          new com.ixlelia.lhgroupapp.core.log.BoardingPassHtmlDownloadErrorLogger(new net.quavotia.SslErrors(),
              ErrorReporter.INSTANCE),
          ErrorReporter.INSTANCE, p08FileStorage());
    }

    // Stored boarding-pass rows to passes (their stored HTML read back through the encrypted file store).
    boardingpass.store.BoardingPassMapper p08BoardingPassDBMapper() {
      return new boardingpass.store.BoardingPassMapper(new encryption.BoardingPassEncryptor(p08EncryptedFileStore()));
    }

    // The app's encrypted files (boarding passes), on the key store's encryption service.
    // The web check-in entry page (no booking given) that an empty check-in opens (service://checkin).
    checkin.CheckInUrlProvider p08EmptyCheckInUrlProvider() {
      return app.network6.ApiServiceFactory.Companion.toCheckInUrlProvider(new app.checkin6.CheckInUrlProvider(
          new app.checkin6.CheckInUrlBuilder(basePageConfig(), applicationLocaleProvider(), generalConfigProvider.get())));
    }

    encryption.EncryptedFileStore p08EncryptedFileStore() {
      return new app.storage.encrypted.EncryptedFileStore(context(), p08KeyStoreEncryptionServiceProvider.get());
    }

    // One encryption service over one key preference store: each EncryptionPreferences opens its
    // own DataStore on the key's file, and a second one open on the same file fails (the key is then
    // neither read nor saved, and every call makes a new key).
    private final Provider<KeyStoreEncryptionService> p08KeyStoreEncryptionServiceProvider =
        DoubleCheck.provider(() -> new KeyStoreEncryptionService(new KeyStoreEncryptor(new KeyStoreHelper(technicalTracker())),
            new EncryptedKeyStorage(new EncryptionPreferences(context()))));

    app.core.FileStorage p08FileStorage() {
      return new app.core.FileStorage(context(), new MoshiJsonConverter(), epochClock());
    }

    // The passengers whose documents the check-in scanned (one list per process, read by the
    // boarding passes' verifier and the check-in's web bridge).
    private final Provider<passenger.PassengerStore> p08PassengerStoreProvider =
        DoubleCheck.provider(() -> new passenger.PassengerStore());

    // The ID scanner: the scanner SDK, initialised once, its results mapped to the check-in's documents.
    final Provider<idscan.IdScanner> p14IdScannerProvider = DoubleCheck.provider(() ->
        new idscan.IdScanner(context(), new idscan.ScannedDocumentMapper(), analyticsTracker()));

    // Travel documents: the stored documents, the scanner's QR code handed back to the
    // certificate page, the backend's certificate decoding (base URL a GUESS), the expiry reminder.
    private final Provider<documents.TravelDocumentsRepository> p14TravelDocumentsRepositoryProvider =
        DoubleCheck.provider(() -> new documents.TravelDocumentsRepository(context(), moshiProvider.get()));

    private final Provider<state.StateHolder> p14StateHolderProvider = DoubleCheck.provider(state.StateHolder::new);

    documents.TravelDocumentsViewModel p14TravelDocumentsViewModel() {
      return new documents.TravelDocumentsViewModel(p14TravelDocumentsRepositoryProvider.get());
    }

    certificate.VaccinationCertificateViewModel p14VaccinationCertificateViewModel() {
      return new certificate.VaccinationCertificateViewModel(p14TravelDocumentsRepositoryProvider.get(),
          backendService(serviceUrls().baseUrl() + "/",
              com.ixlelia.lhgroupapp.core.api.certificateDecoding.CertificateDecodingApi.class),
          dispatcherProvider());
    }

    private void p14InjectTravelDocumentsFragment(com.ixlelia.lhgroupapp.travelDocuments.TravelDocumentsFragment f) {
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setUiComponent(new documents.TravelDocumentsUiComponent());
    }

    private void p14InjectVaccinationCertificateFragment(com.ixlelia.lhgroupapp.travelDocuments.vaccination.VaccinationCertificateFragment f) {
      com.ixlelia.lhgroupapp.travelDocuments.vaccination.VaccinationCertificateFragment_MembersInjector.injectMembers(f,
          f.requireActivity().getDefaultViewModelProviderFactory(), activityNavigator(f),
          new certificate.VaccinationCertificateUiComponent(p14StateHolderProvider.get()), p14StateHolderProvider.get());
    }

    private void p14InjectVaccinationCertificateInfoPageFragment(com.ixlelia.lhgroupapp.travelDocuments.infoPage.VaccinationCertificateInfoPageFragment f) {
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setToolbarConfigurator(new toolbar.CollapsingToolbarConfigurator());
      f.setMarkdownBuilder(new markdown.MarkdownBuilder(f.requireContext()));
      f.setTrackingManager(analyticsTracker());
    }

    private void p14InjectQrCodeScannerFragment(com.ixlelia.lhgroupapp.common.qrcode.QrCodeScannerFragment f) {
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setUiComponent(new qrscanner.QrCodeScannerUiComponent(context(), p14StateHolderProvider.get()));
      f.setQrCodeScannerProcess(new com.ixlelia.lhgroupapp.common.qrcode.QrCodeScannerProcess());
    }

    // The travel documents' expiry alarm (TravelDocumentsAlarmReceiver, through AppApplication).
    @Override
    public void inject(com.ixlelia.lhgroupapp.travelDocuments.expiration.alarm.TravelDocumentsAlarmReceiver receiver) {
      com.ixlelia.lhgroupapp.travelDocuments.expiration.alarm.TravelDocumentsAlarmReceiver_MembersInjector.injectMembers(receiver,
          new documents.DocumentExpirationNotificationDepot(context()), dispatcherProvider());
    }

    // The web pages' cookie refresh (a profile session's STAT cookie, by OneID token exchange).
    auth.cookie.CookieRefresher p08CookieRefresher() {
      return new auth.cookie.SessionCookieRefresher(authStateProvider(), new auth.cookies.OneIdTokenExchanger(
          p03OnUse(app.tokenexchange.TokenExchangeApi.class, () -> new service.NetworkServiceModule().provideTokenExchangeApi(
              p01aAccessTokenClientProvider.get(), moshiConverterFactory(), errorHandlingCallAdapterFactory(), oneIdSettings())),
          dispatcherProvider(), new auth.cookies.OneIdCookieUpdater(new auth.cookies.CookieWriter(
              new net.melbetec.CookieWriter(SystemServices.getCookieManager())), dispatcherProvider())));
    }

    /** The app's sync state store (datasync2.GlobalSyncStateStore, trips part). */
    boardingpass.state.BoardingPassStore boardingPassStore() {
      return p03GlobalSyncStateStore();
    }

    /** The booking codes' store (auth.pnr2.GardaVanRepository2, account part). */
    gardavan.GardaVanDataSource gardaVanDataSource() {
      return new auth.pnr2.GardaVanRepository2(appDatabaseProvider.get().gardaVanRepository(), new auth.pnr3.GardaVanMapper(), dispatcherProvider());
    }

    /** The login state (app.auth2.AuthStateHolder over SessionState, account part). */
    auth2.AuthSource authSource() {
      return authSourceProvider.get();
    }

    // The access-token client (HttpClientFactory.createAccessTokenClient): a profile login's requests carry its
    // OneID access token (Bearer, or DPop with a proof), the token refresh, RequestFactory's headers and the token authenticator.
    private final Provider<OkHttpClient> p01aAccessTokenClientProvider = DoubleCheck.provider(() -> {
      app.network.di.HttpClientFactory factory = new app.network.di.HttpClientFactory();
      javax.net.ssl.TrustManager[] trustManagers = app.network.di.TrustManagersProvider.provide(factory);
      app.network3.RequestFactory requests = p01aRequestFactory();
      return app.network.di.SyncClientProvider.provide(factory, techConfig(), app.network.di.SocketFactoryProvider.provide(factory, trustManagers),
          trustManagers, app.network.di.HostnameVerifierProvider.provide(factory), new app.network3.ExceptionWrappingInterceptor(),
          new NetworkModule().provideUserAgentInterceptor(new UserAgentProvider(singletonCImpl.deviceInfoProvider.get(), new AppLabelProvider(context()),
              new device2.AppVersion(localizedContextHolder()))), app.network.di.CertificateProvider.provide(factory, techConfig()),
          new app.network3.TokenAuthenticator(new auth.token.AuthInterceptor(authRepository(), new auth.token.RefreshTokenErrorHandler(
              authSourceProvider.get(), authStateStoreProvider.get()), requests, ErrorReporter.INSTANCE, featureConfig())),
          new app.network3.RequestBuilderInterceptor(requests),
          new app.network3.AcceptLanguageInterceptor(p15SupportedLocaleResolver(), new http.headers.AcceptLanguageBuilder()),
          new app.network.interceptors.AuthInterceptor(authSourceProvider.get(), p01aAccessTokenSource(), dpopProofFactory(), featureConfig()),
          (app.network3.SessionInterceptor) p05TokenRefreshInterceptor());
    });

    /** RequestFactory's headers; the client id is the web view config's (WebViewUtils), the providers the foreground state and the sync bracket. */
    app.network3.RequestFactory p01aRequestFactory() {
      return new app.network3.RequestFactory(DateTime::now, deviceInfoProvider.get(), generalConfigProvider.get(),
          app.di.WebViewUtils.getWebViewConfigValue(basePageConfig()), new java.util.LinkedHashSet<>(java.util.Arrays.<http.headers.RequestHeaderProvider>asList(
              new network.header.ForegroundStateHeaderProvider(foregroundStateProvider.get()),
              new network.header.SynchronizationBracketHeaderProvider(new app.lorvato.storage.StorageReader(
                  new app.sync4.SyncBracketStorage(preferencesStoreProvider.get()))))),
          applicationLocaleProvider(), new http.headers.LocaleResolver(serviceUrls(), applicationLocaleProvider()));
    }

    /** The stored OneID access token (the tokens store) as the interceptor reads it. */
    app.auth.oneid.AccessTokenSource p01aAccessTokenSource() {
      return new app.auth.oneid.AccessTokenSource() {
        @Override public auth.token2.AccessToken getAccessToken() { return oneIdTokensStore().getAccessToken(); }
        @Override public io.reactivex.rxjava3.core.Single<auth.token2.AccessToken> observeAccessToken() {
          return oneIdTokensStore().observeAccessTokens();
        }
      };
    }

    /** A Retrofit service on the backend through the access-token client. */
    <T> T p01aAccessTokenService(String baseUrl, Class<T> service) {
      return new retrofit2.Retrofit.Builder().client(p01aAccessTokenClientProvider.get())
          .addConverterFactory(moshiConverterFactory()).addCallAdapterFactory(errorHandlingCallAdapterFactory())
          .baseUrl(baseUrl).build().create(service);
    }

    // The locale change republishes the shortcuts (their labels are in the app's language).
    @Override
    public void injectLocaleChangedReceiver(com.ixlelia.lhgroupapp.shortcut.LocaleChangedReceiver receiver) {
      receiver.shortcutsUpdater = p06ShortcutsUpdaterProvider.get();
    }

    // The check-in-open reminder's receiver.
    @Override
    public void injectCheckInAlarmReceiver(com.ixlelia.lhgroupapp.checkin.localnotification.CheckInAlarmReceiver receiver) {
      receiver.checkInOpenNotificationFactory = new app.checkin.notification.CheckInNotificationBuilder(context(),
          new ResourceProviderImpl(localizedContextHolder()), new app.notification9.NotificationBuilder(context()));
      receiver.notificationDisplayer = new app.notification8.NotificationPoster(context());
      receiver.dispatcherProvider = dispatcherProvider();
    }

    /**
     * Schedules the check-in-open reminders (CheckInAlarmReceiver) of the bounds the trips'
     * synchronization loads: a BoundsListener for the trips part to call.
     */
    app.checkin.notification.CheckInNotificationSchedulerForBounds checkInNotificationSchedulerForBounds() {
      return new app.checkin.notification.CheckInNotificationSchedulerForBounds(
          new app.checkin.notification.CheckInNotificationScheduler(
              new app.checkin.notification.CheckInAlarmScheduler(
                  new app.checkin.notification.CheckInAlarmIntentFactory(context(),
                      new ResourceProviderImpl(localizedContextHolder()),
                      new app.notification8.CheckinIntentFactory(context(), new lorvato.LorvaToArgsFactory()),
                      dateTimeFormatter()),
                  (android.app.AlarmManager) context().getSystemService(Context.ALARM_SERVICE),
                  dateTimeFormatter()),
              new checkin.CheckInDeadlineCalculator(new checkin.CheckInPeriodProvider(), generalConfigProvider.get()),
              new app.checkin.notification.CheckInNotificationSupportChecker(), featureConfig()));
    }

    // The booking search's pieces.
    // The booking web page's session: booking links resolved by the deeplink repository (its
    // service on bisAltUrl, where ServiceProvider builds the ProfileService the repository was typed
    // with) from the criteria's booking parameters.
    app.booking.flow.BookingViewModel p04BookingViewModel() {
      return new app.booking.flow.BookingViewModel(
          app.bookingresult.BookingResultUiFactory.provideDradeMexInteractor(() -> new drademex.DradeMexRepository(
              backendService(serviceUrls().bisAltUrl(), app.booking3.DradeMexService.class),
              new urlvalidation.UrlValidator(), dispatcherProvider())),
          new deeplink3.BookingParametersFactory(applicationLocaleProvider(), generalConfigProvider.get()),
          sessionState(), triggerSynchronizationInBackgroundProvider.get(),
          new http.PrepareHttpRequestInteractor(p08CookieRefresher()), dispatcherProvider());
    }


    /**
     * ManageBookingViewModel's assisted factory: the manage-booking page of a booking code
     * (BookingSearchService over the flavour's manage-booking source), the profile cookies refreshed first.
     */
    com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel.Factory p04ManageBookingViewModelFactory() {
      return args -> new com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel(args,
          new app.booking4.BookingSearchService(p04ManageBookingSource()),
          dispatcherProvider(), p08CookieRefresher(), new http.PrepareHttpRequestInteractor(p08CookieRefresher()));
    }

    /**
     * The manage-booking request source BookingRepositoryProvider picks for the flavour's airline: the RefX
     * one (the booking code and last name posted to the manage-booking URL) for the group's airlines.
     */
    boardingpass.remote.BoardingPassRemoteSource p04ManageBookingSource() {
      return app.booking.BookingRepositoryProvider.Factory.createRepository(appConfigProvider.get(),
          () -> new app.booking2.DefaultManageBookingSource(app.di2.Providers.provideAnalyticsTracker()),
          () -> new app.booking2.ManageBookingLinkSource(
              new app.booking2.RefXLinkCreator(app.di2.Providers.provideAnalyticsTracker(),
                  new refx.RefXWebViewLocaleProvider(applicationLocaleProvider()),
                  new locale.webview.ApplicationCountryLocaleResolver(
                      new app.core.SupportedLocaleChecker(applicationLocaleProvider(), generalConfigProvider.get()),
                      applicationLocaleProvider())),
              new app.auth.PnrResolver(authStateProvider(), p06GardaVanDataSource(),
                  new booking.PnrBookingsFetcher(new app.bounds.BoundsByPnrInteractor(tripStore())))));
    }

    /**
     * The manage-booking web page (ManageBookingHiltBase injects it in onAttach): the activity's
     * web view component and navigator, the tracker, the page scripts (not bound yet, as the booking result page's).
     */
    private void p04InjectManageBookingFragment(com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingFragment f) {
      ActivityCImpl activity = (ActivityCImpl) ((dagger.hilt.internal.GeneratedComponentManager<?>) f.requireActivity()).generatedComponent();
      f.setViewModelFactory(f.requireActivity().getDefaultViewModelProviderFactory());
      f.setFeatureConfig(featureConfig());
      f.setTechConfig(techConfig());
      f.setUiComponent(new app.managebooking.ManageBookingPresenter(activity.appNavigator(),
          new app.toolbar2.DefaultToolbarBinder(f.requireActivity(), new app.toolbar3.ToolbarActions(activity.appNavigator(),
              indicatorListener(), featureConfig()), resourceProvider()),
          new app.navigation4.TitleResolver(resourceProvider(), privacyStatementTitleProvider())));
      f.setManageBookingWebViewClientUiComponent(new app.managebooking.ManageBookingWebPresenter(activity.p01WebViewPresenter()));
      f.setJavaScriptInjections(SingletonCImpl.p04NoSessionScript());
      f.setTrackingManager((app.tracking.TrackingManager) analyticsTracker());
    }

    com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModelMapper searchBookingUiModelMapper() {
      return new com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModelMapper(resourceProvider(),
          new datetime.format.AirportFormatter(resourceProvider()), app.di2.Providers.provideAnalyticsTracker());
    }

    /** The search criteria a new search starts from (Providers: SearchCriteria = DefaultSearchCriteria). */
    private booking2.BookingCriteriaFactory bookingCriteriaFactory() {
      return new booking2.BookingCriteriaFactory(org.joda.time.LocalDate::now,
          app.di2.Providers.provideEventTracker(), new booking2.BookingAirportFactory());
    }

    com.ixlelia.lhgroupapp.booking.search.SearchBookingSharedViewModel searchBookingSharedViewModel() {
      return new com.ixlelia.lhgroupapp.booking.search.SearchBookingSharedViewModel(searchBookingUiModelMapper(),
          bookingCriteriaFactory(), new booking2.BookingAirportFactory(), dispatcherProvider(),
          new airportcheck.CheckBookingCriteriaAirportsInteractor(airportRepository()),
          new app.booking.di.ResetCriteriaStore(preferencesStoreProvider.get()),
          new booking.multistop.MultistopCriteriaEditor(bookingCriteriaFactory(), app.di2.Providers.provideEventTracker()),
          new app.membership.MembershipStatusFlowInteractor(profileStore()));
    }

    /** The passenger counts and cabin of a booking search (Providers: PassengerConfig()). */
    app.passenger2.PassengerSelectionViewModel passengerSelectionViewModel() {
      booking.search.PassengerConfig config = app.di2.Providers.provideEventQueue();
      app.passenger2.PassengerLimitChecker limit = new app.passenger2.PassengerLimitChecker(config);
      app.passenger2.EconomyDiscountChecker youngAdults = new app.passenger2.EconomyDiscountChecker(featureConfig());
      app.passenger2.PassengersReducer reducer = new app.passenger2.PassengersReducer(
          new app.booking.passengers.AddAdultReducer(limit), new app.booking.passengers.RemoveAdultReducer(config),
          new app.booking.passengers.AddYoungAdultReducer(limit), new app.booking.passengers.RemoveYoungAdultReducer(config),
          new app.booking.passengers.AddChildReducer(limit), new app.booking.passengers.RemoveChildReducer(config),
          new app.booking.passengers.AddInfantReducer(config), new app.booking.passengers.RemoveInfantReducer(config),
          new app.booking.passengers.PassengersStateFromCriteriaMapper(youngAdults, new app.passenger2.GreatBritainRouteChecker()),
          new app.booking.passengers.ToggleYoungAdultsReducer(youngAdults));
      return new app.passenger2.PassengerSelectionViewModel(
          new app.passenger2.PassengerSelectionUiMapper(
              new app.passenger2.PassengerInfoMessageMapper(resourceProvider(), config), youngAdults),
          new app.ui.banner2.InfoBannerFactory(), new app.passenger2.PassengersStore(reducer, config));
    }

    /** The flavour's look and texts (Providers: UiConfig = profile.ProfileProvider). */
    app.config5.UiConfig uiConfig() {
      return app.di2.Providers.provideUserSession();
    }

    // The home tab's bindings.
    // The destination finder's page: the configured URL on the site's base, localized; the
    // site's cookies are cleared before it loads.
    norrino.NorriNoWebViewViewModel p03NorriNoWebViewViewModel() {
      config.WebViewDestinationFinderConfig finder =
          new config.WebViewDestinationFinderConfig(basePageConfig().getWebsiteBaseUrl() + "destination-finder");
      return new norrino.NorriNoWebViewViewModel(coroutineDispatchers(), new norrino.WebViewUrlResolver(finder, p01UrlLocalizer()),
          new norrino.TalteRioUrlProvider(finder, p01UrlLocalizer()),
          new net.melbetec.CookieClearer(android.webkit.CookieManager.getInstance(), dispatcherProvider()),
          featureConfig(), dispatcherProvider(), new http.PrepareHttpRequestInteractor(p08CookieRefresher()));
    }

    offers.FlightOfferService p03FlightOfferService() {
      return p03FlightOfferServiceProvider.get();
    }

    app.irreg.CollapsedBannerStateHandler p03CollapsedBannerStateHandler() {
      return p03CollapsedBannerStateHandlerProvider.get();
    }

    app.irreg.IrregularMessageMapper p03IrregularMessageMapper() {
      return new app.irreg.IrregularMessageMapper(
          new app.core.StringLocalizer(new SupportedLocaleResolver(new LocaleListProvider(),
              new SupportedLocaleChecker(generalConfigProvider.get()))),
          new app.irreg.IrregularMessageFilter(DateTime::now, authStateProvider()),
          p03CollapsedBannerStateHandler(),
          new urlvalidation.UrlValidator());
    }

    /** The irregularity messages; Firestore is asked for at the first read. */
    obnoria.IrregularMessageFlows p03IrregularMessageFlows() {
      return new obnoria.IrregularMessageFlows(p03OnUse(obnoria.ObnoRiaRepository.class, p03ObnoRiaRepositoryProvider));
    }

    /** The legacy app's migrated data: the migrator hands it here, the migration's view model reads it. */
    private final app.legacy.LegacyMigrationHolder legacyMigrationHolder = new app.legacy.LegacyMigrationHolder();

    /** The legacy-app migration's view model (its migration sources are the onboarding part's). */
    zalreren.LegacyMigrationViewModel p03LegacyMigrationViewModel() {
      legacyuser.LegacyUserStore store = new legacyuser.LegacyUserStore(preferencesStoreProvider.get());
      return new zalreren.LegacyMigrationViewModel(
          new app.migration.LegacyMigrationEnabledCheck(authStateProvider(), featureConfig(), store),
          new app.migration.LegacyUserMigrator(
              p05ProfileAuthenticator(),
              p06PnrAuthenticator(),
              network.LegacyUserDataExtractors.provideLegacyUserDataExtractor(new app.legacy.EmptyMigrationSource()),
              new app.pnr6.GardaVanValidator(), dispatcherProvider.get(), store,
              legacyMigrationHolder),
          dispatcherProvider.get(),
          legacyMigrationHolder,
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
          new app.network.error.NetworkErrorClassifier()));
    }

    /**
     * MainActivity's profile data view model: the service card's content source
     * (app.servicecard.ServiceCardRepositoryImpl), the stored PNR credentials
     * (app.pnr.cache.PnrCredentialsRepository) and the help center's menu (HelpCenterDataSynchronizer).
     */
    app.featureflags.ProfileDataViewModel profileDataViewModel() {
      app.model.ContentSource serviceCard = p05ServiceCardRepository();
      return new app.featureflags.ProfileDataViewModel(profileStore(), authStateProvider(),
          new app.membership.ClearProfileDataInteractor(serviceCard),
          new app.membership.ResetProfileDataUseCase(serviceCard),
          new app.membership.ProfileReminderPolicy(serviceCard, dateProvider(), profileStore(), featureConfig()),
          new com.ixlelia.lhgroupapp.profile.domain.interactors.GetPnrsToTransferInteractor(
              p06PnrCredentialsRepository(), profileStore(), boundsStore()),
          p03GlobalSyncStateProvider(), triggerRefreshInteractor(), helpCenterSynchronizer(), coroutineDispatchers());
    }

    /** The profile tab's active dot: lit by profile upgrades, kept in the dot's stored expiration time. */
    app.profile.activedot.ActiveDotOnProfileTabViewModel activeDotOnProfileTabViewModel() {
      app.expiration.ExpirationPolicy dotStorage = new profile.ProfileTabStorageImpl(preferencesStoreProvider.get());
      return new app.profile.activedot.ActiveDotOnProfileTabViewModel(
          new app.profile.domain.ProfileTabDotVisibility(dotStorage, epochClock()),
          new app.profile.domain.ProfileTabDotExpirationUpdate(dotStorage, epochClock()),
          new app.profile.domain.ProfileUpgradeEvents(new app.membership.MembershipStatusObserver(profileStore()),
              new app.membership.ObserveProfileStatusUseCase(profileStore())),
          new app.profile.domain.ProfileTabDotClearing(dotStorage), coroutineDispatchers());
    }

    /** The help center's synchronizer on the app's file storage. */
    app.stream.StreamTrigger helpCenterSynchronizer() {
      return new app.customerservice.HelpCenterDataSynchronizer(
          new app.core.FileStorage(context(), new MoshiJsonConverter(), epochClock()), featureConfig(),
          p11HelpCenterRepository());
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
                          new app.bounds.UpcomingBoundsChecker(boundsStore(), now,
                              new flight.phase.BookingPhaseMapper(now, new booking.FlightStatusCalculator(
                                  new checkin.CheckInDeadlineCalculator(new checkin.CheckInPeriodProvider(),
                                      generalConfigProvider.get()), featureConfig()), featureConfig()),
                              dispatcherProvider.get()),
                          new app.sync.BookingNeverSyncedObserver(
                              new app.sync.BookingLastSuccessfulSyncDateProvider(p03SyncStatePersister()),
                              new app.sync.SyncHasNeverHappenedInteractor()),
                          new app.datasync.EntryNotFoundChecker(new app.sync.GetBookingSyncStateInteractor(syncState))),
                      new app.network.error.NetworkErrorClassifier()),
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
          dispatcherProvider.get(), analyticsTracker());
    }

    /** The soft logout banner's view model (a logout itself is the account part's). */
    app.session3.BrineNorBannerViewModel p03BrineNorBannerViewModel() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      return new app.session3.BrineNorBannerViewModel(
          new brinenor.BannerModelBuilder(new app.ui.banner2.WarningBannerFactory(), resources),
          logoutCoordinator(),
          dispatcherProvider.get(),
          new app.auth.AuthTransitionMapper(authStateProvider(), featureConfig()),
          new app.analytics.ScreenTrackingTrigger(analyticsTracker()));
    }

    tortavik.CurrentTortaVikProvider p03CurrentTortaVikProvider() {
      return new tortavik.CurrentTortaVikProvider(currentTortaVikStorage());
    }

    /** TaltaRoMviDelegate.Factory.create: the next-flight widget's delegate for a view model's scope. */
    taltaro.TaltaRoMviDelegate p03TaltaRoMviDelegate(kotlinx.coroutines.CoroutineScope scope) {
      return new taltaro.TaltaRoMviDelegate(scope, coroutineDispatchers(),
          new renvano.TaltaRoInteractor(boundsStore(), new app.bounds.NextBoundFinder(),
              p03CurrentTortaVikProvider(), new app.flight.DestinationImageUrls(generalConfigProvider.get()),
              boardingPassRepository()),
          new taltaro.TaltaRoUiModelMapper(dateTimeFormatter(), new app.taltaro.TaltaRoItemBuilder(),
              new app.journey.CheckInSummaryMapper(dateTimeFormatter(),
                  new checkin.ZonedCheckInDeadline(new checkin.CheckInDeadlineCalculator(
                      new checkin.CheckInPeriodProvider(), generalConfigProvider.get())),
                  new datetime.DateDifferenceCalculator(DateTime::now)),
              new checkin.ui.PrimaryButtonMapper()),
          new tortavik.FenbeNiaForBound(new tortavik.FlightPhasesFactory(featureConfig())),
          analyticsTracker(), featureConfig());
    }

    // The message center and the push messages.
    /**
     * The message center's repository: GET pns/v1/messages (ApiServiceFactory), the messages kept
     * encrypted per locale (MessageCenterStorage), the seen checksums per user.
     */
    private final Provider<app.messagecenter.MessageCenterRepository> p12MessageCenterRepositoryProvider = DoubleCheck.provider(() -> {
      app.json3.MoshiJsonConverter json = new app.json3.MoshiJsonConverter();
      app.messagecenter4.MessageCenterStorage storage = new app.messagecenter4.MessageCenterStorage(
          new app.security.SecureFileUtil(context(), p12KeyStoreEncryptionService(), json), singletonCImpl.generalConfigProvider.get());
      app.messagecenter4.MessageCenterChecksumDataSource checksums = new app.messagecenter4.MessageCenterChecksumDataSource(
          new EncryptedCommonPreferences(singletonCImpl.preferencesStoreProvider.get(), p12KeyStoreEncryptionService(),
              singletonCImpl.dispatcherProvider.get(), ErrorReporter.INSTANCE),
          json, new app.sso.UcidProvider(oneIdTokensStore()));
      return new messagecenter.repository.MessageCenterRepositoryImpl(p12MessageCenterMapper(),
          new app.messagecenter4.MessageCenterRemoteDataSource(app.network.ApiServiceFactory.Companion.createBackendService(
              singletonCImpl.okHttpClientProvider.get(), moshiConverterFactory(), retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create(),
              serviceUrls())),
          storage,
          new app.messagecenter4.MessageCenterSeenStateDataSource(singletonCImpl.preferencesStoreProvider.get(), checksums, storage,
              authTransitionMapper()),
          checksums, coroutineDispatchers());
    });

    app.messagecenter.MessageCenterRepository p12MessageCenterRepository() {
      return p12MessageCenterRepositoryProvider.get();
    }

    /** The message center's screen: the activity's navigator and the messages' redirects. */
    private void p12InjectMessageCenterFragment(com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment f) {
      f.navigator = ((app.base.BaseActivity) f.requireActivity()).globalNavigator;
      f.redirector = p12MessageCenterPresenter(f);
    }

    /** A message's redirect: to its bound's screens, the all-flights list or its link (or an error toast). */
    private app.messagecenter3.MessageCenterPresenter p12MessageCenterPresenter(Fragment f) {
      app.bounds.BoundByIdInteractor boundById = new app.bounds.BoundByIdInteractor(tripStore());
      return new app.messagecenter3.MessageCenterPresenter(((app.base.BaseActivity) f.requireActivity()).globalNavigator,
          new bound.BoundFlightChecker(boundById),
          new app.bound.IrregularBoundChecker(boundById, new app.flight.anomaly.DisruptionClassifier(featureConfig(),
              new booking.BookingStatusResolver(featureConfig()))),
          new app.lanlelor.BoundLanleLorInteractor(boundById, new app.lanlelor.BoardingPassExistenceChecker(boardingPassRepository())),
          toastPresenter(), boundById);
    }

    /** The message's dialog: checks that its redirect can be followed (data synced, bound there) first. */
    app.messagecenter.dialog.MessageCenterDialogViewModel p12MessageCenterDialogViewModel() {
      ResourceProviderImpl resources = new ResourceProviderImpl(localizedContextHolder());
      return new app.messagecenter.dialog.MessageCenterDialogViewModel(coroutineDispatchers(),
          new app.bound.RedirectConditionChecker(ErrorReporter.INSTANCE,
              new bound.BoundFlightChecker(new app.bounds.BoundByIdInteractor(tripStore())), p03GlobalSyncStateProvider(),
              triggerRefreshInteractor(), new urlvalidation.UrlValidator()),
          new app.messagecenter2.AncillaryTitleMapper(resources), new app.messagecenter2.AncillarySubtitleMapper(resources),
          new notification.tracking.NotificationTracker(analyticsTracker()));
    }

    /** The push subscription: the upcoming trips' and flights' subscriptions, POST drs/v2/subscribe when they change. */
    app.notification.subscription.PushSubscriber p12PushSubscriber() {
      app.preferences.DevicePreferences device = new app.preferences.DevicePreferences(encryptedCommonPreferences());
      app.preferences.PushTokenChecker token = new app.preferences.PushTokenChecker(device);
      return new app.notification.subscription.PushSubscriptionService(
          new app.notification.subscription.GetTripsForSubscriptionsInteractor(new tripdata.TripsProvider(p06TripCache()),
              new app.notification.subscription.BookingSubscriptionWindowChecker(DateTime::now)),
          new app.notification.subscription.GetFlightBookingsInCfiWindowInteractor(new booking.BoundBookingsFetcher(boundsStore()),
              new app.notification.subscription.FlightUpdateWindowChecker(DateTime::now)),
          new subscription.SubscriptionRequestFactory(new subscription.DeviceDataFactory(deviceInfoProvider.get(),
                  context().getPackageName(), device, applicationLocaleProvider(), new device2.AppVersion(localizedContextHolder())),
              new subscription.BookingSubscriptionFactory(featureConfig()), new subscription.FlightSubscriptionFactory(token),
              new subscription.BravoLioSubscriptionFactory(featureConfig(), token),
              new subscriptions.ProfileSubscriptionProvider(token, authStateProvider(), new app.sso.UcidProvider(oneIdTokensStore()))),
          new com.ixlelia.lhgroupapp.notification.data.subscription.SubscribeForPushNotificationsInteractor(
              provider.injection.HandlerProviderFactory.createHandler(okHttpClientProvider.get(), moshiConverterFactory(), errorHandlingCallAdapterFactory(), serviceUrls()), dispatcherProvider(),
              new com.ixlelia.lhgroupapp.notification.data.subscription.SubscriptionRequestChecksumCalculator(),
              new app.notification.subscription.SubscriptionChecksumStore(preferencesStoreProvider.get()),
              new subscription.DeviceDataValidator(), ErrorReporter.INSTANCE));
    }

    /** The alarms of bounds (BoundsAlarmCleaner): after-flight feedback, onboard menu, check-in and live notification. */
    app.bounds4.BoundsRepository p12BoundsAlarmCleaner() {
      android.app.AlarmManager alarms = (android.app.AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
      app.common.ResourceProvider resources = resourceProvider();
      return new app.cleanup.BoundsAlarmCleaner(boundsStore(),
          new app.checkin.notification.CheckInAlarmScheduler(new app.checkin.notification.CheckInAlarmIntentFactory(context(),
              new ResourceProviderImpl(localizedContextHolder()),
              new app.notification8.CheckinIntentFactory(context(), new lorvato.LorvaToArgsFactory()), dateTimeFormatter()),
              alarms, dateTimeFormatter()),
          new caltevio.notification.CalteVioAlarmScheduler(alarms, new caltevio.notification.CalteVioAlarmPendingIntentCreator(context(),
              new onboard.notification.FlightBookingNotificationIdCreator(),
              p12OnboardMenuIntents(new onboard.notification.CalteVioPendingIntentProvider(new lorvato.LorvaToArgsFactory(),
                  new app.onboarding.menu.CalteVioArgsFactory(new app.onboarding.files.MenuFileResolver(new CalteVioFolderProvider(context())),
                      new app.onboarding.menu.CalteVioTitleFactory(resources), new app.onboarding.files.LocalizedMenuTextProvider(
                          new SupportedLocaleResolver(new LocaleListProvider(), new SupportedLocaleChecker(generalConfigProvider.get())))))),
              new caltevio.notification.NotificationTimeCalculator(), new onboard.notification.AirlineNameResolver(resources)),
              dateTimeFormatter()),
          new app.livenotification.LiveNotificationAlarmScheduler(new app.livenotification.LiveNotificationIntentFactory(context(),
              new app.notification8.LorvaToNotificationIntentFactory(context(), new lorvato.LorvaToArgsFactory()),
              new flight.timeline.FlightNumberHasher()), alarms),
          p11AfterFlightAlarmScheduler());
    }

    tripdata.TripDataCleaner p12TripDataCleaner() {
      return new tripdata.TripDataCleaner(p06TripCache(), p06TripMetadataRepository(),
          p06ShortcutsUpdaterProvider.get());
    }

    /** Removed booking codes' data (RecentPnrSaver = PnrDataCleaner): alarms, notifications, trips, mappings, auto logout. */
    app.pnr2.RecentPnrSaver p12PnrDataCleaner() {
      return new ui.removepnr.PnrDataCleaner(new app.bounds.BoundsByPnrInteractor(tripStore()), p12BoundsAlarmCleaner(),
          new onboard.notification.BoundsNotificationCanceller(new notificationcleaning.NotificationCleaner(context()),
              new onboard.notification.FlightBookingNotificationIdCreator()),
          new app.feedback.injection.NotificationCanceller(new app.notification8.NotificationCompatFacade(context()),
              new app.feedback.injection.NotificationIdFactory()),
          new pnr.trips.delete.GardaVanTripsDeleter(p12GardaVan(), p12TripDataCleaner()),
          new auth.pnr2.AutoLogoutPnrInteractor(new auth.pnr2.GardaVanExistenceChecker(p06GardaVanDataSource(), authStateProvider()),
              new auth.pnr2.LogoutPnrInteractor(authRepository(), appStateCleaner(), authSourceProvider.get())),
          p06PnrMappingRepository(), dispatcherProvider());
    }

    auth.pnr2.GardaVanRepository p12GardaVan() {
      return new auth.pnr2.GardaVanRepository(appDatabase().gardaVanRepository(), new auth.pnr3.GardaVanMapper(), dispatcherProvider());
    }

    /** The logout's data cleanup (AsyncClearable = AppDataCleaner.clearAll). */
    app.reset.AsyncClearable p12AppDataCleaner() {
      com.ixlelia.lhgroupapp.core.database.AppDatabase db = appDatabase();
      app.flight2.FlightDBMapper flights = new app.flight2.FlightDBMapper(new airport.AirportDBMapper(
          new app.solledor.VelteTraDBMapper(new app.json3.MoshiJsonConverter())), new airline2.AirlineMapper(), new app.aircraft.AircraftDbMapper());
      app.cleanup.AppDataCleaner cleaner = new app.cleanup.AppDataCleaner(p12TripDataCleaner(),
          new flight.db.FlightRepository(db.flightBookingIdProvider(), DateTime::now, dispatcherProvider(),
              new flight.db.FlightDBProvider(db.flightDao(), flights, dispatcherProvider()),
              new flight.db.FlightDBPersister(db.flightDao(), flights, dispatcherProvider())),
          new auth.pnr2.GardaVanClearer(p12GardaVan()),
          new app.boardingpass3.BoardingPassCleaner(boardingPassRepository(),
              p06ShortcutsUpdaterProvider.get()),
          new app.notification8.NotificationCleanupAction(new app.notification8.NotificationCompatFacade(context())),
          new net.melbetec.CookieClearer(android.webkit.CookieManager.getInstance(), dispatcherProvider()),
          new app.flight.repository.AircraftRepository(db.aircraftDbStore(), dispatcherProvider()),
          p12PushSubscriber(), p12BoundsAlarmCleaner(), p06PnrMappingRepository(),
          new app.bound.ClearRepositoryUseCase(p12MessageCenterRepository()),
          new app.consent.ConsentWriter(this::consentManager, featureConfig()),
          new app.flight.repository.FlightChangeHistoryRepositoryImpl(db.flightChangeHistoryDao(),
              new app.data.flighthistory.FlightChangeHistoryMapper(), epochClock()));
      return cleaner::clearAll;
    }

    /** The push messages' gate and departure-time updates on the stored flights (with the gate history). */
    app.notification12.FlightUpdateRepository p12FlightUpdateRepository() {
      com.ixlelia.lhgroupapp.core.database.AppDatabase db = appDatabase();
      return new app.notification12.FlightUpdateRepositoryImpl(db.flightDao(),
          new app.flight2.FlightDBMapper(new airport.AirportDBMapper(new app.solledor.VelteTraDBMapper(new app.json3.MoshiJsonConverter())),
              new airline2.AirlineMapper(), new app.aircraft.AircraftDbMapper()),
          new app.data.flighthistory.FlightChangeHistoryMapper(), db.flightChangeHistoryDao(), epochClock());
    }

    // The live notifications.
    /** The live activity subscription (POST drs live-activity), its checksums and travel statuses in the preferences. */
    private final Provider<app.notification12.NotificationRepository> p12NotificationRepositoryProvider = DoubleCheck.provider(() ->
        new app.notification12.NotificationRepositoryImpl(provider.injection.RoutingProviderFactory.createRouting(singletonCImpl.okHttpClientProvider.get(), moshiConverterFactory(), new app.network.di.NetworkModule().provideTlsConfig(), serviceUrls()),
            new app.liveactivity.preferences.LiveActivityPreferences(singletonCImpl.preferencesStoreProvider.get()),
            new app.liveactivity2.LiveActivityRequestFactory(p12DeviceDataFactory(), new flight.timeline.LegStatusMapper(),
                new flight.timeline.BoardingPhaseResolver(new datetime.DateProvider(DateTime::now))),
            new app.notification12.SubscriptionLiveActivityRequestChecksum(), new subscription.DeviceDataValidator()));

    private subscription.DeviceDataFactory p12DeviceDataFactory() {
      return new subscription.DeviceDataFactory(deviceInfoProvider.get(), context().getPackageName(),
          new app.preferences.DevicePreferences(encryptedCommonPreferences()), applicationLocaleProvider(),
          new device2.AppVersion(localizedContextHolder()));
    }

    app.livenotification.LiveNotificationIntentFactory p12LiveNotificationIntentFactory() {
      return new app.livenotification.LiveNotificationIntentFactory(context(),
          new app.notification8.LorvaToNotificationIntentFactory(context(), new lorvato.LorvaToArgsFactory()),
          new flight.timeline.FlightNumberHasher());
    }

    /** The live notification a LIVE_ACTIVITY push updates (the push's data, the stored flight). */
    app.liveactivity.LivePushUpdateHandler p12LivePushUpdateHandler() {
      app.notification12.NotificationRepository repository = p12NotificationRepositoryProvider.get();
      datetime.DateProvider now = new datetime.DateProvider(DateTime::now);
      return new app.liveactivity.LivePushUpdateHandler(dateTimeFormatter(), new app.core.AndroidVersion(),
          new app.notification11.NotificationChecker(repository), new flight.timeline.FlightNumberHasher(),
          new app.livenotification.LiveNotificationReporter(technicalTracker(), now, foregroundStateProvider.get(), featureConfig(),
              deviceInfoProvider.get(), new app.livenotification.LiveNotificationDataMapper(new flight.timeline.LegStatusMapper(),
                  new flight.timeline.BoardingPhaseResolver(now)),
              new app.livenotification.DataDiscrepancyFormatter(), new app.preferences.DevicePreferences(encryptedCommonPreferences())),
          new app.notification11.TravelStatusUpdater(repository), p12NotificationFlightLoader());
    }

    /** The inflight menu reminder's tap target: the menu page through the nav graph. */
    onboard.notification.CalteVioPendingIntentProvider p12OnboardMenuIntents(onboard.notification.CalteVioPendingIntentProvider provider) {
      provider.setPendingIntentFactory(app.di2.ServiceBindings.Companion.bindPendingIntentFactory(new app.notification7.NavigationPendingIntentFactory(context())));
      return provider;
    }

    app.liveactivity.LiveNotificationBuilder p12LiveNotificationBuilder() {
      return new app.liveactivity.LiveNotificationBuilder(context(), dateTimeFormatter(),
          new app.flight.text.FlightTimeFormatter(resourceProvider(), dateTimeFormatter(), new app.flightstatus.DayOffsetFormatter()),
          p12LiveNotificationIntentFactory());
    }

    /** The sync's live notification alarms (start and end of each leg, LiveNotificationIntentReceiver). */
    app.livenotification.LiveNotificationScheduler p12LiveNotificationScheduler() {
      return new app.livenotification.LiveNotificationSchedulerImpl(featureConfig(), new flight.timeline.LegWindowFactory(),
          new app.livenotification.BookingEligibilityChecker(), new app.livenotification.LiveNotificationAlarmScheduler(
              p12LiveNotificationIntentFactory(), (android.app.AlarmManager) context().getSystemService(Context.ALARM_SERVICE)));
    }

    @Override
    public void injectLiveNotificationIntentReceiver(com.ixlelia.lhgroupapp.notification.providers.live.scheduler.LiveNotificationIntentReceiver r) {
      app.notification12.NotificationRepository repository = p12NotificationRepositoryProvider.get();
      datetime.DateProvider now = new datetime.DateProvider(DateTime::now);
      app.livenotification.LiveNotificationDataMapper mapper = new app.livenotification.LiveNotificationDataMapper(
          new flight.timeline.LegStatusMapper(), new flight.timeline.BoardingPhaseResolver(now));
      r.subscribeLiveActivityInteractor = new app.notification11.LegSyncer(repository);
      r.setLiveActivityTravelStatusInteractor = new app.notification11.TravelStatusUpdater(repository);
      r.markLiveNotificationDismissedInteractor = new app.notification11.NotificationDeleter(repository);
      r.wasLiveActivityDismissedInteractor = new app.notification11.NotificationChecker(repository);
      r.getLiveNotificationTravelStatusInteractor = new app.notification11.TravelStatusFetcher(repository);
      r.liveNotificationFactory = new app.liveactivity.LiveNotificationBuilder(context(), dateTimeFormatter(),
          new app.flight.text.FlightTimeFormatter(resourceProvider(), dateTimeFormatter(), new app.flightstatus.DayOffsetFormatter()),
          p12LiveNotificationIntentFactory());
      r.getBoundsInteractor = boundsStore();
      r.flightToLiveNotificationDataMapper = mapper;
      r.receiverRequirementsChecker = new app.livenotification.BookingEligibilityChecker();
      r.notificationDisplayer = new app.notification8.NotificationPoster(context());
      r.liveActivitiesTechnicalTracker = new app.livenotification.LiveNotificationReporter(technicalTracker(), now,
          foregroundStateProvider.get(), featureConfig(), deviceInfoProvider.get(), mapper,
          new app.livenotification.DataDiscrepancyFormatter(), new app.preferences.DevicePreferences(encryptedCommonPreferences()));
      r.notificationCleaner = new app.notification8.NotificationCompatFacade(context());
      r.appCoroutineScope = applicationScopeProvider.get();
    }

    /** The push notification's mark-as-read action: cancels it and marks the message read. */
    @Override
    public void inject(com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver r) {
      app.notification.markread.MarkAsReadReceiver_MembersInjector.injectAnalytics(r, applicationScopeProvider.get());
      app.notification.markread.MarkAsReadReceiver_MembersInjector.injectNotifier(r,
          new app.bound.DismissNotificationUseCase(p12MessageCenterRepository()));
      app.notification.markread.MarkAsReadReceiver_MembersInjector.injectRepository(r,
          new app.notification8.NotificationCompatFacade(context()));
    }

    /**
     * One key service for the message center's encrypted file and checksums: its
     * EncryptionPreferences holds a DataStore of the key file, and a second DataStore of one file
     * fails, so every encryption of the part goes through this one.
     */
    private final Provider<app.security.KeyStoreEncryptionService> p12KeyStoreEncryptionServiceProvider = DoubleCheck.provider(() ->
        new KeyStoreEncryptionService(new KeyStoreEncryptor(new KeyStoreHelper(technicalTracker())),
            new EncryptedKeyStorage(new EncryptionPreferences(context()))));

    private app.security.KeyStoreEncryptionService p12KeyStoreEncryptionService() {
      return p12KeyStoreEncryptionServiceProvider.get();
    }

    /** The message center's items: each message's payload through the creator of its type. */
    messagecenter.mapper.MessageCenterMapper p12MessageCenterMapper() {
      return new messagecenter.mapper.MessageCenterMapper(p12NotificationCreators(),
          new com.ixlelia.lhgroupapp.notification.data.NotificationPayloadMapper(),
          new messagecenter.MessageCenterItemMapper(), new datetime2.DateTimeParser(),
          new notification.route.NotificationRouter(p12NotificationFlightLoader(),
              new notification.route.NotificationTargetMapper(), new app.notification10.NotificationMapper()),
          ErrorReporter.INSTANCE);
    }

    /** The flight a notification names ("flight" key), looked up in the irregular bounds first or in all bounds. */
    private app.notification.flight.NotificationFlightLoader p12NotificationFlightLoader() {
      app.flight.bounds.MellaRixFinder allBounds = new app.flight.bounds.MellaRixFinder(boundsStore());
      return new app.notification.flight.NotificationFlightLoader(
          app.di.IrregularBoundLookupProvider.provide(new app.flight.bounds.IrregularBoundFinder(boundsStore(), new app.flight.anomaly.DisruptionClassifier(
              featureConfig(), new booking.BookingStatusResolver(featureConfig())), allBounds)),
          app.di.MellaRixLookupProvider.provide(allBounds), new com.ixlelia.lhgroupapp.notification.data.FlightDataParser());
    }

    /**
     * The notification texts by type (the creators' map of the message center and of the push
     * dispatcher): the gate change, the new departure time and the flight cancellation have their
     * own creators; every other known type is the payload's title and message (NotificationDataMapper).
     * UNKNOWN has none (the message center drops it, the dispatcher takes the fallback).
     */
    java.util.Map<app.notification.data.NotificationType, app.notification.data.NotificationContentMapper> p12NotificationCreators() {
      com.ixlelia.lhgroupapp.notification.data.FlightDataParser flightIds = new com.ixlelia.lhgroupapp.notification.data.FlightDataParser();
      app.notification.flight.NotificationFlightLoader loader = p12NotificationFlightLoader();
      app.notification.data.NotificationContentMapper gateChange = p12GateChangeNotificationMapper();
      app.notification.data.NotificationContentMapper etdChange = new app.elvoLia.FlightEtdChangeMapper(resourceProvider(),
          dateTimeFormatter(), new app.flights.filter.AirportLookup(airportRepositoryImpl()), flightIds,
          new app.elvoLia.NotificationDataParser(loader));
      app.notification.data.NotificationContentMapper cancellation = new quarirex.notification.QuariRexMessageCreator(
          resourceProvider(), dateTimeFormatter(), flightIds);
      app.notification.data.NotificationContentMapper message = new app.notification.NotificationDataMapper(resourceProvider());
      app.notification.data.NotificationContentMapper perfectMoment = new app.notification.pma.PerfectMomentAncillaryMessageCreator(
          resourceProvider(), new app.notification.pma.PmaNotificationTypeParser());
      java.util.Map<app.notification.data.NotificationType, app.notification.data.NotificationContentMapper> creators =
          new java.util.EnumMap<>(app.notification.data.NotificationType.class);
      for (app.notification.data.NotificationType type : p12NotificationTypes()) {
        switch (type) {
          case GATE_CHANGE: case DEPARTURE_GATE_CHANGED: creators.put(type, gateChange); break;
          case ETD_CHANGE: creators.put(type, etdChange); break;
          case FLIGHT_CANCELLATION: creators.put(type, cancellation); break;
          case LIVE_ACTIVITY: creators.put(type, new app.liveactivity.NotificationMapper(p12LivePushUpdateHandler())); break;
          case PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE: case PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION:
          case PERFECT_MOMENT_ANCILLARY_FIRST_BAG: creators.put(type, perfectMoment); break;
          default: creators.put(type, message); break;
        }
      }
      return creators;
    }

    /** The types the creators' and the handlers' maps hold: every type but UNKNOWN. */
    private java.util.List<app.notification.data.NotificationType> p12NotificationTypes() {
      java.util.List<app.notification.data.NotificationType> types = new java.util.ArrayList<>();
      for (app.notification.data.NotificationType type : app.notification.data.NotificationType.values()) {
        if (type != app.notification.data.NotificationType.UNKNOWN) types.add(type);
      }
      return types;
    }

    private app.notification.gate.GateChangeNotificationMapper p12GateChangeNotificationMapper() {
      return new app.notification.gate.GateChangeNotificationMapper(resourceProvider(),
          new com.ixlelia.lhgroupapp.notification.data.FlightDataParser(),
          new app.notification.gate.GateChangeNotificationParser(p12NotificationFlightLoader()));
    }

    private app.notification8.NotificationBuilder p12NotificationBuilder() {
      return new app.notification8.NotificationBuilder(new app.notification9.NotificationBuilder(context()));
    }

    /**
     * The push messages' notifications by type: the gate change, the new departure time and the
     * flight cancellation from their handlers (the flight from the trips), every other known type as the payload's title and message (NotificationDataHandler),
     * whose tap opens the message center with the payload; a message that none of them takes goes
     * to the fallback (fallbackTitle, fallbackMessage), whose tap opens the app.
     */
    app.notification8.NotificationMetadataDispatcher p12NotificationMetadataDispatcher() {
      app.notification.markread.MarkAsReadNotificationFactory markAsRead =
          new app.notification.markread.MarkAsReadNotificationFactory(context(), resourceProvider());
      app.notification8.NotificationMetadataProvider gateChange = new app.notification.gate.GateChangeNotificationHandler(
          new app.notification.gate.GateChangeNotificationParser(p12NotificationFlightLoader()),
          new app.notification.gate.GateChangeNotificationFactory(
              new app.notification8.LorvaToNotificationIntentFactory(context(), new lorvato.LorvaToArgsFactory()),
              p12NotificationBuilder(), p12GateChangeNotificationMapper(), markAsRead));
      app.notification8.NotificationMetadataProvider message = new notification.NotificationDataHandler(
          new notification.NotificationFactory(resourceProvider(),
              new app.notification8.MapNotificationIntentFactory(context(),
                  new app.parsing.JsonStringMapCodec(new app.json3.MoshiJsonConverter())),
              new app.notification9.NotificationBuilder(context()), markAsRead),
          new app.notification.parsing.NotificationParser());
      app.notification.flight.NotificationFlightLoader loader = p12NotificationFlightLoader();
      com.ixlelia.lhgroupapp.notification.data.FlightDataParser flightIds = new com.ixlelia.lhgroupapp.notification.data.FlightDataParser();
      app.notification8.LorvaToNotificationIntentFactory lorvaTo =
          new app.notification8.LorvaToNotificationIntentFactory(context(), new lorvato.LorvaToArgsFactory());
      // Guess: the disruption pushes open the irregularity page of an irregular bound, else the trip assistant.
      app.notification.pendingintent.PendingIntentRouter irregOrLorvaTo = new app.notification.pendingintent.PendingIntentRouter(
          new app.notification8.BoundIdIntentFactory(context()), lorvaTo, technicalTracker(),
          new app.bound.IrregularBoundChecker(new app.bounds.BoundByIdInteractor(tripStore()),
              new app.flight.anomaly.DisruptionClassifier(featureConfig(), new booking.BookingStatusResolver(featureConfig()))));
      app.notification8.NotificationMetadataProvider etdChange = new app.elvoLia.ElvoLiaProcessor(
          new app.elvoLia.NotificationDataParser(loader),
          new app.elvoLia.ElvoLiaFactory(irregOrLorvaTo, p12NotificationBuilder(), new app.elvoLia.FlightEtdChangeMapper(
              resourceProvider(), dateTimeFormatter(), new app.flights.filter.AirportLookup(airportRepositoryImpl()),
              flightIds, new app.elvoLia.NotificationDataParser(loader)), markAsRead));
      app.notification8.NotificationMetadataProvider cancellation = new quarirex.notification.QuariRexNotificationSource(
          new quarirex.notification.QuariRexDataMapper(loader),
          new quarirex.notification.QuariRexNotificationFactory(irregOrLorvaTo, p12NotificationBuilder(),
              new quarirex.notification.QuariRexMessageCreator(resourceProvider(), dateTimeFormatter(), flightIds), markAsRead));
      // Guess: the trip assistant's and the baggage factories take the types their entry maps name.
      app.notification5.NotificationHandler flightMessages = new app.notification5.NotificationHandler(loader,
          new app.notification10.NotificationMapper());
      app.notification8.NotificationMetadataProvider trip = new notification.trip.TripNotificationSource(flightMessages,
          new notification.trip.TripNotificationFactory(irregOrLorvaTo, p12NotificationBuilder(),
              new app.notification.NotificationDataMapper(resourceProvider()), markAsRead));
      app.baggage2.BelveLioPendingIntentFactory baggagePages = new app.baggage2.BelveLioPendingIntentFactory();
      baggagePages.setPendingIntentFactory(app.di2.ServiceBindings.Companion.bindPendingIntentFactory(new app.notification7.NavigationPendingIntentFactory(context())));
      app.notification8.NotificationMetadataProvider baggage = new app.notification2.NotificationPayloadMapper(flightMessages,
          new app.notification2.PushNotificationFactory(baggagePages, new app.notification8.MapNotificationIntentFactory(context(),
                  new app.parsing.JsonStringMapCodec(new app.json3.MoshiJsonConverter())), p12NotificationBuilder(),
              new app.notification.NotificationDataMapper(resourceProvider()), featureConfig(), markAsRead));
      // A boarding-open push opens the flight's boarding passes (the trip assistant while there are none).
      app.bounds.BoundByIdInteractor boundById = new app.bounds.BoundByIdInteractor(tripStore());
      app.notification8.NotificationMetadataProvider boardingPass = new app.notification3.NotificationMapper(flightMessages,
          new app.notification3.BoardingPassNotificationFactory(new boardingpass.BoardingPassPendingIntentProvider(
              new app.lanlelor.BoundLanleLorInteractor(boundById, new app.lanlelor.BoardingPassExistenceChecker(boardingPassRepository())),
              lorvaTo, new app.notification8.BoardingPassIntentFactory(context(), new boardingpass.BoardingPassGridArgsFactoryImpl()),
              new app.passenger.BoundPassengerCounter(boundById)),
              p12NotificationBuilder(), new app.notification.NotificationDataMapper(resourceProvider()), markAsRead));
      // An offer push (perfect moment) opens the manage-booking page (service://managemybooking).
      app.notification8.NotificationMetadataProvider perfectMoment = new app.notification.pma.PerfectMomentAncillaryNotificationHandler(
          flightMessages, new app.notification.pma.PerfectMomentNotificationFactory(new app.notification7.ManageBookingPendingIntentFactory(
              com.ixlelia.lhgroupapp.servicelink.ServiceSchemeLinkParser.SCHEME, boundById, context()),
              new app.notification.pma.PerfectMomentAncillaryMessageCreator(resourceProvider(), new app.notification.pma.PmaNotificationTypeParser()),
              new app.notification9.NotificationBuilder(context()), resourceProvider(), markAsRead));
      java.util.Map<app.notification.data.NotificationType, app.notification8.NotificationMetadataProvider> providers =
          new java.util.EnumMap<>(app.notification.data.NotificationType.class);
      for (app.notification.data.NotificationType type : p12NotificationTypes()) {
        switch (type) {
          case GATE_CHANGE: case DEPARTURE_GATE_CHANGED: providers.put(type, gateChange); break;
          case ETD_CHANGE: providers.put(type, etdChange); break;
          case FLIGHT_CANCELLATION: providers.put(type, cancellation); break;
          case LIVE_ACTIVITY: providers.put(type, new app.liveactivity.LiveActivityNotificationMapper(p12LivePushUpdateHandler(),
              p12LiveNotificationBuilder())); break;
          case DIGITAL_BAGGAGE_RECEIPT: case DELAYED_BAGGAGE: providers.put(type, baggage); break;
          case DELAY_REMOVED: case FLIGHT_NEXT_INFO: case BAGGAGE_CLAIM: case BAGGAGE_DELIVERY_BUS:
          case BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT: case BAGGAGE_DELIVERY_TRAIN: case BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT:
          case FLIGHT_BAGGAGE_DELIVERY: case FLIGHT_BAGGAGE_DELIVERY2: case FLIGHT_REINSTATEMENT: case CONNECTION_INFO_AT_RISK:
          case CONNECTION_INFO_ACHIEVABLE: case CONNECTION_INFO_UNACHIEVABLE: case PAX_WAIT_LISTED: case MBP_INFO:
          case MBP_INFO_STDBY: case WEB_CKI_INVITE: case OFFER_NOURL: case DELAY_AFTER_CKI_CLOSE: case DELAY_AFTER_CKI_CLOSE_UPDATE:
          case DELAY_BEFORE_CKI_CLOSE: case DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED: case DELAY_BEFORE_CKI_CLOSE_UPDATE:
          case DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED: case BUS_SERVICE_DELAY_AFTER_CKI: case BUS_SERVICE_DELAY_DURING_CKI:
          case BUS_SERVICE_DELAY_UPDATE_AFTER_CKI: case BUS_SERVICE_DELAY_UPDATE_DURING_CKI: case TRAIN_SERVICE_DELAY_AFTER_CKI:
          case TRAIN_SERVICE_DELAY_DURING_CKI: case TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI: case TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI:
          case CANCELLATION: case TRAIN_SERVICE_CANCELLATION: case BUS_SERVICE_CANCELLATION: case BAGGAGE_DELIVERY_STARTED:
          case BAGGAGE_DELIVERY_STARTED_INTERMODAL: providers.put(type, trip); break;
          case BOARDING_OPEN: providers.put(type, boardingPass); break;
          case PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE: case PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION:
          case PERFECT_MOMENT_ANCILLARY_FIRST_BAG: providers.put(type, perfectMoment); break;
          default: providers.put(type, message); break;
        }
      }
      return new app.notification8.NotificationMetadataDispatcher(providers,
          new notification.fallback.FallbackNotificationParser(
              new com.ixlelia.lhgroupapp.notification.data.NotificationPayloadMapper(),
              new notification.fallback.FallbackNotificationFactory(
                  new app.notification.pendingintent.LaunchPendingIntentFactory(context()), p12NotificationBuilder())),
          ErrorReporter.INSTANCE, p12NotificationCreators());
    }

    /** GroupAppMessagingService's members (the service's injector on ServiceCImpl). */
    void p12InjectGroupAppMessagingService(com.ixlelia.lhgroupapp.notification.GroupAppMessagingService service) {
      service.setOnNewTokenInteractor(new app.notification8.PushTokenRefresher(
          new app.notification8.StorePushTokenInteractor(() -> new app.preferences.DevicePreferences(encryptedCommonPreferences())),
          triggerRefreshInteractor(), dispatcherProvider()));
      service.setRemoteMessageHandler(new app.notification8.PushNotificationHandler(p12NotificationMetadataDispatcher(),
          new app.notification8.NotificationPoster(context()), triggerRefreshInteractor(), context()));
      app.notification.flight.NotificationFlightLoader loader = p12NotificationFlightLoader();
      service.setNotificationPayloadInteractor(new notification.interactor.NotificationPayloadInteractor(
          new app.notification.gate.GateChangeNotificationParser(loader), new app.elvoLia.NotificationDataParser(loader),
          p12FlightUpdateRepository(),
          technicalTracker(), featureConfig(), tripStore()));
      service.setIoScope(applicationScopeProvider.get());
    }

    // Feedback and the rating dialog.
    /** The after-flight feedback alarm of a bound: its broadcast posts the notification that opens the form. */
    app.feedback.injection.AlarmScheduler p11AfterFlightAlarmScheduler() {
      return new app.feedback.injection.AlarmScheduler(new app.feedback.injection.NotificationIntentBuilder(context(),
          new app.notification8.FeedbackAfterFlightIntentFactory(context()), new app.feedback.injection.NotificationIdFactory(),
          resourceProvider()), (android.app.AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
    }

    @Override
    public void inject(com.ixlelia.lhgroupapp.feedback.localNotification.AfterFlightFeedbackBroadcastReceiver r) {
      app.feedback.injection.AfterFlightFeedbackMembersInjector.injectDataSource(r, new app.notification9.NotificationBuilder(context()));
      app.feedback.injection.AfterFlightFeedbackMembersInjector.injectTracker(r, new app.notification8.NotificationPoster(context()));
      app.feedback.injection.AfterFlightFeedbackMembersInjector.injectConfig(r, resourceProvider());
    }

    /** The help center's menu (GET/POST css/v1/help-center), cached per locale in a file; one flow for the app. */
    private final Provider<app.stream.StreamRepository> p11HelpCenterRepositoryProvider = DoubleCheck.provider(() ->
        new app.customerservice.HelpCenterRepositoryImpl(new app.core.FileStorage(context(), new MoshiJsonConverter(), epochClock()),
            backendService(serviceUrls().cssUrl(), app.helpcenter3.HelpCenterApi.class), applicationLocaleProvider(),
            singletonCImpl.generalConfigProvider.get(),
            new customerservice.helpcenter.mapper.HelpCenterMenuMapper(new app.booking.mapping.MembershipStatusMapper(),
                new customerservice.helpcenter.mapper.HelpCenterWebsiteCategoryMapper(),
                new customerservice.helpcenter.mapper.HelpCenterMessageResultMapper(),
                new customerservice.helpcenter.mapper.HelpCenterMessageTypeMapper(),
                new customerservice.helpcenter.mapper.HelpCenterOptionLinkMapper()),
            new customerservice.helpcenter.mapper.HelpCenterRequestMapper()));

    app.stream.StreamRepository p11HelpCenterRepository() {
      return p11HelpCenterRepositoryProvider.get();
    }

    /** The help center's booking selector: the stored bounds as cards, the profile's first name. */
    com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexViewModel p11ZenteDexViewModel() {
      datetime.DateProvider now = new datetime.DateProvider(DateTime::now);
      return new com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexViewModel(coroutineDispatchers(),
          boundsStore(), new app.membership.LastProfileProvider(profileStore()), authStateProvider(),
          p11BoundUiMapper(now), new app.customerservice.HelpCenterAnalyticsTracker(analyticsLogger(), "HelpCenterPnrSelection"));
    }

    /** The booking card of a bound (the help center and its booking selector). */
    app.flight.mapping.BoundUiMapper p11BoundUiMapper(datetime.DateProvider now) {
      return new app.flight.mapping.BoundUiMapper(new flight.phase.TortaVikChecker(now, bookingPhaseMapper()),
          new app.flight.text.FlightTimeFormatter(new ResourceProviderImpl(localizedContextHolder()), dateTimeFormatter(),
              new app.flightstatus.DayOffsetFormatter()),
          new app.mellarix.BoundBookingSelector(bookingPhaseMapper(), new booking.BookingStatusResolver(featureConfig())),
          new booking.BookingStatusResolver(featureConfig()));
    }

    /**
     * The help center's view model, made by its assisted factory with the bound id of the
     * arguments: the menu stream of the help center repository, its topic groups (Firestore), the
     * booking of the bound id and the user agent its chat and self-service links carry.
     */
    com.ixlelia.lhgroupapp.customerService.HelpCenterViewModel.Factory p11HelpCenterViewModelFactory() {
      return boundId -> {
        datetime.DateProvider now = new datetime.DateProvider(DateTime::now);
        return new com.ixlelia.lhgroupapp.customerService.HelpCenterViewModel(
            new app.feedback.presenter.FeedbackMessageFactory(resourceProvider(), applicationLocaleProvider(),
                new app.settings.ApplicationSettingsReader(new CountryPreferences(preferencesStoreProvider.get()))),
            new chatbot.state.ContactOptionsProvider(resourceProvider(), new app.feedback.presenter.HelpCenterItemMapper(
                new app.feedback.presenter.MembershipStatusMapper(), new app.helpcenter.tags.HelpCenterTagParser())),
            new app.helpcenter4.HelpCenterGroupsBuilder(resourceProvider()),
            new com.ixlelia.lhgroupapp.customerService.CustomerServiceReducer(),
            resourceProvider(), coroutineDispatchers(),
            new app.stream.StreamStateProvider(p11HelpCenterRepository()),
            new preferences.ExpandablePreferencesWrapper(
                new app.customerservice.CustomerServicePreferencesImpl(preferencesStoreProvider.get())),
            new app.customerservice.HelpCenterAnalyticsTracker(analyticsLogger(), "HelpCenterTopicList"),
            featureConfig(), p08CookieRefresher(), new app.bounds.BoundByIdInteractor(tripStore()),
            p11BoundUiMapper(now),
            new app.flight.mapping.ChatbotPnrMapper(),
            new UserAgentProvider(deviceInfoProvider.get(), new AppLabelProvider(context()),
                new device2.AppVersion(localizedContextHolder())),
            helpCenterSynchronizer(), new app.membership.LastProfileProvider(profileStore()), epochClock(),
            new helpcenter.HelpCenterTopicGroupsFetcher(new helpcenter.topics.HelpCenterTopicGroupsRepositoryImpl(
                com.google.firebase.firestore.FirebaseFirestore.getInstance(),
                new helpcenter.topics.HelpCenterTopicGroupsMapper(moshiProvider.get()), coroutineDispatchers())),
            boundId);
      };
    }

    /** The feedback store (Room Feedback tables) and its upload (POST feedback-ai-service/v0/external). */
    feedback.repository.FeedbackRepository p11FeedbackRepository() {
      com.ixlelia.lhgroupapp.core.database.AppDatabase db = appDatabase();
      app.json3.MoshiJsonConverter json = new app.json3.MoshiJsonConverter();
      return new feedback.FeedbackRepositoryImpl(db.feedbackDao(),
          new app.network.di.ServiceProvider().provideCheckInService(p01RetrofitBuilder(), serviceUrls()),
          new feedback2.FeedbackRequestCreator(
              new feedback2.ImageMultipartCreator(context(), new app.core.FileStorage(context(), json, epochClock())),
              new feedback2.FeedbackRequestBodyCreator(
                  new feedback2.FeedbackDescriptionPartCreator(new datetime.IsoDateFormatter(dateProvider()),
                      new device2.AppVersion(localizedContextHolder()).getVersionName()),
                  new feedback2.FeedbackDescriptionToJsonEncoder(moshiProvider.get())),
              coroutineDispatchers()),
          new feedback2.FeedbackMetadataPartsCreator(new feedback2.FeedbackParametersCreator(deviceInfoProvider.get(),
              authStateProvider(), new device2.AppVersion(localizedContextHolder()), applicationLocaleProvider(),
              generalConfigProvider.get())),
          new feedback.FeedbackWithParamsMapper(resourceProvider()),
          new feedback.FeedbackDbMapper(new feedback.FeedbackParameterDBMapper()));
    }

    /**
     * Stores a feedback and has the send worker run (FeedbackWorkScheduler): the interactor's
     * scheduler call (cancelWork, a scrambled name) starts the worker its enqueueFeedback names.
     */
    app.flightstatus.support.SendFeedbackWorkRequestInteractor p11SendFeedbackWorkRequestInteractor() {
      app.feedback.work.FeedbackWorkScheduler scheduler = new app.feedback.work.FeedbackWorkScheduler(
          SystemServices.getWorkManager(context()), new app.feedback.work.FeedbackWorkRequestFactory());
      return new app.flightstatus.support.SendFeedbackWorkRequestInteractor(scheduler::enqueueSendFeedbackWorker,
          p11FeedbackRepository());
    }

    /** MainActivity's rating dialog (RatingDialogUiComponent over its view model). */
    app.rating.RatingDialogUiComponent p11RatingDialogUiComponent(Activity activity) {
      rating.prefs.RatingDialogPreferencesImpl preferences = new rating.prefs.RatingDialogPreferencesImpl(
          preferencesStoreProvider.get());
      return new app.rating.RatingDialogUiComponent(resourceProvider(), new app.rating.RatingDialogViewModel(
          coroutineDispatchers(), p11FeedbackRepository(), p11SendFeedbackWorkRequestInteractor(), preferences,
          new app.rating.InAppReviewLauncher(activity), dateProvider(),
          new app.rating.IsRatingDialogAllowedChecker(boundsStore(), wifiNetworkMonitor(), preferences, dateProvider(),
              featureConfig()),
          new app.rating.RatingTracker(analyticsTracker())));
    }

    /** The RefX booking flow's session, as its page saves it (one per process). */
    private final app.refx.session.RefXSessionParametersStore p11RefXSessionParametersStore =
        new app.refx.session.RefXSessionParametersStore();

    /**
     * The feedback's optional parameters: the RefX and Once sessions, the hashed UCID, Quantum's
     * cookies, early access, a recent Akamai error and the stored bounds' summary.
     */
    app.feedback.params.FeedbackOptionalParametersProvider p11FeedbackOptionalParametersProvider() {
      return new app.feedback.params.DefaultFeedbackOptionalParametersProvider(p11RefXSessionParametersStore,
          new app.session.OnceSessionReader(new session.SecureSessionStorage(encryptedCommonPreferences())),
          new app.flightstatus.support.BoundsSummaryProvider(boundsStore(), bookingPhaseMapper()),
          new app.sso.UcidProvider(oneIdTokensStore()),
          new app.quantum.session.QuantumCookieMapper(
              new app.quantum.session.GetQuantumSessionInteractor(quantumDataStoreProvider.get()),
              new app.quantum.session.GetQuantumUserInteractor(quantumDataStoreProvider.get())),
          new app.flightstatus.support.AkamaiErrorHeaders(new akamai.AkamaiErrorStore(preferencesStoreProvider.get()),
              dateProvider(), new datetime.IsoDateFormatter(dateProvider()),
              // guess: the Akamai error's UTC date in ISO form
              org.joda.time.format.ISODateTimeFormat.dateTime().withZoneUTC()),
          new flight.activation.ActivationStateResolver(featureConfig(), sessionState()),
          new Sha256Hasher(SystemServices.getSha256Digest()));
    }

    /** The feedback form's view model: stores a draft, or hands the filled form to the send worker. */
    app.feedback5.FeedbackFormViewModel p11FeedbackFormViewModel() {
      return new app.feedback5.FeedbackFormViewModel(p11FeedbackRepository(), p11SendFeedbackWorkRequestInteractor(),
          new app.feedback5.ContentSizeLimitInteractor(new app.core.FileStorage(context(), new app.json3.MoshiJsonConverter(), epochClock()),
              dispatcherProvider()),
          new com.ixlelia.lhgroupapp.feedback.form.SendingErrorMapper(new auth.error.ErrorChecker(new app.network.error.NetworkErrorClassifier())),
          dispatcherProvider(), coroutineDispatchers(),
          p11FeedbackOptionalParametersProvider(),
          new app.feedback5.FeedbackErrorBanners(new app.ui.banner2.ErrorBannerWithActionFactory(resourceProvider())),
          new app.feedback5.FeedbackPageParameterCreator(analyticsTracker()), new app.feedback5.FeedbackContentChecker(),
          featureConfig(), new feedback.storage.UriPermissionManager(context()));
    }

    /**
     * The after-flight form's view model: the bound's flights (by the bound id it is handed), the stored
     * feedback per flight; on the last flight all are marked ready and the send worker is started.
     */
    feedback.afterflight.FeedbackAfterFlightFormViewModel p11FeedbackAfterFlightFormViewModel() {
      return new feedback.afterflight.FeedbackAfterFlightFormViewModel(
          new alvitra.AlviTraViewModel(new app.bounds.BoundByIdInteractor(tripStore()),
              new app.tracking7.AlviTraDataMapper(), dispatcherProvider()),
          new app.feedback.mapping.FeedbackFlightMapper(
              new app.membership.MembershipStatusResolver(profileStore(), gardaVanDataSource())),
          p11FeedbackRepository(), coroutineDispatchers(), new feedback.afterflight.PlannedFeedbackUiModelMapper(),
          new com.ixlelia.lhgroupapp.feedback.form.SendingErrorMapper(new auth.error.ErrorChecker(new app.network.error.NetworkErrorClassifier())),
          new app.feedback5.FeedbackErrorBanners(new app.ui.banner2.ErrorBannerWithActionFactory(resourceProvider())),
          p11SendFeedbackWorkRequestInteractor());
    }

    /** The feedback worker: sends the stored feedbacks (older than 30 days are dropped), then frees their files. */
    com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker p11FeedbackWorker(Context ctx, androidx.work.WorkerParameters params) {
      com.ixlelia.lhgroupapp.core.database.AppDatabase db = appDatabase();
      return new com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker(ctx, params,
          new app.flightstatus.support.SendFeedbackInteractor(p11FeedbackRepository(), dateProvider()),
          new app.flightstatus.support.FeedbackParametersUseCase(new feedback.FeedbackParameterRepositoryImpl(
              db.feedbackParameterDao(), new feedback.FeedbackParameterDBMapper())),
          new feedback.storage.UriPermissionManager(context()));
    }

    // The booking pages' session script has no text in the tree: the expression yields no session, so the defaults stay.
    static app.webview.javascript.JavaScriptInjections p04NoSessionScript() {
      return () -> "null";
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
      creators.put(com.ixlelia.lhgroupapp.worker.DataSynchronizationWorker.class.getName(), (ctx, params) -> new com.ixlelia.lhgroupapp.worker.DataSynchronizationWorker(ctx, params, triggerRefreshInteractor()));
      creators.put(com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker.class.getName(), (ctx, params) -> p11FeedbackWorker(ctx, params));
      creators.put(com.ixlelia.lhgroupapp.customerService.worker.HelpCenterWorker.class.getName(), (ctx, params) -> new com.ixlelia.lhgroupapp.customerService.worker.HelpCenterWorker(ctx, params, p11HelpCenterRepository(), helpCenterSynchronizer()));
      return creators;
    }

    // The periodic background sync (DataSynchronizationWorker) scheduled or cancelled as the login
    // state and the upcoming bounds change; started once per process by AppInitializer (guess: as the sync on login is).
    app.sync2.SyncEventHandler p01SyncEventHandler() {
      return new app.sync2.SyncEventHandler(new app.sync2.DataSynchronizationWorkScheduler(SystemServices.getWorkManager(context()),
              new app.sync2.WorkRequestFactory(), new app.lorvato.storage.StorageWriter(new app.sync4.SyncBracketStorage(preferencesStoreProvider.get())),
              applicationScopeProvider.get()),
          dispatcherProvider(), new app.sync2.AuthStateSyncEventSource(authStateProvider(), boundsStore(),
              new app.sync2.SyncIntervalFactory(featureConfig(), DateTime::now)));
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
          new AppConfigLogAdapter(app.di.TrackingModule.createBuildConfig(), appConfigProvider.get()),
          new ReportingLogTree()));
      AppApplication_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
      AppApplication_MembersInjector.injectAppInitializer(instance, () -> new AppInitializer(
          new ExpiredFileCleaner(new CalteVioFolderProvider(context()), techConfigProvider.get(),
              DateTime::now), p06AuthStateSynchronizerProvider.get(), p01SyncEventHandler(),
          new datasync2.DataSyncStateEventHandler(p03SyncEventBus(), p03SyncStatePersister(), dispatcherProvider.get())));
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
