// Stand-in for the QuantumMetric Android SDK (com.quantummetric.instrument, not served by any
// registry): the listener told a session's cookies when a session starts.
package com.quantummetric.instrument;

public abstract class SessionCookieOnChangeListener {
    public abstract void onChange(String sessionCookie, String userCookie);
}
