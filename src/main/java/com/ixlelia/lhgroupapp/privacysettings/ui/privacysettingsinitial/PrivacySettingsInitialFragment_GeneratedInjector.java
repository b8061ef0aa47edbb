package com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial;

/**
 * Hilt_PrivacySettingsInitialFragment.inject() casts the fragment component to this type; the
 * component injects the fields of the first privacy-settings screen.
 */
public interface PrivacySettingsInitialFragment_GeneratedInjector {
    void injectPrivacySettingsInitialFragment(PrivacySettingsInitialFragment fragment);
}
