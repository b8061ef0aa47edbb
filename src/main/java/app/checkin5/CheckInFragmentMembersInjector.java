/*
 * Writes each dependency straight into the matching field of a CheckInFragment, with one static
 * setter per field. The setters share no state and need no order among themselves. Each one
 * assigns what it is given, null included, and replaces any earlier value, so each field holds
 * whatever the last call set.
 */
package app.checkin5;

import com.ixlelia.lhgroupapp.checkin.CheckInFragment;

import dagger.MembersInjector;

import idscan.IdScanner;

import app.tracking.TrackingManager;

public final class CheckInFragmentMembersInjector {

    public static void setUiComponent(CheckInFragment instance, WebPageUiComponent webPageUiComponent) {
        instance.uiComponent = webPageUiComponent;
    }

    public static void setCheckInWebViewClientUiComponent(CheckInFragment instance, WebViewUiComponent webViewUiComponent) {
        instance.checkInWebViewClientUiComponent = webViewUiComponent;
    }

    public static void setIdScanner(CheckInFragment instance, IdScanner idScanner) {
        instance.idScanner = idScanner;
    }

    public static void setJavascriptSessionIdRetrievalCodeProvider(CheckInFragment instance, SessionContextScript sessionContextScript) {
        instance.javascriptSessionIdRetrievalCodeProvider = sessionContextScript;
    }

    public static void setTrackingManager(CheckInFragment instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }
}
