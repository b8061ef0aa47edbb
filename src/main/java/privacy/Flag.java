package privacy;

import com.ixlelia.lhgroupapp.privacysettings.R;

/**
 * The layout of the privacy-settings screens.
 */
public final class Flag {
    private Flag() {
    }

    public static final int layoutIdPrivacySettings = R.layout.fragment_privacy_settings;
}
