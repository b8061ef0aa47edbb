// Stand-in for Google Play services' Pay API (play-services-pay, not served here): the entry point
// Pay.getClient, the only member the app's wallet helper calls. Written from its callers; see PayClient.
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {
    private Pay() {}

    public static PayClient getClient(Activity activity) {
        return new StandInPayClient();
    }
}
