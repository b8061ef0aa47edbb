package privacy

import H2.a_2
import H2.m_2

class PrivacyDependencies {
    companion object {
        /**
         * The preferences are built from PreferencesKeys.preferencesAction on every call.
         */
        fun createPreferences(): m_2 = a_2(PreferencesKeys.preferencesAction)
    }
}
