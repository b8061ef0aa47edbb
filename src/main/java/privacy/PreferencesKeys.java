package privacy;

import com.ixlelia.lhgroupapp.privacysettings.R;

/**
 * Resource ids of the privacy-settings screens: their navigation actions and the test tags of the
 * consent toggles.
 */
public final class PreferencesKeys {
    private PreferencesKeys() {
    }

    /** From the initial consent screen on into the onboarding. */
    public static final int preferencesAction = R.id.action_privacy_settings_initial_to_onboarding;

    /** From the customization screen to the change screen. */
    public static final int fragmentMain_To_privacySettingsChangeFragment = R.id.action_privacy_settings_customization_to_change;

    public static final int advertisingPreferenceKey = R.string.privacy_settings_advertising_test_tag;
    public static final int analyticsPreferenceKey = R.string.privacy_settings_analytics_test_tag;
    public static final int personalizationPreferenceKey = R.string.privacy_settings_personalization_test_tag;
}
