package app.telletra;

import com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment;

import app.config5.AppConfig;
import app.navigation5.NavigationController;
import app.tracking.TrackingManager;

/**
 * Setter names differ from the fields they fill: injectPreferences sets appConfig,
 * injectBiometricsHelper stores TelleTraLinks in biometricsHelper, and injectSessionManager
 * stores a TrackingManager in sessionManager.
 */
public final class StarBiometricsMembersInjector implements dagger.MembersInjector<StarBiometricsFragment> {
    public static void injectPreferences(StarBiometricsFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectBiometricsHelper(StarBiometricsFragment instance, TelleTraLinks telleTraLinks) {
        instance.biometricsHelper = telleTraLinks;
    }

    public static void injectTracker(StarBiometricsFragment instance, NavigationController tracker) {
        instance.tracker = tracker;
    }

    public static void injectSessionManager(StarBiometricsFragment instance, TrackingManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
