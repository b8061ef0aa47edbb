/*
 * Keeps the user's login ids, name, user type and the onboarding and data-loaded flags in the
 * private preferences file "app_state", behind one static instance. init must run before
 * getInstance returns anything but null. Every setter writes with apply, so the new value is
 * readable at once while the disk write happens later. Being logged in is derived rather than
 * stored: any one of the three ids counts, and logout clears the user keys but keeps the
 * onboarding flag.
 */
package ch.edge5.nativemenu.swiss.app;

import android.content.Context;
import android.content.SharedPreferences;

// Written from its callers in the program (the class was not in the first commit).
/** The program's user state (login, profile ids, onboarding), kept in its preferences. */
public class AppInitializer {
    /**
     * Null until init runs; each init call replaces it with a new object over the same file.
     */
    private static AppInitializer instance;

    private final SharedPreferences preferences;

    private AppInitializer(Context context) {
        preferences = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new AppInitializer(context);
    }

    public static AppInitializer getInstance() {
        // Returns null before init, so a caller that dereferences it at once fails.
        return instance;
    }

    public String getPnr() { return preferences.getString("pnr", null); }
    public void setPnr(String pnr) { preferences.edit().putString("pnr", pnr).apply(); }
    public String getProfileId() { return preferences.getString("profileId", null); }
    public void setProfileId(String profileId) { preferences.edit().putString("profileId", profileId).apply(); }
    public String getMilesAndMoreId() { return preferences.getString("milesAndMoreId", null); }
    public void setMilesAndMoreId(String id) { preferences.edit().putString("milesAndMoreId", id).apply(); }
    public String getFirstName() { return preferences.getString("firstName", null); }
    public String getLastName() { return preferences.getString("lastName", null); }

    public void setName(String firstName, String lastName) {
        preferences.edit().putString("firstName", firstName).putString("lastName", lastName).apply();
    }

    /** The stored user type for these ids ("RU" unless one was stored). */
    public String getUserType(String profileId, String milesAndMoreId, String pnr) {
        return preferences.getString("userType", "RU");
    }

    public void setUserType(String userType) { preferences.edit().putString("userType", userType).apply(); }

    public boolean isLoggedIn() {
        // For example, after only setPnr("ABC123") this is true; after logout removes all three
        // ids it is false.
        return getPnr() != null || getProfileId() != null || getMilesAndMoreId() != null;
    }

    public boolean isOnboardingShown() { return preferences.getBoolean("onboardingShown", false); }

    public void setOnboardingShown(Boolean shown) { preferences.edit().putBoolean("onboardingShown", shown).apply(); }

    public boolean isUserDataLoaded() { return preferences.getBoolean("userDataLoaded", false); }

    public void setUserDataLoaded(boolean loaded) { preferences.edit().putBoolean("userDataLoaded", loaded).apply(); }

    public void logout() {
        // onboardingShown is not removed, so a user who logs out is not shown onboarding again.
        preferences.edit().remove("pnr").remove("profileId").remove("milesAndMoreId")
                .remove("firstName").remove("lastName").remove("userType").remove("userDataLoaded").apply();
    }
}
