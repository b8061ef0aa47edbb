package app.legacyuser;

import com.ixlelia.lhgroupapp.R;

/**
 * Copied from R.layout when the class initializes. The fields are mutable, not final.
 */
public final class LayoutIds {
    static public int layoutRes1 = R.layout.activity_address;
    static public int layoutRes2 = R.layout.row_address;
    static public int layoutRes3 = R.layout.row_fb;
    static public int layoutRes4 = R.layout.row_settings_value;

    // The onboarding welcome screen (app bar, toolbar, header icon, title, subtitle and Compose content).
    static public int welcomeScreenFragmentLayout = R.layout.fragment_welcome_screen;
}
