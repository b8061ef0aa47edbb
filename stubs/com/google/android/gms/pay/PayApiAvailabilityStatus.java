// Stand-in for Google Play services' Pay API (play-services-pay, not served here): the availability statuses.
package com.google.android.gms.pay;

public final class PayApiAvailabilityStatus {
    private PayApiAvailabilityStatus() {}

    public static final int AVAILABLE = 0;
    public static final int NOT_ELIGIBLE = 2;
}
