/*
 * Fills the four injected fields of a StarBiometricsFragment. injectMembers asks each stored
 * javax.inject.Provider for a value and passes it to the matching static setter, which writes the
 * fragment's field directly. Each static setter can also be called on its own to set a single
 * field.
 */
package app.telletra;

import com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment;

import app.config5.AppConfig;
import app.navigation5.NavigationController;
import app.tracking.TrackingManager;

/**
 * Setter names differ from the fields they fill: injectPreferences sets appConfig,
 * injectBiometricsHelper stores TelleTraLinks in builder, injectTracker the navigator, and
 * injectSessionManager stores a TrackingManager in trackingManager.
 */
public final class StarBiometricsMembersInjector implements dagger.MembersInjector<StarBiometricsFragment> {
    /* Dagger's generated form: the providers of the fields, and injectMembers setting them. */
    private final javax.inject.Provider<AppConfig> appConfigProvider;
    private final javax.inject.Provider<TelleTraLinks> telleTraLinksProvider;
    private final javax.inject.Provider<NavigationController> navigatorProvider;
    private final javax.inject.Provider<TrackingManager> trackingManagerProvider;

    /**
     * The constructor only stores the providers and fetches no values. Each later call to
     * injectMembers pulls a fresh value from every provider.
     */
    public StarBiometricsMembersInjector(javax.inject.Provider<AppConfig> appConfigProvider,
            javax.inject.Provider<TelleTraLinks> telleTraLinksProvider,
            javax.inject.Provider<NavigationController> navigatorProvider,
            javax.inject.Provider<TrackingManager> trackingManagerProvider) {
        this.appConfigProvider = appConfigProvider;
        this.telleTraLinksProvider = telleTraLinksProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    @Override
    public void injectMembers(StarBiometricsFragment instance) {
        // Fields are set in this fixed order, with one provider.get() per field per call. If a
        // provider throws, the fields after it are left unset.
        injectPreferences(instance, appConfigProvider.get());
        injectBiometricsHelper(instance, telleTraLinksProvider.get());
        injectTracker(instance, navigatorProvider.get());
        injectSessionManager(instance, trackingManagerProvider.get());
    }

    public static void injectPreferences(StarBiometricsFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectBiometricsHelper(StarBiometricsFragment instance, TelleTraLinks telleTraLinks) {
        instance.builder = telleTraLinks;
    }

    public static void injectTracker(StarBiometricsFragment instance, NavigationController tracker) {
        instance.navigator = tracker;
    }

    public static void injectSessionManager(StarBiometricsFragment instance, TrackingManager sessionManager) {
        instance.trackingManager = sessionManager;
    }
}
