// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): holds the defaults
// and settings the app sets; there is no backend, so a fetch completes with no remote values (unless a test
// serves a template, see serve) and every read answers from the defaults.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static volatile FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    /**
     * The template the Remote Config backend serves (no backend here: empty unless a test serves one
     * with {@link #serve}); fetchAndActivate makes it the activated values, which reads prefer to the defaults.
     */
    private static final Map<String, String> served = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    protected FirebaseRemoteConfig() {}

    /** The process-wide instance. */
    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        FirebaseRemoteConfig current = instance;
        if (current == null) {
            synchronized (FirebaseRemoteConfig.class) {
                current = instance;
                if (current == null) {
                    current = new FirebaseRemoteConfig();
                    instance = current;
                }
            }
        }
        return current;
    }

    /** Replaces the defaults; a null value drops its key. Values are kept as their string form. */
    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                if (entry.getValue() != null) {
                    defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings configSettings) {
        synchronized (this) {
            settings = configSettings;
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /**
     * Fetches the served template and activates it; completes with true when the activated values
     * changed (false when nothing is served, as with no backend).
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> template;
        synchronized (served) {
            template = new HashMap<>(served);
        }
        synchronized (defaults) {
            boolean changed = !activated.equals(template);
            activated.clear();
            activated.putAll(template);
            return Tasks.forResult(changed);
        }
    }

    /** Sets the template the (absent) backend serves to the next fetches; values kept as their string form. */
    public static void serve(@NonNull Map<String, ?> template) {
        synchronized (served) {
            served.clear();
            for (Map.Entry<String, ?> entry : template.entrySet()) {
                if (entry.getValue() != null) {
                    served.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
    }

    /** The value of key as text (activated value, else default); "" when the key has no value. */
    @NonNull
    public String getString(@NonNull String key) {
        synchronized (defaults) {
            String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
            return value == null ? "" : value;
        }
    }

    /** True when the key's value reads as a true flag ("true", "1", "yes", "on"); false otherwise. */
    public boolean getBoolean(@NonNull String key) {
        String value = getString(key).trim().toLowerCase(Locale.ROOT);
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }
}
