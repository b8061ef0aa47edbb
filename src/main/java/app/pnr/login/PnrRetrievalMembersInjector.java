/*
 * Static setters that write a NavigationController into the fragment's globalNavigator field and a
 * PnrRetrievalUiComponent into its uiComponent field, one field per call.
 */
package app.pnr.login;

import com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment;

import app.navigation5.NavigationController;

public final class PnrRetrievalMembersInjector {

    public static void injectTracker(PnrRetrievalFragment instance, NavigationController tracker) {
        instance.globalNavigator = tracker;
    }

    public static void injectSettings(PnrRetrievalFragment instance, PnrRetrievalUiComponent settings) {
        instance.uiComponent = settings;
    }
}
