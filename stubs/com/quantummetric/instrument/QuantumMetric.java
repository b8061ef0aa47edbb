// Stand-in for the QuantumMetric Android SDK (com.quantummetric.instrument, not served by any
// registry): session start and the session-cookie listener the app uses. A session gets a random
// session cookie; the user cookie is kept per install in the app's preferences. Nothing is sent.
package com.quantummetric.instrument;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class QuantumMetric {

    private static final String PREFERENCES = "com.quantummetric.instrument";
    private static final String USER_COOKIE = "userCookie";

    private static final List<SessionCookieOnChangeListener> listeners = new ArrayList<>();
    private static String sessionCookie;
    private static String userCookie;

    private QuantumMetric() {}

    /** Prepares a session for the subscription; it begins when start() is called on the result. */
    public static Builder initialize(String subscription, String uid, Context context) {
        return new Builder(subscription, uid, context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    /**
     * Adds a listener of the session's cookies; a listener added while a session runs is told the
     * current cookies at once.
     */
    public static void addSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        String session;
        String user;
        synchronized (QuantumMetric.class) {
            listeners.add(listener);
            session = sessionCookie;
            user = userCookie;
        }
        if (session != null) {
            listener.onChange(session, user);
        }
    }

    public static void removeSessionCookieOnChangeListener(SessionCookieOnChangeListener listener) {
        synchronized (QuantumMetric.class) {
            listeners.remove(listener);
        }
    }

    /** The current session's cookie, or null before a session starts. */
    public static synchronized String getSessionCookie() {
        return sessionCookie;
    }

    public static synchronized String getUserCookie() {
        return userCookie;
    }

    public static final class Builder {
        private final String subscription;
        private final String uid;
        private final Context context;

        Builder(String subscription, String uid, Context context) {
            this.subscription = subscription;
            this.uid = uid;
            this.context = context;
        }

        public String getSubscription() {
            return subscription;
        }

        public String getUid() {
            return uid;
        }

        /** Starts a new session and tells the listeners its cookies. */
        public void start() {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String user = preferences.getString(USER_COOKIE, null);
            if (user == null) {
                user = UUID.randomUUID().toString();
                preferences.edit().putString(USER_COOKIE, user).apply();
            }
            String session = UUID.randomUUID().toString();
            List<SessionCookieOnChangeListener> toNotify;
            synchronized (QuantumMetric.class) {
                sessionCookie = session;
                userCookie = user;
                toNotify = new ArrayList<>(listeners);
            }
            for (SessionCookieOnChangeListener listener : toNotify) {
                listener.onChange(session, user);
            }
        }
    }
}
